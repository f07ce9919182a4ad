/*
 * Rebuilds an AdSizeParcel2 from a parcel that holds one object of tagged fields. Field 1 becomes
 * the width and field 2 the height, which the constructor receives as oneToPass. Any other field
 * is skipped, and a missing field leaves its value at 0.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class AdSizeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int width = 0;
    int oneToPass = 0;
    int end = ParcelReader.readHeader(parcel);
    // The loop stops when the position reaches the end offset that readHeader returned, so fields
    // may arrive in any order.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          width = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          oneToPass = ParcelReader.readInt(parcel, header);
          break;
        default:
          ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new AdSizeParcel2(
        width,
        oneToPass);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdSizeParcel2[size];
  }
}
