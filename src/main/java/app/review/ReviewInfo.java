/*
 * Parcelable review token pairing a pending intent with a no-op flag. CREATOR reads the fields
 * back in the same order writeToParcel writes them.
 */
package app.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReviewInfo implements Parcelable {
    public static final Parcelable.Creator<ReviewInfo> CREATOR = new ReviewInfoCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.getPendingIntent(), 0);
        // The flag is written as 1 or 0, because Parcel has no plain boolean write here.
        parcel.writeInt(this.isNoOp() ? 1 : 0);
    }

    public abstract PendingIntent getPendingIntent();

    public abstract boolean isNoOp();
}
