/*
 * Holds one scene of a prompt response (its characters, environment prompt, lens angle, lens
 * distance and scene index) and writes it to an Android Parcel and reads it back by hand. A Parcel
 * stores no field names, so writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order. The nullable list and the nullable Int each get a leading 0/1 flag.
 */
package com.ellerix.aimaker.model

import android.os.Parcel
import android.os.Parcelable

data class TextEnvironmentPromptResponseScene(
    val characters: List<TextEnvironmentPromptResponseCharacter>?,
    var environment_prompt: String?,
    val lens_angle: String?,
    val lens_distance: String?,
    val scene_idx: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes a single 0. Otherwise the code writes 1, then the count, then each
        // character through its own writeToParcel. Two characters give 1, 2, then both characters
        // in turn.
        if (characters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(characters.size)
            characters.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(environment_prompt)
        parcel.writeString(lens_angle)
        parcel.writeString(lens_distance)
        // A nullable Int cannot be written directly, so a null writes 0 alone and a value such as
        // 3 writes 1 then 3.
        if (scene_idx == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scene_idx)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextEnvironmentPromptResponseScene> {
        override fun createFromParcel(parcel: Parcel): TextEnvironmentPromptResponseScene {
            val isCharactersNull = parcel.readInt() == 0
            var characters:ArrayList<TextEnvironmentPromptResponseCharacter>? = null
            if (!isCharactersNull){
                val size = parcel.readInt()
                characters = ArrayList<TextEnvironmentPromptResponseCharacter>(size)
                repeat(size) {
                    characters.add(TextEnvironmentPromptResponseCharacter.CREATOR.createFromParcel(parcel))
                }
            }
            // Kotlin evaluates arguments left to right, so the three readString calls match the
            // writes of environment_prompt, lens_angle and lens_distance.
            return TextEnvironmentPromptResponseScene(
                characters, parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0){
                   parcel.readInt()
                } else null)
        }

        override fun newArray(size: Int): Array<TextEnvironmentPromptResponseScene?> {
            return arrayOfNulls(size)
        }
    }
}
