/*
 * Holds an immutable int width and height that can be sent through a Parcel. writeToParcel stores
 * them as tagged fields 1 and 2, and AdSizeCreator, used as CREATOR, reads the same ids back, so
 * the ids in both classes must change together.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import api.AdDimensions;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class AdSizeParcel2 extends ParcelableBase {

    public static final Parcelable.Creator<AdSizeParcel2> CREATOR = new AdSizeCreator();

    public final int width;

    public final int height;

    public AdSizeParcel2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        int parcelableSize = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, width);
        ParcelWriter.writeInt(out, 2, height);
        ParcelWriter.finishObjectHeader(out, parcelableSize);
    }

    /**
     * Copies both ints at construction, so later changes to the AdDimensions object do not reach
     * this parcel.
     */
    public AdSizeParcel2(AdDimensions dimensions) {
        this.width = dimensions.getWidth();
        this.height = dimensions.getHeight();
    }
}
