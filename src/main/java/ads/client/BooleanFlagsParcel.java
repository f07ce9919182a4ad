/*
 * Carries three immutable booleans through a Parcel as tagged fields 2, 3 and 4.
 * BooleanFlagsCreator, exposed as CREATOR, maps those same ids back to the fields, so a change to
 * an id here must be matched there.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import api.BooleanFlags;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class BooleanFlagsParcel extends ParcelableBase {
    public static final Parcelable.Creator<BooleanFlagsParcel> CREATOR = new BooleanFlagsCreator();

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

  /**
   * Copies the three values out of BooleanFlags through the primitive constructor, so both
   * constructors set the fields the same way.
   */
  public BooleanFlagsParcel(BooleanFlags flags) {
    this(
        flags.getFirstFlag(),
        flags.getSecondFlag(),
        flags.getThirdFlag());
  }

  public BooleanFlagsParcel(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        // The value from beginObjectHeader must be passed to finishObjectHeader once the last
        // field is written.
        int parcelableSize = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeBoolean(out, 2, firstFlag);
        ParcelWriter.writeBoolean(out, 3, secondFlag);
        ParcelWriter.writeBoolean(out, 4, thirdFlag);
        ParcelWriter.finishObjectHeader(out, parcelableSize);
    }
}
