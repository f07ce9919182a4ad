/*
 * Holds a character's category, description and name and sends them through an Android Parcel as
 * three strings. CREATOR.createFromParcel calls the Parcel constructor, which reads the three
 * strings back in the same order writeToParcel writes them.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class CharactersInfo(
    val category: String?,
    val description: String?,
    val name: String?
) : Parcelable {
    /**
     * Each readString returns the next string in the Parcel, so this order must match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(description)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharactersInfo> {
        override fun createFromParcel(parcel: Parcel): CharactersInfo {
            return CharactersInfo(parcel)
        }

        override fun newArray(size: Int): Array<CharactersInfo?> {
            return arrayOfNulls(size)
        }
    }
}
