/*
 * Shows a not-enough-coins dialog whose message names the price, with a buy button that runs the
 * caller's listener and an optional button that plays a rewarded ad. Callers open it with
 * show(type, price), which records the action type used to tag the EventReporter reports. Each
 * close sends one report: Purchase from tvOk, or Other from any other dismiss while isPending
 * stays true. The ad path picks the ad source by the concrete activity type, credits coins through
 * IntegralViewModel and opens WatchAdDialog on a non-null result.
 */
package app.voice

import app.dialog2.BaseViewBindingDialog
import app.dialog2.WatchAdDialog
import app.events2.ActionType
import app.media.EventReporter
import app.media.Logger
import app.ui.binding.ThreeImageItemBinding
import android.text.Html
import app.res.StringRes
import com.ellerix.main.utils.setVisible
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.activity.role.CreateRoleActivity
import com.ellerix.main.bean.AdvertisingSpaceInfo
import com.ellerix.main.viewmodel.IntegralViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.utils.setClick
import resources.ResourceIds

/**
 * 金币不足提示对话框：可选择购买（tvOk）或观看广告领取金币（tvGive）。
 *
 * 未经购买入口关闭时，[dismiss] 会按“关闭”上报 `No_Coins_Popup`。
 */
class CoinRewardDialog(
    val activity: BaseActivity<*>,
    val createVideoBean: CreateVideoBean,
    val showGiveOption: Boolean = false,
    val listener: () -> Unit
) : BaseViewBindingDialog<ThreeImageItemBinding>(activity) {
    /**
     * The use the coins are missing for, set by show(type, price); while null, dismiss() and the
     * purchase button report nothing.
     */
    private var pendingType: ActionType? = null
    /**
     * Only tvOk clears this before it dismisses, so a purchase is not reported a second time as a
     * close; every other route into dismiss leaves it true.
     */
    var isPending = true

    override fun dismiss() {
        if (isPending) {
            pendingType?.let { reportNoCoins(it, true) }
        }
        super.dismiss()
    }

    override fun createBinding() = ThreeImageItemBinding.inflate(layoutInflater)


    // 显示弹窗：所需金币数，是否可看广告领取
    fun show(type: ActionType, price: Int) {
        Logger.d("type = ${type}")
        pendingType = type
        super.show()
        // For example, price 50 fills the template with "50 " plus the coins unit string, wrapped
        // in a font color tag that Html.fromHtml renders as colored text.
        binding.tvContent.text = Html.fromHtml(context.getString(StringRes.VIDEO_COINS_TEMPLATE, "<font color='#FF522D'>$price " + context.getString(StringRes.COINS_UNIT) + "</font>"))
        binding.tvGive.setVisible(showGiveOption)
    }

    /**
     * isCancel 为 true 时按关闭（Other）上报，否则按购买（Purchase）上报。
     */
    private fun reportNoCoins(type: ActionType, isCancel: Boolean) {
        if (isCancel) {
            EventReporter.reportWithValue("No_Coins_Popup", "Option", "Other")
            if (type == ActionType.CREATE_VIDEO) {
                EventReporter.reportWithValue("Video_Creation_Coins_Show", "Option", "Other")
            }
            return
        }
        // Both branches report Purchase to No_Coins_Popup, and only CREATE_VIDEO adds the
        // Video_Creation_Coins_Show event, which mirrors the close path above.
        when (type) {
            ActionType.CREATE_VIDEO -> {
                EventReporter.reportWithValue("No_Coins_Popup", "Option", "Purchase")
                EventReporter.reportWithValue("Video_Creation_Coins_Show", "Option", "Purchase")
                return
            }
            else -> {
                EventReporter.reportWithValue("No_Coins_Popup", "Option", "Purchase")
                return
            }
        }
    }

    private fun showWatchAdDialog() {
        WatchAdDialog(activity, AdvertisingSpaceInfo("-1", 0, 0, 0), false) {
        }.show()
    }

    override fun initViews() {
        window?.attributes?.width = dimensionPixelOffset(ResourceIds.dialogWidthRes)
        binding.ivClose.setClick {
            dismiss()
        }

        binding.tvOk.setClick {
            isPending = false
            pendingType?.let { reportNoCoins(it, false) }
            listener()
            dismiss()
        }
        binding.tvGive.setClick {
            // The Ads event is sent first, and the dismiss() that follows still sees isPending as
            // true, so No_Coins_Popup is also reported as Other on this path.
            EventReporter.reportWithValue("Video_Creation_Coins_Show", "Option", "Ads")

            dismiss()
            // Only AiMakerActivity and CreateRoleActivity start an ad; for any other activity the
            // tap just closes the dialog.
            when (activity) {
                is AiMakerActivity -> {
                    // When mediaHolder is null, no ad is shown. In the reward callback, loading
                    // stays visible while the AD_WATCH_GET_COIN credit is reported and is hidden
                    // whatever the result; a non-null result opens WatchAdDialog on the UI thread.
                    activity.mediaHolder?.showAd {
                        Logger.d("获得奖励")
                        activity.showLoading()
                        ViewModelProvider(activity)[IntegralViewModel::class.java].reportIntegral(
                            ActionType.AD_WATCH_GET_COIN
                        ) {
                            if (it != null) {
                                activity.runOnUiThread {
                                    showWatchAdDialog()
                                }
                            }
                            activity.hideLoading()
                        }

                    }
                }

                is CreateRoleActivity -> {
                    // Same flow as above, but using the activity's rewardedAd instead of
                    // mediaHolder.
                    activity.rewardedAd?.showAd {
                        Logger.d("获得奖励")
                        activity.showLoading()
                        ViewModelProvider(activity)[IntegralViewModel::class.java].reportIntegral(
                            ActionType.AD_WATCH_GET_COIN
                        ) {
                            if (it != null) {
                                activity.runOnUiThread {
                                    showWatchAdDialog()
                                }
                            }
                            activity.hideLoading()
                        }

                    }

                }
            }

        }
    }
}
