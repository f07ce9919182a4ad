/*
 * Holds an optional Alignment that code outside this class can read but not replace.
 */
package com.ellerix.myapplication

import androidx.annotation.Keep

@Keep
class AudioBean {
    var alignment: Alignment? = null
        get() = field
        private set(value) {
            field = value
        }

}
