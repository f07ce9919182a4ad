/*
 * Turns integer age, type and gender codes into localized strings read through App.instance; any
 * unhandled code yields the shared unknown string. The JVM name exposes these top-level functions
 * to Java as static members of RoleTemplateResponseKt.
 */
@file:JvmName("RoleTemplateResponseKt")

package com.ellerix.main.bean

import com.ellerix.main.App

import app.res.StringRes

fun getAgeName(age: Int): String {
    return when (age) {
        1 -> {
            App.instance.getString(StringRes.ageOne)
        }
        2 -> {
            App.instance.getString(StringRes.ageTwo)
        }
        3 -> {
            App.instance.getString(StringRes.ageThree)
        }
        else -> {
            App.instance.getString(StringRes.unknown)
        }
    }
}
/**
 * Only 1 and 2 are named here, so a type of 3 returns unknown, unlike age 3.
 */
fun getTypeName(type: Int): String {
    return when (type) {
        1 -> {
            App.instance.getString(StringRes.typeOne)
        }
        2 -> {
            App.instance.getString(StringRes.typeTwo)
        }
        else -> {
            App.instance.getString(StringRes.unknown)
        }
    }
}

fun getGenderName(gender: Int): String {
    return when (gender) {
        1 -> {
            App.instance.getString(StringRes.genderOne)
        }
        2 -> {
            App.instance.getString(StringRes.genderTwo)
        }
        else -> {
            App.instance.getString(StringRes.unknown)
        }
    }
}
