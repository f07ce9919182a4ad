/*
 * Rebuilds a BooleanBinderParcelable by walking tagged fields up to the end position returned by
 * validateHeader.
 */
package api.callback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class BooleanBinderParcelableCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		int buffer = ParcelReader.validateHeader(source);
		IBinder binder = null;
		// These defaults stay false and null when a field id is absent from the parcel.
		boolean result = false;

		while (source.dataPosition() < buffer) {
			int header = ParcelReader.readFieldHeader(source);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					result = ParcelReader.readBoolean(source, header);
					break;
				case 2:
					binder = ParcelReader.readBinder(source, header);
					break;
				// Unrecognised field ids are skipped, so extra fields do not stop reading, and the
				// order of fields does not matter.
				default:
					ParcelReader.skipField(source, header);
					break;
			}
		}
		ParcelReader.ensureAtEnd(source, buffer);
		return new BooleanBinderParcelable(result, binder);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BooleanBinderParcelable[size];
	}
}
