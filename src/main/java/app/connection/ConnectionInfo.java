/*
 * Parcelable record of nine values: version, code, type, start and end times, tag, message, level
 * and id. They are written as one framed object into a Parcel, with HistogramConfig as the
 * creator.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ConnectionInfo extends parcelable.ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new HistogramConfig();

    public final int version;

    public final int code;

    public final int type;

    public final long startTime;

    public final long endTime;

    public final String tag;

    public final String message;

    public final int level;

    public final int id;

    public ConnectionInfo(int version, int code, int type, long startTime, long endTime, String tag, String message, int level, int id) {
        this.version = version;
        this.code = code;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tag = tag;
        this.message = message;
        this.level = level;
        this.id = id;
    }

    public ConnectionInfo(int version, int code, int type, long startTime, long endTime, String tag, String message, int level) {
        // The shorter constructor sets id to -1 when none is given.
        this(version, code, type, startTime, endTime, tag, message, level, -1);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int version = this.version;
        // beginObject returns a marker that finishObject needs to close the framed object, so
        // every field write must happen between the two calls.
        int m = parcelable.ParcelWriter.beginObject(parcel);
        // Each field goes under a fixed id, 1 through 9, in declaration order; renumbering or
        // reordering changes the written layout.
        parcelable.ParcelWriter.writeInt(parcel, 1, version);
        parcelable.ParcelWriter.writeInt(parcel, 2, code);
        parcelable.ParcelWriter.writeInt(parcel, 3, type);
        parcelable.ParcelWriter.writeLong(parcel, 4, startTime);
        parcelable.ParcelWriter.writeLong(parcel, 5, endTime);
        parcelable.ParcelWriter.writeString(parcel, 6, tag, false);
        parcelable.ParcelWriter.writeString(parcel, 7, message, false);
        parcelable.ParcelWriter.writeInt(parcel, 8, level);
        parcelable.ParcelWriter.writeInt(parcel, 9, id);
        parcelable.ParcelWriter.finishObject(parcel, m);
    }
}
