/*
 * Parcelable holding a boolean, a RemoteCallback and a raw IBinder, written as fields 1 to 3. The
 * callback arrives as an IBinder and is wrapped through IntegerTagAttribute.fromBinder at
 * construction. writeToParcel turns it back into a binder with asBinder, so
 * InterfaceBinderParcelableCreator can rebuild an instance from the same three ids.
 */
package api.callback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.bu;

import ads.client.IntegerTagAttribute;
import ads.client.RemoteCallback;
import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class InterfaceBinderParcelable extends BaseParcelable {
	@NonNull
	public static final Parcelable.Creator<InterfaceBinderParcelable> CREATOR = new InterfaceBinderParcelableCreator();

	public final boolean enabled;
	public final RemoteCallback callback;
	public final IBinder binder;

	public InterfaceBinderParcelable(boolean result, IBinder callback, IBinder binder) {
		this.enabled = result;
		// A null binder stays null, so fromBinder is only called with a binder that is present.
		this.callback = (callback == null) ? null : IntegerTagAttribute.fromBinder(callback);
		this.binder = binder;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int buffer = ParcelWriter.beginHeader(dest);
		ParcelWriter.writeBoolean(dest, 1, isEnabled());
		// Written as a binder so it matches the readBinder call the creator makes for field 2.
		ParcelWriter.writeBinder(dest, 2, this.callback == null ? null : this.callback.asBinder(), false);
		ParcelWriter.writeBinder(dest, 3, this.binder, false);
		ParcelWriter.finishHeader(dest, buffer);
	}

	/**
	 * @return true if enabled, otherwise false.
	 *
	 */
	public final boolean isEnabled() {
		return this.enabled;
	}

	public final RemoteCallback getCallback() {
		return this.callback;
	}

	public final bu toInterface() {
		return this.binder == null ? null : au.H1(this.binder);
	}
}
