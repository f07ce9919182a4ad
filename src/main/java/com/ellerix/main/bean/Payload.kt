/*
 * Wraps an optional Param with a generator id and a callback URL. It uses the same Moshi key
 * mapping and presence-marker Parcel layout as Param. The Param is written inline with no length,
 * so the generator id marker is only read correctly if Param.CREATOR reads exactly what
 * Param.writeToParcel wrote.
 */
package com.ellerix.main.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Payload(
    @Json(name = "param")
    val param: Param?,
    @Json(name = "generator_id")
    val generatorId: Int?,
    @Json(name = "callback_url")
    val callbackUrl: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence marker
        if (param == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            param.writeToParcel(dest, flags)
        }
        if (generatorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(generatorId)
        }
        dest.writeString(callbackUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            // For example, a Payload with a null param and a generatorId of 7 reads the Ints 0, 1
            // and 7, then the URL string.
            return Payload(
                if (parcel.readInt() == 0) null else Param.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }
}
