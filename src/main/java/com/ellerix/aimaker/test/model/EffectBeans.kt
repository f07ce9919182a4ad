/*
 * Makes a list of effect beans Parcelable as one object. writeToParcel hands the whole list to
 * writeTypedList, and the Creator builds a fresh list by reading it back with EffectBean's
 * Creator.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class EffectBeans : ArrayList<EffectBean>(), Parcelable {
    class Creator : Parcelable.Creator<EffectBeans> {
        override fun createFromParcel(source: Parcel): EffectBeans {
            // The items follow their count, as writeTypedList wrote them
            return EffectBeans().apply { source.readTypedList(this, EffectBean.CREATOR) }
        }

        override fun newArray(size: Int): Array<EffectBeans?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectBeans> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each element is written through its own writeToParcel.
        dest.writeTypedList(this)
    }
}
