/*
 * Carries one effect entry through Android Parcels. writeToParcel writes the fields in a fixed
 * order, and the Creator reads them back in that same order, so both sides must change together.
 * The nullable type is sent as a flag followed by its value.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class EffectBean(
    var name: String,
    val id: String,
    val webp: String,
    val type: Int?,
    var imageUrl: String?,
    var zipUrl: String?,
    var bg: String?,
    var fg: String?
) : Parcelable {
    class Creator : Parcelable.Creator<EffectBean> {
        override fun createFromParcel(source: Parcel): EffectBean {
            // The first three strings are read with !!, so a parcel holding null in any of them
            // throws instead of building a bean.
            return EffectBean(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<EffectBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getUrl(): String {
        return "https://static.example/resource/$webp"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(id)
        writeString(webp)
        // Null flag (0), or 1 followed by the value
        writeInt((type ?: 0).let {
            if (type != null) {
                writeInt(1)
            }
            it
        })
        writeString(imageUrl)
        writeString(zipUrl)
        writeString(bg)
        writeString(fg)
    }
}
