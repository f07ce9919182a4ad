/*
 * Rebuilds a ReviewInfoImpl by reading the pending intent and then the int flag, in the order
 * ReviewInfo writes them.
 */
package app.review;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReviewInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any nonzero int reads as true.
        return new ReviewInfoImpl((PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader()), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ReviewInfo[size];
    }
}
