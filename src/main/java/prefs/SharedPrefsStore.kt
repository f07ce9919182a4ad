/*
 * Wraps a private SharedPreferences file with nullable defaults and a chainable editor. Reads go
 * straight to the preferences, using the given default or, when it is null, false, 0 or 0f. Writes
 * are staged on an Editor and stored only after commit or applyChanges.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class SharedPrefsStore(context: Context, name: String) {
    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Each call makes a new Editor with its own pending changes, so puts on one are not stored by
     * another.
     */
    fun edit(): Editor = Editor(prefs)

    /** Every stored entry, key to value. */
    fun getAll(): Map<String, *> = prefs.all

    fun getString(key: String, default: String?): String? {
        val result = prefs.getString(key, default)
        // Empty strings count as absent: a stored "" returns default, so it can never be read
        // back.
        return if (TextUtils.isEmpty(result)) default else result
    }

    fun getBoolean(key: String, default: Boolean?): Boolean {
        return prefs.getBoolean(key, default ?: false)
    }

    fun getLong(key: String, default: Long?): Long {
        return prefs.getLong(key, default ?: 0L)
    }

    fun getInt(key: String, default: Int?): Int {
        return prefs.getInt(key, default ?: 0)
    }

    fun getFloat(key: String, default: Float?): Float {
        return prefs.getFloat(key, default ?: 0f)
    }

    /**
     * Unlike the other typed getters, a null default here can yield null.
     */
    fun getStringSet(key: String, default: Set<String>?): Set<String>? {
        return prefs.getStringSet(key, default)
    }

    class Editor(mSharedPreferences: SharedPreferences) {
        private val editor = mSharedPreferences.edit()

        /**
         * Each put returns this Editor so calls can be chained before commit or applyChanges.
         */
        fun putString(key: String, value: String?): Editor {
            editor.putString(key, value)
            return this
        }

        fun putBoolean(key: String, value: Boolean): Editor {
            editor.putBoolean(key, value)
            return this
        }

        fun putLong(key: String, value: Long): Editor {
            editor.putLong(key, value)
            return this
        }

        fun putInt(key: String, value: Int): Editor {
            editor.putInt(key, value)
            return this
        }

        fun putFloat(key: String, value: Float): Editor {
            editor.putFloat(key, value)
            return this
        }

        fun putStringSet(key: String, value: Set<String?>): Editor {
            editor.putStringSet(key, value)
            return this
        }

        /**
         * Android applies clear before the staged puts when storing, whatever order they were
         * called in.
         */
        fun clear(): Editor {
            editor.clear()
            return this
        }

        /**
         * Writes synchronously and reports success; applyChanges below stores asynchronously and
         * gives no result.
         */
        fun commit(): Boolean {
            return editor.commit()
        }

        fun applyChanges() {
            editor.apply()
        }
    }
}
