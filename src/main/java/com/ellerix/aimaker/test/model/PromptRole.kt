/*
 * Parcelable pairing a prompt with role names and an optimize flag.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcel
import android.os.Parcelable

data class PromptRole(
    var prompt:String,
    var role:MutableList<String> = mutableListOf(),
    var isOptimize:Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt)
        parcel.writeStringList(role)
        // Booleans travel as ints: 1 for true, 0 for false.
        parcel.writeInt(if (isOptimize) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromptRole> {
        /**
         * Reads in write order: prompt, role list, flag; the !! calls hold because writeToParcel
         * always writes a non-null prompt and role list.
         */
        override fun createFromParcel(parcel: Parcel): PromptRole {
            return PromptRole(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PromptRole?> {
            return arrayOfNulls(size)
        }
    }

}
