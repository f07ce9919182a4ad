/*
 * Holds a character's appearance, category and name and sends them through an Android Parcel as
 * three strings. CREATOR passes the Parcel to the secondary constructor, which reads the strings
 * back in the order writeToParcel wrote them.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class Character(
    val appearance: String?,
    val category: String?,
    val name: String?,
) : Parcelable {
    /**
     * The reads must keep the order of writeToParcel, because swapping two reads would swap those
     * field values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appearance)
        parcel.writeString(category)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Character> {
        override fun createFromParcel(parcel: Parcel): Character {
            return Character(parcel)
        }

        override fun newArray(size: Int): Array<Character?> {
            return arrayOfNulls(size)
        }
    }
}
