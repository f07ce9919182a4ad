/*
 * Rebuilds an AppInfo from a Parcel written as a sequence of tagged fields. createFromParcel reads
 * the object header to find where the object's data ends. It then loops over field headers,
 * sending each field by its id to a matching typed read that stores the value in a local variable.
 * Unknown ids are skipped, fields that never appear keep their defaults, and the collected values
 * go to the AppInfo constructor in field-id order. newArray supplies typed arrays for the
 * Parcelable machinery.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class InfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        Parcel parcel = in;
        // The returned value is the data position where this object ends, and it bounds the read
        // loop below.
        int parcelReader = ParcelReader.validateObjectHeader(parcel);
        // Object-typed fields stay null when their id is absent from the parcel.
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField8 = null;
        String stringField12 = null;
        String stringField19 = null;
        Boolean booleanField21 = null;
        ArrayList<String> listField23 = null;
        String stringField24 = null;
        String stringField27 = null;
        String stringField35 = null;
        // Numeric fields default to zero when absent; booleans 9 and 16 default to true and the
        // others to false.
        long longField6 = 0;
        long longField7 = 0;
        long longField13 = 0;
        long longField14 = 0;
        long longField22 = 0;
        long longField29 = 0;
        long longField34 = 0;
        boolean booleanField9 = true;
        boolean booleanField16 = true;
        boolean booleanField10 = false;
        int intField15 = 0;
        boolean booleanField18 = false;
        boolean booleanField28 = false;
        int flags = 0;
        // Unlike the other longs, this one does not default to zero; it keeps this value whenever
        // field 11 is absent.
        long lastEventExpirationTime = -2147483648;
        // These strings default to empty rather than null, and the dispatch interval defaults to
        // 100, when their ids are missing; for example, a parcel holding only field 30 with 60
        // yields an interval of 60 and empty strings for fields 25, 26, 31 and 36.
        String stringField25 = "";
        String stringField26 = "";
        String pageClass = "";
        String globalParams = "";
        int nonScheduledDispatchIntervalSeconds = 100;
        // Each pass consumes one field, so the loop ends once the position reaches the object's
        // end.
        while (parcel.dataPosition() < parcelReader) {
            // The header int carries the field id, which getFieldId extracts, and it is passed on
            // to each typed read.
            int readSize = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readSize)) {
                case 2:
                    stringField2 = ParcelReader.readString(parcel, readSize);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, readSize);
                    break;
                case 4:
                    stringField4 = ParcelReader.readString(parcel, readSize);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, readSize);
                    break;
                case 6:
                    longField6 = ParcelReader.readLong(parcel, readSize);
                    break;
                case 7:
                    longField7 = ParcelReader.readLong(parcel, readSize);
                    break;
                case 8:
                    stringField8 = ParcelReader.readString(parcel, readSize);
                    break;
                case 9:
                    booleanField9 = ParcelReader.readBoolean(parcel, readSize);
                    break;
                case 10:
                    booleanField10 = ParcelReader.readBoolean(parcel, readSize);
                    break;
                case 11:
                    lastEventExpirationTime = ParcelReader.readLong(parcel, readSize);
                    break;
                case 12:
                    stringField12 = ParcelReader.readString(parcel, readSize);
                    break;
                case 13:
                    longField13 = ParcelReader.readLong(parcel, readSize);
                    break;
                case 14:
                    longField14 = ParcelReader.readLong(parcel, readSize);
                    break;
                case 15:
                    intField15 = ParcelReader.readInt(parcel, readSize);
                    break;
                case 16:
                    booleanField16 = ParcelReader.readBoolean(parcel, readSize);
                    break;
                case 18:
                    booleanField18 = ParcelReader.readBoolean(parcel, readSize);
                    break;
                case 19:
                    stringField19 = ParcelReader.readString(parcel, readSize);
                    break;
                case 21:
                    // Read as a Boolean object, so this field stays null rather than false when it
                    // is absent.
                    booleanField21 = ParcelReader.readBooleanObject(parcel, readSize);
                    break;
                case 22:
                    longField22 = ParcelReader.readLong(parcel, readSize);
                    break;
                case 23:
                    listField23 = ParcelReader.readStringList(parcel, readSize);
                    break;
                case 24:
                    stringField24 = ParcelReader.readString(parcel, readSize);
                    break;
                case 25:
                    stringField25 = ParcelReader.readString(parcel, readSize);
                    break;
                case 26:
                    stringField26 = ParcelReader.readString(parcel, readSize);
                    break;
                case 27:
                    stringField27 = ParcelReader.readString(parcel, readSize);
                    break;
                case 28:
                    booleanField28 = ParcelReader.readBoolean(parcel, readSize);
                    break;
                case 29:
                    longField29 = ParcelReader.readLong(parcel, readSize);
                    break;
                case 30:
                    nonScheduledDispatchIntervalSeconds = ParcelReader.readInt(parcel, readSize);
                    break;
                case 31:
                    pageClass = ParcelReader.readString(parcel, readSize);
                    break;
                case 32:
                    flags = ParcelReader.readInt(parcel, readSize);
                    break;
                case 34:
                    longField34 = ParcelReader.readLong(parcel, readSize);
                    break;
                case 35:
                    stringField35 = ParcelReader.readString(parcel, readSize);
                    break;
                case 36:
                    globalParams = ParcelReader.readString(parcel, readSize);
                    break;
                // Ids with no case here, such as 1, 17, 20 and 33, are skipped using their header,
                // so the loop stays aligned on the next field.
                default:
                    ParcelReader.skipField(parcel, readSize);
                    break;
            }
        }
        // Verifies that reading stopped at the end position taken from the object header.
        ParcelReader.ensureFullyRead(parcel, parcelReader);
        // Arguments follow ascending field id; lastEventExpirationTime, the dispatch interval,
        // pageClass, flags and globalParams stand for ids 11, 30, 31, 32 and 36.
        AppInfo appInfo = new AppInfo(stringField2, stringField3, stringField4, stringField5, longField6, longField7,
                stringField8, booleanField9, booleanField10, lastEventExpirationTime, stringField12, longField13,
                longField14, intField15, booleanField16, booleanField18, stringField19, booleanField21, longField22,
                listField23, stringField24, stringField25, stringField26, stringField27, booleanField28, longField29,
                nonScheduledDispatchIntervalSeconds, pageClass, flags, longField34, stringField35, globalParams);
        return appInfo;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppInfo[size];
    }
}
