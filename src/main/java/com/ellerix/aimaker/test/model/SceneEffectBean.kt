/*
 * Parcelable description of a scene effect: two enum kinds, a file path, frame count, alpha,
 * optional name and id, and a string parameter map. writeToParcel and Creator.createFromParcel
 * share one fixed field order, so adding or moving a field means changing both together.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class SceneEffectBean(
    var type: EffectType,
    var fileType: FileType,
    var path: String,
    var frameCount: Int,
    var alpha: Float = 1f,
    var name: String? = "",
    var params: MutableMap<String, String> = mutableMapOf(),
    var effectId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are stored by name and restored with valueOf, so renaming a constant makes parcels
        // written under the old name fail to read.
        parcel.writeString(type.name)
        parcel.writeString(fileType.name)
        parcel.writeString(path)
        parcel.writeInt(frameCount)
        parcel.writeFloat(alpha)
        parcel.writeString(name)
        // The map is written as a count followed by key/value pairs, so two entries give 2, k1,
        // v1, k2, v2.
        parcel.writeInt(params.size)
        params.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(effectId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SceneEffectBean> {
        override fun createFromParcel(parcel: Parcel): SceneEffectBean {
            val type = EffectType.valueOf(parcel.readString()!!)
            val fileType = FileType.valueOf(parcel.readString()!!)
            val path = parcel.readString()!!
            val frameCount = parcel.readInt()
            val alpha = parcel.readFloat()
            val name = parcel.readString()
            val size = parcel.readInt()
            // LinkedHashMap keeps the rebuilt entries in the order they were written.
            val map = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                map[parcel.readString()!!] = parcel.readString()!!
            }
            val effectId = parcel.readString()
            return SceneEffectBean(type, fileType, path, frameCount, alpha, name, map, effectId)
        }

        override fun newArray(size: Int): Array<SceneEffectBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneEffectBean> = Creator()
    }
}
