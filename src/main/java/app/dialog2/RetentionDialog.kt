/*
 * A dialog shows either an offer to watch an ad or a "chance" message, depending on whether type
 * is not WATCH_AD_MAX and the stored ad-watch count is below the configured maximum. Each button
 * forwards to the Callback and logs the option chosen through EventReporter before closing.
 * dismiss also logs "Close" unless "No thanks" cleared reportClose first, so the close and
 * watch-ad buttons log both their own option and "Close".
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import org.koin.java.KoinJavaComponent
import app.media.EventReporter
import app.prefs.AppPrefs
import app.res.ResourceIdsD
import app.res.StringRes
import app.ui.binding.RetentionDialogBinding
import com.ellerix.main.config.AiConfig
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setVisible
import com.ellerix.main.view.dialog.WatchAdType

class RetentionDialog(
    context: Context,
    private val type: WatchAdType,
    private val listener: Callback
) : BaseViewBindingDialog<RetentionDialogBinding>(context) {
    /**
     * Resolved through Koin on the first prefs() call.
     */
    private val prefsLazy = KoinJavaComponent.inject<AppPrefs>(AppPrefs::class.java)
    /**
     * Only "No thanks" clears this; every other close path logs the "Close" option.
     */
    private var reportClose = true

    fun prefs(): AppPrefs {
        return prefsLazy.value
    }

    override fun createBinding(): RetentionDialogBinding {
        return RetentionDialogBinding.inflate(layoutInflater)
    }

    override fun dismiss() {
        super.dismiss()
        if (reportClose) {
            EventReporter.reportWithValue("Retention_Popup", "Option", "Close")
        }
    }

    public override fun initViews() {
        binding.btnClose.setOnClickListener {
            listener.onClose()
            dismiss()
        }
        binding.btnWatchAd.setOnClickListener {
            // The count is re-read on click. In the chance case the button only logs and closes,
            // and no callback runs.
            if (type != WatchAdType.WATCH_AD_MAX && prefs().adWatchCount < AiConfig.getWatchAdMaxCount()) {
                listener.onWatchAd()
                EventReporter.reportWithValue(
                    "Retention_Popup",
                    "Option",
                    "Ad"
                )
            } else {
                EventReporter.reportWithValue(
                    "Retention_Popup",
                    "Option",
                    "Chance"
                )
            }
            dismiss()
        }
        binding.btnNoThanks.setOnClickListener {
            listener.onLeave()
            // Must be cleared before dismiss, which reads it.
            reportClose = false
            dismiss()
        }
        if (type != WatchAdType.WATCH_AD_MAX && prefs().adWatchCount < AiConfig.getWatchAdMaxCount()) {
            binding.tvTitle.text = context.getString(StringRes.adTitle)
            binding.tvSubtitle.text = context.getString(StringRes.adMessage)
            binding.ivAd.setVisible()
        } else {
            binding.tvTitle.text = context.getString(StringRes.chanceTitle)
            binding.tvSubtitle.text = context.getString(StringRes.chanceMessage)
            binding.ivAd.gone()
        }
        window?.setWindowAnimations(ResourceIdsD.windowAnimation)
        // The dialog sizes to its content in both directions.
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    interface Callback {
        fun onClose()
        /** "No thanks": the user leaves the offer (the callers report it as "Leave"). */
        fun onLeave()
        /** Only offered below WATCH_AD_MAX; the purchase pages open the dialog at the max. */
        fun onWatchAd() {}
    }
}
