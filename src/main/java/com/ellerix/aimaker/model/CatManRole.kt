/*
 * Describes a role that can be written into an Android Parcel and rebuilt from one through the
 * nested Creator, which is reached via CREATOR. createFromParcel has to read the fields in exactly
 * the order writeToParcel writes them. Each nullable Int is written as a 1 or 0 flag int, and the
 * value follows only when the flag is 1.
 */
package com.ellerix.aimaker.model

import android.os.Parcel
import android.os.Parcelable

data class CatManRole(
    var name: String = "",
    var prompt: String = "",
    var index: Int?,
    var characterId: String? = "",
    var age: Int? = 0,
    var gender: Int? = 0,
    var category: Int? = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(prompt)
        // For example, index = 3 writes 1 and then 3, while index = null writes only 0, so the
        // reader makes no second read.
        dest.writeInt(index?.let { 1 } ?: 0)
        index?.let { dest.writeInt(it); }
        dest.writeString(characterId)
        dest.writeInt(age?.let { 1 } ?: 0)
        age?.let { dest.writeInt(it); }
        dest.writeInt(gender?.let { 1 } ?: 0)
        gender?.let { dest.writeInt(it); }
        dest.writeInt(category?.let { 1 } ?: 0)
        category?.let { dest.writeInt(it); }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CatManRole> {
        /**
         * The !! on the first two reads holds because name and prompt are non-null and are always
         * written as strings.
         */
        override fun createFromParcel(parcel: Parcel): CatManRole {
            // Nullable ints are written as a presence flag followed by the value
            return CatManRole(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<CatManRole?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatManRole> = Creator()
    }
}
