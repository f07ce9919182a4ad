/*
 * Parcelable result holding a ValidationResult, enabled and active flags, a count and two int
 * arrays. writeToParcel serialises them under ids 1 to 6, reading each value through its getter,
 * and FeatureSetResponseCreator serves as the creator.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class FeatureSetResponse extends parcelable.ParcelableBase {

	@NonNull
	public static final Parcelable.Creator<FeatureSetResponse> CREATOR = new FeatureSetResponseCreator();

	public final boolean enabled;

	public final boolean active;

	public final int[] ids;

	public final int count;

	public final int[] extraIds;

	public final ValidationResult validationResult;


	public FeatureSetResponse(ValidationResult validationResult, boolean b, boolean b1, int[] ids, int i, int[] i1) {
		this.validationResult = validationResult;
		enabled = b;
		active = b1;
		// The arrays are stored as given, without copying, and the getters return those same
		// arrays, so changes made on either side are visible here.
		this.ids = ids;
		count = i;
		extraIds = i1;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		int j = parcelable.ParcelWriter.beginObject(parcel);
		// The validation result is written as a nested parcelable, passing through the same flags
		// argument this method received.
		parcelable.ParcelWriter.writeParcelable(parcel, 1, validationResult, i, false);
		parcelable.ParcelWriter.writeBoolean(parcel, 2, isEnabled());
		parcelable.ParcelWriter.writeBoolean(parcel, 3, isActive());
		parcelable.ParcelWriter.writeIntArray(parcel, 4, getIds(), false);
		parcelable.ParcelWriter.writeInt(parcel, 5, getCount());
		parcelable.ParcelWriter.writeIntArray(parcel, 6, getExtraIds(), false);
		parcelable.ParcelWriter.finishObject(parcel, j);
	}

	public int getCount() {
		return count;
	}

	public int[] getIds() {
		return ids;
	}

	public int[] getExtraIds() {
		return extraIds;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isActive() {
		return active;
	}

	public final ValidationResult getValidationResult() {
		return validationResult;
	}
}
