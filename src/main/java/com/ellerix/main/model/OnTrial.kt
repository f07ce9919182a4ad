/*
 * Holds three integers; @Keep asks code shrinkers to keep the class under its name.
 */
package com.ellerix.main.model

import androidx.annotation.Keep

@Keep
data class OnTrial(val a:Int,val b:Int,val c:Int) {
}
