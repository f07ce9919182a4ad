/*
 * An immutable set of five nullable prompt strings that can be written to a Parcel and read back
 * through the nested Creator, which is exposed as CREATOR.
 */
package com.ellerix.aimaker.model

import android.os.Parcel
import android.os.Parcelable

data class CharacterStableDiffusionPrompt(
    val environment_prompt: String?,
    val main_prompt: String?,
    val name: String?,
    val quality_prompt: String?,
    val style_prompt: String?
) : Parcelable {

    /**
     * This write order is the contract with createFromParcel. Nulls are written as they are and
     * read back as null, so the reader needs no assertions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(environment_prompt)
        dest.writeString(main_prompt)
        dest.writeString(name)
        dest.writeString(quality_prompt)
        dest.writeString(style_prompt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CharacterStableDiffusionPrompt> {
        override fun createFromParcel(parcel: Parcel): CharacterStableDiffusionPrompt {
            return CharacterStableDiffusionPrompt(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CharacterStableDiffusionPrompt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CharacterStableDiffusionPrompt> = Creator()
    }
}
