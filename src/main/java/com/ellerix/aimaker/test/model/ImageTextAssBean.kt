/*
 * Carries character info, a character name list, scenes and prompts between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order:
 * character info, character names, scenes, prompts. Each nullable object list is framed by a 0/1
 * presence int and then a size, so a null list and an empty list come back as different values.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class ImageTextAssBean(
    val characters_info: List<CharactersInfo?>?,
    val characters_list: List<String>?,
    val scenes: List<Scene>?,
    var prompts: List<String>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Example: [a, null] writes 1, 2, then 1 followed by a's fields, then 0 for the null slot.
        if (characters_info == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(characters_info.size)
            for (bean in characters_info){

                if (bean == null){
                    writeInt(0)
                }else{
                    writeInt(1)
                    bean.writeToParcel(parcel, flags)
                }
            }
        }
        writeStringList(characters_list)
        if (scenes == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(scenes.size)
            for (bean in scenes){
                // Scene entries are non-null by type, so unlike characters_info no per-entry flag
                // is written.
                bean.writeToParcel(parcel, flags)
            }
        }
        writeStringList(prompts)
    }


    companion object CREATOR : Parcelable.Creator<ImageTextAssBean> {
        override fun createFromParcel(parcel: Parcel): ImageTextAssBean {

            var characterInfo: ArrayList<CharactersInfo?>? = null
            // Mirrors the framing written above; reading in any other order would shift every
            // later field.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                characterInfo = ArrayList(size)
                for (index in 0 until size) {
                    characterInfo.add(
                        if (parcel.readInt()==0) null else CharactersInfo.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }


            // createStringArrayList returns null when writeStringList was given null, so a null
            // list stays null.
            var resultCharList: java.util.ArrayList<String>? = parcel.createStringArrayList()

            var sceneList: ArrayList<Scene>? = null

            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                sceneList = ArrayList(size)
                for (i in 0 until size) {
                    sceneList.add(  Scene.CREATOR.createFromParcel(parcel))
                }
            }


            val prompts: MutableList<String>? = parcel.createStringArrayList()

            return ImageTextAssBean( characterInfo,resultCharList, sceneList,  prompts)
        }

        override fun newArray(size: Int): Array<ImageTextAssBean?> {
            return arrayOfNulls(size)
        }
    }
}
