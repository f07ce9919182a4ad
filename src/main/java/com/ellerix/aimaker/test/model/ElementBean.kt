/*
 * Parcels an element's akUUID and weight in that order, and the Creator reads them back the same
 * way. They default to an empty string and 1.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

open class ElementBean(val akUUID: String = "",val weight: Int = 1) : Parcelable {
    class Creator : Parcelable.Creator<ElementBean> {
        override fun createFromParcel(source: Parcel): ElementBean {
            // The Creator always builds a plain ElementBean, so fields a subclass adds are not
            // carried through a parcel.
            return ElementBean(source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<ElementBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<ElementBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)  = with(dest) {
        writeString(akUUID)
        writeInt(weight)
    }
}
