/*
 * Holds image request settings (alchemy flag, model id, image count, preset style, optional
 * guidance scale, seed and elements) and flattens them to a Parcel. Every field has a default, so
 * callers can override only the values they need. Nullable fields are written as a 0/1 presence
 * int followed by the value, and createFromParcel reads them back in the identical order.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

open class LeonardoBean(
    val alchemy: Boolean = true,
    val modelId: String = "d69c8273-6b17-4a30-a13e-d6637ae1c644",
    val num_images: Int = 1,
    val presetStyle: String = "ANIME",
    val guidance_scale: Int? = null,
    val seed: Long? = null,
    val elements: List<ElementBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (alchemy) 1 else 0)
        parcel.writeString(modelId)
        parcel.writeInt(num_images)
        parcel.writeString(presetStyle)

        if (guidance_scale==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(guidance_scale)
        }
        // Example: seed = 42 writes 1 then 42L; seed = null writes only 0, and the reader then
        // skips readLong.
        if (seed==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(seed)
        }

        if (elements==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(elements.size)
            for (bean in elements){
                // writeParcelable stores each element's class name before its fields; the reader
                // resolves it with LeonardoBean's class loader.
                parcel.writeParcelable(bean,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeonardoBean> {
        override fun createFromParcel(parcel: Parcel): LeonardoBean {
            // The !! on readString holds because modelId and presetStyle are non-null and always
            // written.
            return LeonardoBean(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ElementBean>(size)
                    for (i in 0 until size){
                        list.add(parcel.readParcelable(LeonardoBean::class.java.classLoader)!!)
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<LeonardoBean?> {
            return arrayOfNulls(size)
        }
    }

}
