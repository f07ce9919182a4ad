/*
 * Keeps one loaded app-open ad ready for reuse. init stores the ad unit id, and the inner AdLoader
 * reads it in AppOpenAd.load, so init has to run before loadAd. AdLoader holds the ad, its load
 * time and an in-flight flag; the load callbacks update all three.
 */
package app.media

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class OpenScreenAdUtil {

    /**
     * Created together with the outer instance; being an inner class, it reads that instance's
     * adId.
     */
    val adLoader = AdLoader()

    private var adId = ""

    companion object {
        const val CACHE_HOURS = 8
    }

    fun init(
        application: Application,
        adId: String
    ) {
        Log.d("OpenScreenAdUtil","init: 开屏广告初始化")
        this.adId = adId
    }

    inner class AdLoader {

        private var loadTime: Long = 0 //广告加载的时间

        private var isLoadingAd = false //是否正在加载

        private var appOpenAd: AppOpenAd? = null

        fun loadAd(context: Context) {
            Log.d("OpenScreenAdUtil","isLoadingAd 1")
            //正在加载或者广告可用则不加载
            if (isLoadingAd || isAdAvailable()) {
                return
            }
            Log.d("OpenScreenAdUtil","isLoadingAd 2")
            // Set before the asynchronous load, so a second call made before either callback runs
            // returns early instead of starting a duplicate request.
            isLoadingAd = true
            //创建广告请求对象
            val request = AdRequest.Builder().build()
            //加载广告，加载成功后保存广告
                AppOpenAd.load(
                    context,
                    Logger.logWithTag(adId, "OpenScreenAdUtil"),
                    request,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        /**
                         * 广告成功加载回调[ad]
                         */
                        override fun onAdLoaded(ad: AppOpenAd) {
                            Log.d("OpenScreenAdUtil","Ad was loaded. ad = $ad")
                            //记录广告
                            appOpenAd = ad
                            //取消加载状态
                            isLoadingAd = false
                            //更新时间
                            loadTime = Date().time
                        }

                        /**
                         * 广告加载失败回调[loadAdError]
                         */
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // On failure, any earlier ad and its load time stay as they were; only
                            // the flag is cleared, so the next loadAd can retry.
                            Log.d("OpenScreenAdUtil",loadAdError.message)
                            //取消加载状态
                            isLoadingAd = false
                        }
                    })
        }

        /**
         * 广告是否可用
         * 广告存在并且在4小时之内加载
         */
        fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadedWithin(4L)
        }

        /**
         * 广告是否在n小时内加载的
         */
        private fun wasLoadedWithin(numHours: Long): Boolean {
            val currentTime = Date().time
            // Example: 4 * 3600 * 1000 = 14,400,000 ms, so an ad loaded 14,400,001 ms ago is no
            // longer available; while loadTime is still 0, the result is false.
            return (currentTime - loadTime) < (numHours * 3600 * 1000)
        }

    }
}
