/*
 * Carries one character's expression, name, pose and sight as nullable strings, and moves them
 * through an Android Parcel. writeToParcel writes the four strings in field order, and the Parcel
 * constructor reads them back in that same order. Reordering either side alone would swap the
 * values.
 */
package com.ellerix.aimaker.model

import android.os.Parcel
import android.os.Parcelable

data class TextEnvironmentPromptResponseCharacter(
    val expression: String?,
    val name: String?,
    val pose: String?,
    val sight: String?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expression)
        parcel.writeString(name)
        parcel.writeString(pose)
        parcel.writeString(sight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TextEnvironmentPromptResponseCharacter> {
        override fun createFromParcel(parcel: Parcel): TextEnvironmentPromptResponseCharacter {
            return TextEnvironmentPromptResponseCharacter(parcel)
        }

        override fun newArray(size: Int): Array<TextEnvironmentPromptResponseCharacter?> {
            return arrayOfNulls(size)
        }
    }

}
