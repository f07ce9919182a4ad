/*
 * Size description written in the safeparcel layout: an object header, then field 1 for the
 * version code, field 2 for the size type and field 3 for the label. AdSizeParcelCreator reads the
 * fields back by their ids.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public final class AdSizeParcel extends ParcelableBase {

  public static final Parcelable.Creator<AdSizeParcel> CREATOR = new AdSizeParcelCreator();

  public final int sizeType;
  public final String label;
  public final int versionCode;

  public AdSizeParcel(int versionCode, int sizeType, String label) {
    this.versionCode = versionCode;
    this.sizeType = sizeType;
    this.label = label;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The start position returned here must be passed to finishObjectHeader after the last field
    // is written.
    int start = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, versionCode);
    ParcelWriter.writeInt(parcel, 2, sizeType);
    ParcelWriter.writeString(parcel, 3, label, false);
    ParcelWriter.finishObjectHeader(parcel, start);
  }

  public final int getSizeType() {
    return sizeType;
  }

  public final String getLabel() {
    return label;
  }
}
