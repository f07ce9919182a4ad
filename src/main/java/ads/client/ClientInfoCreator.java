/*
 * Rebuilds an AdErrorParcel by reading tagged fields up to the end offset that readHeader
 * returned. Field 1 is the int code, fields 2 and 3 are strings, field 4 is a nested AdErrorParcel
 * read through that class's CREATOR, and field 5 is a binder. Other ids are skipped, and the five
 * values go to the constructor in that order.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ClientInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // A field that is absent from the parcel keeps these defaults, so the code becomes 0 and the
    // other four arguments stay null.
    int code = 0;
    String message = null;
    String detail = null;
    AdErrorParcel cause = null;
    IBinder binder = null;
    int end = ParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          code = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          message = ParcelReader.readString(parcel, header);
          break;
        case 3:
          detail = ParcelReader.readString(parcel, header);
          break;
        case 4:
          cause =
              (AdErrorParcel)
                  ParcelReader.readParcelable(parcel, header, AdErrorParcel.CREATOR);
          break;
        case 5:
          binder = ParcelReader.readBinder(parcel, header);
          break;
        default:
          ParcelReader.skipField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new AdErrorParcel(
        code,
        message,
        detail,
        cause,
        binder);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdErrorParcel[size];
  }
}
