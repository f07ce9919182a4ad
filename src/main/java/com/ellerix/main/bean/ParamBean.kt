package com.ellerix.main.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ParamBean(
    @Json(name = "params")
    val params: Param?,
    @Json(name = "payload")
    val payload: Payload?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence marker
        if (params == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Param is written inline with no length prefix, so Param.CREATOR must read exactly
            // what Param.writeToParcel writes, or payload is misread.
            params.writeToParcel(dest, flags)
        }
        if (payload == null) {
            dest.writeInt(0)
            // Only the 0 marker is written here; the reader sees it and yields a null payload
            // without reading further.
            return
        }
        dest.writeInt(1)
        payload.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParamBean> {
        override fun createFromParcel(parcel: Parcel): ParamBean {
            return ParamBean(
                if (parcel.readInt() == 0) null else Param.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Payload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ParamBean?> {
            return arrayOfNulls(size)
        }
    }
}
