package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The preference delegates under the names AppPrefs uses; keys are the property names (AppPreferences.keySuffix appended). */
object PrefDelegates {

    fun stringPref(default: String = ""): ReadWriteProperty<AppPreferences, String> =
        AppPreferences.Delegates.preferenceString(default)

    fun intPref(default: Int): ReadWriteProperty<AppPreferences, Int> =
        AppPreferences.Delegates.preferenceInt(default)

    fun booleanPref(default: Boolean): ReadWriteProperty<AppPreferences, Boolean> =
        AppPreferences.Delegates.preferenceBoolean(default)

    /** A map stored as JSON (AppPreferences.Delegates.preferenceMap); T names the map type at the call site. */
    fun <T : Map<*, *>> mapPref(default: Map<*, *>): ReadWriteProperty<AppPreferences, Map<*, *>> =
        AppPreferences.Delegates.preferenceMap(default)

    /** A string that reads null until one has been stored; storing null removes it. */
    fun nullableStringPref(): ReadWriteProperty<AppPreferences, String?> =
        object : ReadWriteProperty<AppPreferences, String?> {
            override fun getValue(thisRef: AppPreferences, property: KProperty<*>): String? =
                thisRef.sharedPreferences.getString(property.name + AppPreferences.keySuffix, null)

            override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: String?) {
                val key = property.name + AppPreferences.keySuffix
                val editor = thisRef.sharedPreferences.edit()
                if (value == null) editor.remove(key) else editor.putString(key, value)
                editor.commit()
            }
        }
}
