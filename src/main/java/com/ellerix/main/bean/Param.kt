/*
 * Holds one generation request's settings, mapped to snake_case JSON keys by Moshi and written to
 * a Parcel field by field. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order. Payload and ParamBean write a Param inline and read their next fields straight after it.
 */
package com.ellerix.main.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Param(
    @Json(name = "model")
    val model: String?,
    @Json(name = "prompt")
    val prompt: String?,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "enhance_prompt")
    val enhancePrompt: Boolean?,
    @Json(name = "aspect_ratio")
    val aspectRatio: String?,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "first_frame_image")
    val firstFrameImage: String? = null,
    @Json(name = "images")
    val images: List<String>? = null
) : Parcelable {

    /**
     * Fields are written in declaration order. writeString and writeStringList record null
     * themselves, so only the Int and the Boolean need explicit markers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(model)
        dest.writeString(prompt)
        // Nullable values are preceded by a 0/1 presence marker
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        if (enhancePrompt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an Int: true writes marker 1 then 1, and false writes
            // marker 1 then 0.
            dest.writeInt(if (enhancePrompt) 1 else 0)
        }
        dest.writeString(aspectRatio)
        dest.writeString(image)
        dest.writeString(firstFrameImage)
        dest.writeStringList(images)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel): Param {
            // Arguments are read by position in write order. For duration, the Ints 1 then 30 give
            // 30, while a lone 0 gives null and no second Int is read.
            return Param(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Param?> {
            return arrayOfNulls(size)
        }
    }
}
