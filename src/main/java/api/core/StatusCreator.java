/*
 * Rebuilds a Status from a parcel laid out as a sized object of numbered fields: 1 is the status
 * code, 2 the message, 3 a PendingIntent and 4 a ConnectionResult. Fields may arrive in any order,
 * unknown ids are skipped, and a field that never appears keeps its default of 0 or null.
 */
package api.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import app.parcel.ParcelReader;

// Status CREATOR
public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End offset of this object's data, which bounds the loop and is passed to ensureAtEnd.
        int cutLen = ParcelReader.readObjectHeader(parcel);
        int statusCode = 0;
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < cutLen) {
            int pos = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(pos)) {
                case 1:
                    statusCode = ParcelReader.readInt(parcel, pos);
                    break;
                case 2:
                    statusMessage = ParcelReader.readString(parcel, pos);
                    break;
                case 3:
                    // Nested parcelables are read with their own CREATOR from the current parcel
                    // position.
                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, pos, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, pos, ConnectionResult.CREATOR);
                    break;
                default:
                    // Skipping moves past the unknown field's data, so the next header read lines
                    // up.
                    ParcelReader.skipField(parcel, pos);
            }

        }
        ParcelReader.ensureAtEnd(parcel, cutLen);
        return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
