/*
 * A named list of BGMDataBean entries, kept by @Keep through code shrinking.
 */
package com.ellerix.main.bean

import androidx.annotation.Keep

@Keep
open class BGMDataBeans : ArrayList<BGMDataBean>()
