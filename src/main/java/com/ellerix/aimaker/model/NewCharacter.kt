package com.ellerix.aimaker.model

import android.os.Parcel
import android.os.Parcelable

data class NewCharacter(
    val age: String?,
    val category: String?,
    val dressing: String?,
    val eye_color: String?,
    val gender: String?,
    val hair_color: String?,
    val hair_style: String?,
    val is_human: Boolean?,
    val name: String?,
    val other: String?,
    val shoe: String?,
    var index: Int?,
    val skin_color: String?
): Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; each nullable Boolean or Int has a presence
     * flag first, so both sides must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    /**
     * Only an empty string gives 1; null or any other text gives 2.
     */
    fun getAgeInt(): Int {
        return if (age == "") {
            1
        } else {
            2
        }
    }

    /**
     * Null counts as not human, giving 2.
     */
    fun getCategoryInt(): Int {
        // 1是人  2是其他
        return if (is_human == true) {
            1
        } else {
            2
        }
    }

    /**
     * Only exact lowercase "male" gives 1; null or "Male" gives 2.
     */
    fun getGenderInt(): Int {
        // 1是男  2是女
        return if (gender == "male") {
            1
        } else {
            2
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(age)
        parcel.writeString(category)
        parcel.writeString(dressing)
        parcel.writeString(eye_color)
        parcel.writeString(gender)
        parcel.writeString(hair_color)
        parcel.writeString(hair_style)
        // Flag 0 means null with no value after it; false writes 1 then 0.
        parcel.writeInt(if (is_human != null) 1 else 0)
        if (is_human != null) {
            parcel.writeInt(if (is_human) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(other)
        parcel.writeString(shoe)
        // A local copy lets the mutable index smart-cast to Int.
        val index = index
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        parcel.writeString(skin_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCharacter> {
        override fun createFromParcel(parcel: Parcel): NewCharacter {
            return NewCharacter(parcel)
        }

        override fun newArray(size: Int): Array<NewCharacter?> {
            return arrayOfNulls(size)
        }
    }

}
