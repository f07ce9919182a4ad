/*
 * Rebuilds an AdSizeParcel by reading field headers until it reaches the end given by the object
 * header. Fields may come in any order, and any field id other than 1, 2 or 3 is skipped.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AdSizeParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int length = ParcelReader.validateObjectHeader(parcel);
    // A field missing from the parcel keeps its default here, so an object with no fields gives
    // version 0, size type 0 and a null label.
    String label = null;
    int versionCode = 0;
    int sizeType = 0;
    while (parcel.dataPosition() < length) {
      int current = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(current)) {
        case 1:
          versionCode = ParcelReader.readInt(parcel, current);
          break;
        case 2:
          sizeType = ParcelReader.readInt(parcel, current);
          break;
        case 3:
          label = ParcelReader.createString(parcel, current);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, current);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, length);
    return new AdSizeParcel(versionCode, sizeType, label);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdSizeParcel[size];
  }
}
