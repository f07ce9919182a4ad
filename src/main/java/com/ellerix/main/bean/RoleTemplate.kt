/*
 * Parcelable data class for a role template, so instances can travel between Android components
 * through a Parcel. The parcel constructor and writeToParcel must handle the fields in the same
 * order. The helper methods turn the numeric age, gender and type codes into localized labels
 * through the App context. They also pick which image URL and display name to show.
 */
package com.ellerix.main.bean

import android.os.Parcel
import android.os.Parcelable
import app.res.StringRes
import com.ellerix.main.App

data class RoleTemplate(
    val image: String?,
    var gender: Int,
    val generate_image: String?,
    val created_at: String?,
    var type: Int,
    val size: String?,
    val updated_at: String?,
    var name: String?,
    val style: String?,
    val id: Int,
    val prompt: String?,
    var is_star: Boolean,
    var age: Int,
    ) : Parcelable {
    /**
     * Declared in the body, so equals, hashCode, copy and parcelling all ignore it, and it is
     * empty again after a parcel round trip.
     */
    var ariaName: String = ""
    /**
     * Builds a placeholder with empty strings, id 0 and not starred, keeping only the three codes.
     */
    constructor(gender: Int, age: Int, type: Int) : this("", gender, "", "", type,
        "", "", "", "", 0, "", false, age)

    /**
     * Reads values in exactly the order writeToParcel writes them, and any nonzero int becomes
     * is_star true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    /**
     * If this order differs from the parcel constructor, later fields are read into the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeInt(gender)
        parcel.writeString(generate_image)
        parcel.writeString(created_at)
        parcel.writeInt(type)
        parcel.writeString(size)
        parcel.writeString(updated_at)
        parcel.writeString(name)
        parcel.writeString(style)
        parcel.writeInt(id)
        parcel.writeString(prompt)
        parcel.writeInt(if (is_star) 1 else 0)
        parcel.writeInt(age)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RoleTemplate> {
        override fun createFromParcel(parcel: Parcel): RoleTemplate {
            return RoleTemplate(parcel)
        }

        override fun newArray(size: Int): Array<RoleTemplate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Age codes 1–3 map to their own labels, and any other value, such as 0, returns the unknown
     * label.
     */
    fun getAgeName(): String {
        when (age) {
            1 -> {
                return App.instance.context().getString(StringRes.ageOne)
            }
            2 -> {
                return App.instance.context().getString(StringRes.ageTwo)
            }
            3 -> {
                return App.instance.context().getString(StringRes.ageThree)
            }
            else -> {}
        }
        return App.instance.context().getString(StringRes.unknown)
    }

    /**
     * Only gender codes 1 and 2 have labels, and any other code returns unknown.
     */
    fun getGenderName(): String {
        when (gender) {
            1 -> {
                return App.instance.context().getString(StringRes.genderOne)
            }
            2 -> {
                return App.instance.context().getString(StringRes.genderTwo)
            }
            else -> {}
        }
        return App.instance.context().getString(StringRes.unknown)
    }

    /**
     * Only type codes 1 and 2 have labels, and any other code returns unknown.
     */
    fun getTypeName(): String {
        when (type) {
            1 -> {
                return App.instance.context().getString(StringRes.typeOne)
            }
            2 -> {
                return App.instance.context().getString(StringRes.typeTwo)
            }
            else -> {}
        }
        return App.instance.context().getString(StringRes.unknown)
    }
    fun getImageUrl():String{
        // A non-empty generate_image wins, while an empty generate_image falls back to image, and
        // if both are null the result is "".
        if (generate_image != null && !generate_image.isNullOrEmpty()) {
            return generate_image
        }
        return image ?: ""
    }
    fun getShowName():String{
        // A non-empty ariaName wins, then name, and an empty string is returned when name is null.
        return ariaName.ifEmpty { name ?: "" }
    }
}
