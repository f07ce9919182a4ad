/*
 * Rebuilds a ParcelableString by scanning tagged fields up to the end offset that readHeader
 * returned. Field 15 becomes the value and all other ids are skipped. If field 15 appears twice
 * the last one wins, and if it is absent the value stays null.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelableStringCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String value = null;
    int end = ParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      if (ParcelReader.getFieldId(header) != 15) {
        ParcelReader.skipField(parcel, header);
      } else {
        value = ParcelReader.readString(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableString(
        value);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableString[size];
  }
}
