/*
 * Provides a base class whose subclasses declare properties backed by the app's default
 * SharedPreferences, using delegates from Delegates. Each delegate reads and writes under the
 * property name plus keySuffix. Strings, ints and booleans map to the matching typed preference,
 * while maps are stored as fastjson text and parsed back on each read. Every setter commits
 * synchronously.
 */
package app.prefs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.media.logd
import com.alibaba.fastjson.JSON
import com.ellerix.main.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Each delegate stores under the property name plus keySuffix, so renaming a property loses its
 * stored value.
 */
abstract class AppPreferences {
    /**
     * The preferences are fetched on first access, not at construction, so App.context only has to
     * be ready when a delegated property is first read or written.
     */
    private val preferencesLazy = lazy { PreferenceManager.getDefaultSharedPreferences(App.context) }
    val sharedPreferences: SharedPreferences
        get() = preferences

    private val preferences: SharedPreferences
        get() = preferencesLazy.value

    object Delegates {
        private class StringDelegate(private val default: String) :
            ReadWriteProperty<AppPreferences, String> {
            override fun getValue(thisRef: AppPreferences, property: KProperty<*>): String {
                // getString is nullable in the platform signature, so empty text covers a null
                // result, while a missing key gives default.
                return thisRef.preferences.getString(property.name + keySuffix, default) ?: ""
            }

            override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: String) {
                // commit() writes to disk before returning, so each assignment blocks the calling
                // thread, and its boolean result is ignored.
                thisRef.preferences.edit().putString(property.name + keySuffix, value).commit()
            }
        }

        private class IntDelegate(private val default: Int) : ReadWriteProperty<AppPreferences, Int> {
            override fun getValue(thisRef: AppPreferences, property: KProperty<*>): Int {
                return thisRef.preferences.getInt(property.name + keySuffix, default)
            }

            override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Int) {
                thisRef.preferences.edit().putInt(property.name + keySuffix, value).commit()
            }
        }

        private class BooleanDelegate(private val default: Boolean) : ReadWriteProperty<AppPreferences, Boolean> {
            override fun getValue(thisRef: AppPreferences, property: KProperty<*>): Boolean {
                return thisRef.preferences.getBoolean(property.name + keySuffix, default)
            }

            override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Boolean) {
                thisRef.preferences.edit().putBoolean(property.name + keySuffix, value).commit()
            }
        }

        /**
         * Each read returns a new mutable map, either parsed or copied from default, so changing a
         * result never alters default or the stored text until it is assigned back.
         */
        private class MapDelegate(private val default: Map<*, *>) : ReadWriteProperty<AppPreferences, Map<*, *>> {
            override fun getValue(thisRef: AppPreferences, property: KProperty<*>): Map<*, *> {
                val key = property.name + keySuffix
                val jsonStr = thisRef.preferences.getString(key, null)
                // The stored value is logged through logd() before parsing, even when missing
                val result: String = (jsonStr ?: "null").logd() ?: return default.toMutableMap()

                try {
                    // Parsing yields a map with fastjson's own key and value types, whatever types
                    // the default held, and a null result falls back to a copy of default.
                    val res = JSON.parseObject(result, Map::class.java)?.toMutableMap()
                    if (res != null) {
                        return res
                    }
                    return default.toMutableMap()

                } catch (e: Exception) {
                    // Malformed stored text is printed and swallowed, so the caller still gets a
                    // copy of default.
                    e.printStackTrace()
                }
                return default.toMutableMap()
            }

            override fun setValue(thisRef: AppPreferences, property: KProperty<*>, value: Map<*, *>) {
                val key = property.name + keySuffix
                // The whole map is serialized on every assignment, and nothing is merged with the
                // value already stored.
                val jsonStr: String? = JSON.toJSONString(value)
                // The map is stored as JSON, logged through logd(). getValue logs the stored text
                // again before parsing.
                val processed = (jsonStr ?: "null").logd()
                val editor = thisRef.preferences.edit()
                editor.putString(key, processed)
                editor.commit()
            }
        }

        fun preferenceString(defaultValue: String = ""): ReadWriteProperty<AppPreferences, String> {
            return StringDelegate(defaultValue)
        }

        fun preferenceInt(default: Int): ReadWriteProperty<AppPreferences, Int> {
            return IntDelegate(default)
        }

        fun preferenceBoolean(default: Boolean): ReadWriteProperty<AppPreferences, Boolean> {
            return BooleanDelegate(default)
        }

        fun preferenceMap(defaultValue: Map<*, *>): ReadWriteProperty<AppPreferences, Map<*, *>> {
            return MapDelegate(defaultValue)
        }
    }

    companion object {
        // Appended to each property name to form the preference key
        val keySuffix: String
            get() = KEY_SUFFIX


        private val KEY_SUFFIX = ""
    }
}
