/*
 * Carries a video style's name, id, defaultBgm, style and image across Android Parcels.
 * writeToParcel writes the four strings and then image, and Creator reads them back in that same
 * order, so the two must change together.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

open class VideoStyleBase(
    open var name: String,
    open val id: String,
    open val defaultBgm: String,
    open var style: String,
    open val image: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
        dest.writeString(defaultBgm)
        dest.writeString(style)
        dest.writeInt(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoStyleBase> {
        /**
         * Always builds a plain VideoStyleBase, so a subclass written to a Parcel comes back as
         * the base type; a null string read here throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): VideoStyleBase {
            return VideoStyleBase(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoStyleBase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoStyleBase> = Creator()
    }
}
