/*
 * Parcelable pairing a boolean with an optional IBinder, written as tagged fields 1 and 2 and read
 * back by BooleanBinderParcelableCreator through the static CREATOR field that Android's
 * Parcelable mechanism requires.
 */
package api.callback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.bu;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class BooleanBinderParcelable extends BaseParcelable {
	@NonNull
	public static final Parcelable.Creator<BooleanBinderParcelable> CREATOR = new BooleanBinderParcelableCreator();

	public final boolean enabled;
	public final IBinder binder;

	public BooleanBinderParcelable(boolean enabled, IBinder binder) {
		this.enabled = enabled;
		this.binder = binder;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The int from beginHeader has to be handed to finishHeader after all fields are written.
		int buffer = ParcelWriter.beginHeader(dest);
		ParcelWriter.writeBoolean(dest, 1, isEnabled());
		ParcelWriter.writeBinder(dest, 2, this.binder, false);
		ParcelWriter.finishHeader(dest, buffer);
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public final bu toInterface() {
		// A null binder yields null without calling au.H1.
		return this.binder == null ? null : au.H1(this.binder);
	}
}
