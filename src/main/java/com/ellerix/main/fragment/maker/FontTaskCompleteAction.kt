package com.ellerix.main.fragment.maker

/**
 * The path reaches the activity unchanged; nothing here checks it.
 */
internal fun FontFragment.applyCompletedFont(path: String) {
    mActivity.applyFontPath(path)
}
