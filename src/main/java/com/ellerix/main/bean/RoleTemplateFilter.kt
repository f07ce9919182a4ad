/*
 * Mutable parcelable holder for the age, gender and type filter codes.
 */
package com.ellerix.main.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RoleTemplateFilter(
    var age: Int,
    var gender: Int,
    var type: Int
) : Parcelable
