package com.ellerix.main.activity

import app.media.InterstitialAdManager

/** Keeps the path of the font file that finished downloading as the font to use. */
fun MainActivity.applyFontPath(path: String) {
    appPrefs.cacheFontFile = path
}

/** The interstitial shown before a generation started from the main screen's tabs. */
fun MainActivity.getDialogManager(): InterstitialAdManager? = InterstitialAdManager()
