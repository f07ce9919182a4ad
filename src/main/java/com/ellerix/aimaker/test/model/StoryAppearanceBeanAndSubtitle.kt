/*
 * A Parcelable holder pairing an optional list of Character entries with an optional list of
 * StoryAppearanceScene entries. writeToParcel and CREATOR.createFromParcel must mirror each other
 * exactly: first a list flag, then the size, then for each element a flag followed by the
 * element's own data, with characters before scenes. If one side changes order or flags without
 * the other, every later read is misaligned.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class StoryAppearanceBeanAndSubtitle(
    val characters: ArrayList<Character?>?,
    val scenes: ArrayList<StoryAppearanceScene?>?
) : Parcelable {
    // Each nullable list and element is preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (characters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size follows the flag so the reader knows how many loops to run; for example,
            // [c, null] writes 1, 2, 1, <c data>, 0.
            dest.writeInt(characters.size)
            characters.forEach { character ->
                if (character == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Element fields follow inline with no length prefix, so Character's
                    // writeToParcel must match Character.CREATOR.createFromParcel.
                    character.writeToParcel(dest, flags)
                }
            }
        }
        if (scenes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scenes.size)
            scenes.forEach { scene ->
                if (scene == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    scene.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryAppearanceBeanAndSubtitle> {
        override fun createFromParcel(parcel: Parcel): StoryAppearanceBeanAndSubtitle {
            val charactersPresent = parcel.readInt()
            // Flag 0 gives a null list rather than an empty one, so null and empty stay distinct
            // across the round trip.
            val characters = if (charactersPresent == 0){
                null
            }else{
                val size = parcel.readInt()
                val result = ArrayList<Character?>(size)
                for(i in 0 until size){
                    val present = parcel.readInt()
                    result.add(if(present == 0){
                        null
                    } else {
                        Character.CREATOR.createFromParcel(parcel)
                    })
                }
                result
            }

            // The scene block must start exactly where the character data ended.
            val scenesPresent = parcel.readInt()
            val scenes = if (scenesPresent == 0){
                null
            }else{
                val size = parcel.readInt()
                val result = ArrayList<StoryAppearanceScene?>(size)
                for(i in 0 until size){
                    val present = parcel.readInt()
                    result.add(if(present == 0){
                        null
                    } else {
                        StoryAppearanceScene.CREATOR.createFromParcel(parcel)
                    })
                }
                result
            }
            return StoryAppearanceBeanAndSubtitle(characters,scenes)
        }

        override fun newArray(size: Int): Array<StoryAppearanceBeanAndSubtitle?> {
            return arrayOfNulls(size)
        }
    }

}
