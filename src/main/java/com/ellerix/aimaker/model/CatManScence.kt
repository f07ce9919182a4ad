/*
 * Describes a scene that carries subtitle text, voice text, two prompts and a list of character
 * ids. It is parceled as five strings followed by one string list, and createFromParcel reads them
 * back in that same order.
 */
package com.ellerix.aimaker.model

import android.os.Parcel
import android.os.Parcelable

data class CatManScence(
    var index: String = "",
    var subtitleText: String = "",
    var voiceText: String = "",
    var text2imagePrompt: String = "",
    var image2videoPrompt: String = "",
    var useCharacterId: List<String>? = ArrayList<String>()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(index)
        dest.writeString(subtitleText)
        dest.writeString(voiceText)
        dest.writeString(text2imagePrompt)
        dest.writeString(image2videoPrompt)
        // A null list is written as a null marker, so createStringArrayList returns null, which
        // fits the nullable field.
        dest.writeStringList(useCharacterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CatManScence> {
        override fun createFromParcel(parcel: Parcel): CatManScence {
            // The !! reads rely on the five string fields being non-null when they were written.
            // Moving any write without moving its matching read shifts every later field.
            return CatManScence(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CatManScence?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatManScence> = Creator()
    }
}
