/*
 * Reads the three tagged fields written by InterfaceBinderParcelable.writeToParcel and passes them
 * to its constructor, which wraps the field 2 binder.
 */
package api.callback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class InterfaceBinderParcelableCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int buffer = ParcelReader.validateHeader(parcel);
		IBinder callbackBinderInstance = null;
		// Fields missing from the parcel leave false and null, so the constructor then receives a
		// null callback binder and stores a null callback.
		boolean result = false;
		IBinder binder = null;

		while (parcel.dataPosition() < buffer) {
			int header = ParcelReader.readFieldHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					result = ParcelReader.readBoolean(parcel, header);
					break;
				case 2:
					callbackBinderInstance = ParcelReader.readBinder(parcel, header);
					break;
				case 3:
					binder = ParcelReader.readBinder(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
					break;
			}
		}
		// Receives the same end position validateHeader returned, after every field up to it has
		// been consumed.
		ParcelReader.ensureAtEnd(parcel, buffer);
		return new InterfaceBinderParcelable(result, callbackBinderInstance, binder);
	}

	@Override
	public final Object[] newArray(int size) {
		return new InterfaceBinderParcelable[size];
	}
}
