package app.media

/**
 * Rewarded ad that pays coins once watched to the end. The Google Mobile Ads SDK is not part of
 * this build, so no ad ever loads and no reward is granted: [showAd] logs and returns without
 * calling onReward, as on a device where the ad fails to load.
 */
class RewardedAdManager {

    private var loaded = false

    /** Starts loading a rewarded ad; [listener] hears when loading starts. */
    fun loadAd(listener: InterstitialAdManager.AdLoadListener) {
        Logger.log("rewarded load", "RewardedAdManager")
        listener.onLoadingStart()
        listener.loadStart()
        loaded = false
        listener.loadFail()
    }

    fun isLoaded(): Boolean = loaded

    /** Shows the loaded ad and calls [onReward] when the user has earned the reward. */
    fun showAd(onReward: () -> Unit) {
        Logger.log("rewarded show, loaded = $loaded", "RewardedAdManager")
        if (loaded) onReward()
    }
}
