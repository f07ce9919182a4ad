/*
 * A Parcelable scene record holding character names, an optional scene id and a list of optional
 * sentence numbers. Fields are written as names, id, numbers, and createFromParcel reads them back
 * in that order. Names use Parcel's own string-list encoding, while the other two use explicit 0/1
 * presence flags.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class StoryAppearanceScene(
    val character_names: ArrayList<String>?,
    val scene_id: Int?,
    val sentence_numbers: ArrayList<Int?>?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Parcel's string-list format marks a null list itself, so no extra flag is written here;
        // createStringArrayList reads it back.
        dest.writeStringList(character_names)
        if (scene_id == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // An id of 0 is written as 1, 0, which keeps it distinct from a null id.
            dest.writeInt(scene_id)
        }
        if(sentence_numbers == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(sentence_numbers.size)
            // For example, [3, null] writes 1, 2, 1, 3, 0.
            sentence_numbers.forEach { sentenceNumber ->
                if(sentenceNumber == null){
                    dest.writeInt(0)
                }else{
                    dest.writeInt(1)
                    dest.writeInt(sentenceNumber)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryAppearanceScene> {
        override fun createFromParcel(parcel: Parcel): StoryAppearanceScene {
            val character_names = parcel.createStringArrayList()

            val sceneIdPresent = parcel.readInt()
            val scene_id = if (sceneIdPresent == 0){
                null
            } else {
                parcel.readInt()
            }
            val sentenceNumbersPresent = parcel.readInt()


            val sentence_numbers = if (sentenceNumbersPresent == 0){
                null
            }else{
                val size = parcel.readInt()
                val result = ArrayList<Int?>(size)
                for(i in 0 until size){
                    // The value int is read only when the flag is nonzero, matching the writer.
                    result.add(if (parcel.readInt() == 0){
                        null
                    }else{
                        parcel.readInt()
                    })
                }

                result
            }

            return StoryAppearanceScene(character_names,scene_id,sentence_numbers)
        }

        override fun newArray(size: Int): Array<StoryAppearanceScene?> {
            return arrayOfNulls(size)
        }
    }

}
