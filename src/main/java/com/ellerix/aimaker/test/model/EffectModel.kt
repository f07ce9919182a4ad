/*
 * Holds one effect's settings and parcels them field by field. The Creator reads in exactly the
 * order writeToParcel writes, starting with the type flag.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class EffectModel(
    var type: Int?,
    var name: String?,
    var imageUrl: String?,
    var zipUrl: String?,
    var bg: String?,
    var fg: String?,
    var showName: String? = ""
) : Parcelable {
    class Creator : Parcelable.Creator<EffectModel> {
        override fun createFromParcel(source: Parcel): EffectModel {
            // Every string is read as nullable, so showName comes back null rather than its
            // default when null was written.
            return EffectModel(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<EffectModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Null flag (0), or 1 followed by the value
        writeInt((type ?: 0).let {
            if (type != null) {
                writeInt(1)
            }
            it
        })
        writeString(name)
        writeString(imageUrl)
        writeString(zipUrl)
        writeString(bg)
        writeString(fg)
        writeString(showName)
    }
}
