/*
 * Shows a prompt when the user has too few coins for an AI creation, offering to buy coins through
 * the caller's listener or to watch an ad for free coins. showFor is the entry point: it either
 * skips the dialog and calls the listener at once, or shows it, stores the kind in type, fills the
 * message with the coin count and sends an analytics event. The click handlers from initViews
 * later read type for the purchase report. They also share the reportOnDismiss flag with dismiss,
 * so a purchase is not counted as a plain close.
 */
package app.dialog2

import android.app.Activity
import android.text.Html
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.bean.AdvertisingSpaceInfo
import com.ellerix.main.utils.setClick
import app.res.StringRes
import resources.ResourceIds
import app.media.EventReporter
import app.media.Logger
import app.events2.ActionType
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.ui.binding.ThreeImageItemBinding

class CoinsPopupDialog(val mActivity: Activity, val listener: () -> Unit) : BaseViewBindingDialog<ThreeImageItemBinding>(mActivity) {
    private var type = CreateKind.Kind.CREATE_VIDEO
    /**
     * Only the purchase button clears this flag, and nothing sets it back, so after a purchase no
     * later dismiss of this instance sends the close report.
     */
    private var reportOnDismiss = true

    override fun dismiss() {
        if (reportOnDismiss)
            EventReporter.reportWithValue("AI_Writing_Coins_Show", "Option", "Other")
        super.dismiss()
    }

    override fun initViews() {
        window?.attributes?.width = dimensionPixelOffset(ResourceIds.popupWidth)
        // Close icon: the Other report for the no-coins popup is sent first, then dismiss adds the
        // Other report for the coins show event, because the flag is still true.
        binding.ivClose.setClick {
            EventReporter.reportWithValue("No_Coins_Popup", "Option", "Other")
            dismiss()
        }

        binding.tvOk.setClick {
            EventReporter.reportWithValue("No_Coins_Popup", "Option", "Purchase")
            // The flag is cleared before dismiss so that the Other report there is skipped; the
            // listener runs before the dialog closes, and the report for the kind follows
            // afterwards.
            reportOnDismiss = false
            listener.invoke()
            dismiss()

            reportGetCoinsEvent()
        }

        binding.tvGive.setClick {
            EventReporter.reportWithValue("AI_Writing_Coins_Show", "Option", "Ads")
            // The flag is still true here, so this dismiss also sends the Other report after the
            // Ads one. The ad then runs on the host activity after the dialog has closed, and
            // hosts other than the two below get no ad.
            dismiss()

            //点击免费领取按钮
            when (mActivity) {
                is MainActivity -> {
                    val mRewardedAdManager = mActivity.getRewardedAdFromHome()
                    mRewardedAdManager?.showAd {
                        Logger.log("获得奖励")
                        mActivity.showLoading()
                        // After the ad, coins are requested; a non-null result opens WatchAdDialog
                        // through runOnUiThread, and the loading indicator is hidden either way.
                        mActivity.integralModel().operateIntegral(
                            ActionType.AD_WATCH_GET_COIN
                        ) {
                            if (null != it)
                                mActivity.runOnUiThread{
                                    WatchAdDialog(
                                        activity = mActivity,
                                        info = AdvertisingSpaceInfo("-1", 0, 0, 0),
                                        finishOnClose = false
                                    ) {

                                    }.show()
                                }

                            mActivity.hideLoading()
                        }
                    }
                }

                is AiCreateInputActivity -> {
                    val mInterstitialAd = mActivity.interstitialAd

                    // Same flow as the main-screen branch, but with the activity's interstitial ad
                    // and its own integral view model; a null ad means nothing is shown and no
                    // coins are requested.
                    mInterstitialAd?.showAd {
                        Logger.log("获得奖励")
                        mActivity.showLoading()
                        mActivity.getIntegralViewModel().operateIntegral(
                            ActionType.AD_WATCH_GET_COIN
                        ) {
                            if (null != it)
                                mActivity.runOnUiThread {
                                    WatchAdDialog(
                                        activity = mActivity,
                                        info = AdvertisingSpaceInfo("-1", 0, 0, 0),
                                        finishOnClose = false
                                    ) {

                                    }.show()
                                }

                            mActivity.hideLoading()
                        }
                    }

                }
            }

        }
    }

    override fun createBinding(): ThreeImageItemBinding {
        return ThreeImageItemBinding.inflate(layoutInflater)
    }

    fun showPrompt(type: CreateKind.Kind, s: Int) = showFor(type, s)

    fun showFor(type: CreateKind.Kind, s: Int) {
        // The dialog appears only for a logged-in user creating a video. In every other case the
        // listener runs at once, and runCatching swallows any exception it throws.
        if (!UserInfoStore.isLogin() || (type != CreateKind.Kind.CREATE_VIDEO)) {
            runCatching { listener.invoke() }
            return
        }

        super.show()
        Logger.log("type = $type")
        // type is stored here so the click handlers and reportNoCoinsEvent read the kind of this
        // call.
        this.type = type
        when (type) {
            CreateKind.Kind.CREATE_VIDEO -> {
                Logger.log("UserManager.isCreateVideoFirst() = ${UserInfoStore.isCreateVideoFirst()}")
                // Example: s = 30 fills the template with the colored text 30 followed by the
                // coins unit. The first-video branch calls setCreateVideoFirst, then passes the
                // per-character video price and the count without a unit.
                if (!UserInfoStore.isCreateVideoFirst()) {
                    binding.tvContent.text = Html.fromHtml(
                        context.getString(
                            StringRes.VIDEO_COINS_TEMPLATE,
                            "<font color='#FF522D'>${s} " + context.getString(StringRes.COINS_UNIT) + "</font>"
                        )
                    )
                } else {
                    UserInfoStore.setCreateVideoFirst()
                    binding.tvContent.text = Html.fromHtml(
                        context.getString(
                            StringRes.VIDEO_FIRST_COINS,
                            "${AiMakerConfigCache.getCreateVideoCharPrice()}",
                            "<font color='#FF522D'>${s} </font>"
                        )
                    )
                }
            }

            CreateKind.Kind.CREATE_ARTICLE -> {
                binding.tvContent.text = Html.fromHtml(
                    context.getString(
                        StringRes.ARTICLE_COINS_TEMPLATE,
                        "<font color='#FF522D'>${s} " + context.getString(StringRes.COINS_UNIT) + "</font>"
                    )
                )
            }

            CreateKind.Kind.CREATE_STORY -> {
                binding.tvContent.text = Html.fromHtml(
                    context.getString(
                        StringRes.STORY_COINS_TEMPLATE,
                        "<font color='#FF522D'><b>${s} " + context.getString(StringRes.COINS_UNIT) + "</b></font>"
                    )
                )
            }

            else -> {
            }
        }
        // For a video the count is sent as a string, so s = 30 is reported as Coins = 30.
        reportNoCoinsEvent(s)
    }

    /**
     * Only the purchase click calls this, so it reads the type stored by the last showFor; if
     * showFor has not run, type is still the initial video kind.
     */
    private fun reportGetCoinsEvent() {
        when (type) {
            CreateKind.Kind.CREATE_VIDEO -> {
                EventReporter.reportEvent("Video_Creation_Get_Coins")
            }

            CreateKind.Kind.CREATE_ARTICLE -> {
                EventReporter.reportEvent("Article_Rewriting_Get_Coins")
            }

            CreateKind.Kind.CREATE_STORY -> {
                EventReporter.reportWithValue("No_Coins_Popup", "Option", "Purchase")
                EventReporter.reportWithValue("AI_Writing_Coins_Show", "Option", "Purchase")
            }

            else -> {
            }
        }
    }

    private fun reportNoCoinsEvent(s: Int) {
        when (type) {
            CreateKind.Kind.CREATE_VIDEO -> {
                EventReporter.reportWithValue("Video_Creation_No_Coins", "Coins", "$s")
            }

            CreateKind.Kind.CREATE_ARTICLE -> {
                EventReporter.reportEvent("Article_Rewriting_No_Coins")
            }

            CreateKind.Kind.CREATE_STORY -> {
                EventReporter.reportWithValue("No_Coins_Popup", "Source", "Story")
            }

            else -> {
            }
        }
    }

}
