package com.ellerix.main.fragment.maker

import com.ellerix.main.activity.MainActivity
import com.ellerix.main.fragment.resource.FontFragment

/**
 * Never returns normally: code after a call to this is unreachable.
 */
internal fun FontFragment.checkFontCacheDir() {
    (requireActivity() as MainActivity).cacheDir.absolutePath
    // This path always ends in a failure after reading the cache directory.
    throw NullPointerException()
}
