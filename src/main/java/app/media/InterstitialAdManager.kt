package app.media

/**
 * Interstitial ad shown before some generations and playbacks. The Google Mobile Ads SDK is not
 * part of this build, so no ad ever loads: [showAd] finds none and goes straight on with
 * [showAd]'s onDismiss, as the app does on a device where the ad fails to load.
 */
class InterstitialAdManager {

    /** Told when a load starts, so a screen can show its loading state. */
    interface AdLoadListener {
        fun onLoadingStart() {}

        /** A load began; the screens show their loading state. */
        fun loadStart() {}

        /** An ad is ready to show. */
        fun loadSuccess() {}

        /** No ad could be loaded. */
        fun loadFail() {}
    }

    private var listener: AdLoadListener? = null
    private var scene: String = ""
    private var loaded = false

    /** Starts loading an ad for [scene]; [listener] hears when loading starts. */
    fun loadAd(listener: AdLoadListener, scene: String = "") {
        this.listener = listener
        this.scene = scene
        Logger.log("interstitial load, scene = $scene", "InterstitialAdManager")
        listener.onLoadingStart()
        listener.loadStart()
        loaded = false
        listener.loadFail()
    }

    fun isLoaded(): Boolean = loaded

    /** Shows the loaded ad for [scene] and calls [onDismiss] once it is closed, or at once if none. */
    fun showAd(scene: String = this.scene, onDismiss: () -> Unit) {
        Logger.log("interstitial show, scene = $scene, loaded = $loaded", "InterstitialAdManager")
        onDismiss()
    }
}
