/*
 * Holds one scene's image, texts, voices, audio, effects and video-job data, and implements
 * Parcelable so Android can pass it through a Parcel. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order. Any field that is
 * added, removed or reordered must be changed in both methods together. Lists are written as a
 * count followed by their items. Nullable Booleans and the enum are written as a presence flag
 * followed by the value.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable
import com.ellerix.myapplication.Alignment

data class ImageScene(
    var image: MakerImageBean,
    var titles: List<String> = ArrayList(),
    var voices: List<Int> = ArrayList(),
    var audioFiles: List<String> = ArrayList(),
    var duration: Int = 0,
    var effects: List<SceneEffectBean> = ArrayList(),
    var effectId: String? = "",
    var audioAlignment: Alignment? = null,
    var isVideo: Boolean? = false,
    var isNeedVideo: Boolean? = false,
    var videoTaskId: String? = "",
    var videoPath: String? = null,
    var videoState: I2VVideoState? = I2VVideoState.DEFAULT,
    var coinLogs: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // MakerImageBean must be Serializable, and the reader casts the result back to it.
        dest.writeSerializable(image)
        dest.writeStringList(titles)
        // The count goes first so the reader knows how many ints follow and can presize its list.
        dest.writeInt(voices.size)
        voices.forEach { dest.writeInt(it) }
        dest.writeStringList(audioFiles)
        dest.writeInt(duration)
        dest.writeInt(effects.size)
        // Each effect writes itself inline with no null marker, so the reader calls
        // SceneEffectBean.CREATOR directly at this point.
        effects.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(effectId)
        dest.writeParcelable(audioAlignment, flags)
        // A 0 means null. Otherwise a 1 is followed by the value, so false writes 1,0 and null
        // writes only 0.
        if (isVideo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isVideo!!) 1 else 0)
        }
        if (isNeedVideo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isNeedVideo!!) 1 else 0)
        }
        dest.writeString(videoTaskId)
        dest.writeString(videoPath)
        // The state is stored by its constant name, and reading depends on valueOf matching that
        // name.
        if (videoState == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(videoState!!.name)
        }
        dest.writeString(coinLogs)
    }

    class Creator : Parcelable.Creator<ImageScene> {
        override fun createFromParcel(parcel: Parcel): ImageScene {
            val image = parcel.readSerializable() as MakerImageBean
            val titles = parcel.createStringArrayList()
            val voicesSize = parcel.readInt()
            val voices = ArrayList<Int>(voicesSize)
            for (i in 0 until voicesSize) voices.add(parcel.readInt())

            val audioFiles = parcel.createStringArrayList()
            val duration = parcel.readInt()
            val effectsSize = parcel.readInt()
            val effects = ArrayList<SceneEffectBean>(effectsSize)
            for (i in 0 until effectsSize) effects.add(SceneEffectBean.CREATOR.createFromParcel(parcel))

            val effectId = parcel.readString()
            // The class loader is needed to instantiate Alignment, and the result may be null,
            // matching the nullable write.
            val audioAlignment = parcel.readParcelable<Alignment>(ImageScene::class.java.classLoader)

            // The flag is read first, and the value int is consumed only when the flag is nonzero;
            // this mirrors the writer exactly.
            val isVideo = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isNeedVideo = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val videoTaskId = parcel.readString()
            val videoPath = parcel.readString()
            // valueOf throws IllegalArgumentException if the string names no I2VVideoState
            // constant.
            val videoState = if (parcel.readInt() != 0) I2VVideoState.valueOf(
                parcel.readString()!!
            ) else null
            val coinLogs = parcel.readString()
            return ImageScene(
                image,
                titles,
                voices,
                audioFiles,
                duration,
                effects,
                effectId,
                audioAlignment,
                isVideo,
                isNeedVideo,
                videoTaskId,
                videoPath,
                videoState,
                coinLogs
            )
        }

        override fun newArray(size: Int): Array<ImageScene?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageScene> = Creator()
    }
}
