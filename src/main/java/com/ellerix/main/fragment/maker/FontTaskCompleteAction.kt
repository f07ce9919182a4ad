/*
 * Hands a finished font's path to applyFontPath on the host activity, which must be a
 * MainActivity.
 */
package com.ellerix.main.fragment.maker

import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.applyFontPath
import com.ellerix.main.fragment.resource.FontFragment

internal fun FontFragment.applyCompletedFont(path: String) {
    (requireActivity() as MainActivity).applyFontPath(path)
}
