/*
 * Parcelable record of an optional list of character strings and an optional index, where
 * writeToParcel and Creator must keep the same field order.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class Scene(val characters: MutableList<String>?, val idx: Int?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeStringList(this.characters)
            // A nullable Int is stored as a presence flag, then the value only if present, so idx
            // 5 writes 1, 5 and null writes 0.
            if (this.idx == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(this.idx)
            }
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    class Creator : Parcelable.Creator<Scene> {
        override fun createFromParcel(source: Parcel): Scene {
            // The list is read first, then the flag, and a second Int is read only when the flag
            // is nonzero.
            return Scene(
                source.createStringArrayList(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<Scene?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scene> = Creator()
    }
}
