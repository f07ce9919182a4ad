/*
 * Rebuilds a BooleanFlagsParcel by reading tagged fields up to the end offset that readHeader
 * returned. Fields 2, 3 and 4 become the first, second and third flags in that order, and any
 * other field id is skipped.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class BooleanFlagsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    // A flag whose field is missing from the parcel stays false, so input that leaves out a field
    // still gives a complete object.
    boolean firstFlag = false;
    boolean secondFlag = false;
    boolean thirdFlag = false;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 2:
          firstFlag = ParcelReader.readBoolean(parcel, header);
          break;
        case 3:
          secondFlag = ParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          thirdFlag = ParcelReader.readBoolean(parcel, header);
          break;
        default:
          ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new BooleanFlagsParcel(
        firstFlag,
        secondFlag,
        thirdFlag);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BooleanFlagsParcel[size];
  }
}
