package com.ellerix.main.fragment.maker

import com.ellerix.main.fragment.resource.FontFragment

/**
 * The path reaches the activity unchanged; nothing here checks it.
 */
internal fun FontFragment.applyCompletedFont(path: String) {
    mActivity.applyFontPath(path)
}
