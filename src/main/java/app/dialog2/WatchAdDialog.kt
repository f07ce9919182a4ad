/*
 * Shows one of three ad prompts, chosen by the type that info reports: a success notice, an offer
 * to watch an ad within the daily limit, or a notice that the limit is reached. initViews fills
 * the shared layout for the chosen type, and the two prompt types also send an analytics event.
 * Every button and the close icon go through the overridden dismiss, which then runs the listener
 * set by setOnDismissListener. Only the within-limit button runs onConfirm.
 */
package app.dialog2

import android.app.Activity
import android.view.ViewGroup
import app.media.EventReporter
import app.prefs.AppPrefs
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.ConstraintTwoImageThreeTextBinding
import com.ellerix.main.bean.AdvertisingSpaceInfo
import com.ellerix.main.utils.formatHighlight
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.view.dialog.WatchAdType
import org.koin.java.KoinJavaComponent
import resources.ResourceIds

class WatchAdDialog(private val activity: Activity, private val info: AdvertisingSpaceInfo, private val finishOnClose: Boolean = false, private val onConfirm: () -> Unit) : BaseViewBindingDialog<ConstraintTwoImageThreeTextBinding>(activity) {
    /**
     * Resolved lazily from Koin on first use, which here is the success branch.
     */
    private val appPrefs: AppPrefs by KoinJavaComponent.inject<AppPrefs>(AppPrefs::class.java)

    private var onDismiss: () -> Unit = {}
    /**
     * Returns the dialog itself for chaining; the default no-op listener lets dismiss call
     * onDismiss unconditionally.
     */
    fun setOnDismissListener(listener: () -> Unit) = apply { onDismiss = listener }

    override fun dismiss() {
        super.dismiss()
        onDismiss()
    }

    override fun createBinding(): ConstraintTwoImageThreeTextBinding {
        return ConstraintTwoImageThreeTextBinding.inflate(layoutInflater)
    }

    override fun show() {
        super.show()
    }

    override fun initViews() {
        window?.apply {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = dimensionPixelOffset(ResourceIds.x540)
        }

        binding.ivClose.setClick {
            dismiss()
        }

        // A statement when with no else: a type outside these three branches leaves the layout as
        // inflated, apart from the close icon.
        when (info.getWatchAdType()) {
            WatchAdType.WATCH_AD_SUCCESS -> {
                // Counted when the success view is built, not when its button is tapped.
                appPrefs.adWatchCount++
                binding.tvTitle.gone()
                binding.ivIcon.setImageResource(DrawableIds.ic_ad_success)
                binding.tvContent.text = context.getString(StringRes.wath_ad_success_message).formatHighlight()
                binding.btnAction.text = context.getString(StringRes.watch_ad_success_button)
                binding.btnAction.setOnClickListener {
                    // Only this button can finish the activity; the close icon just dismisses.
                    if (finishOnClose) {
                        activity.finish()
                    }
                    dismiss()
                }
            }

            WatchAdType.WATCH_AD -> {
                EventReporter.reportWithValue("AD_Click", "Status", "Within_limit")
                binding.tvTitle.setVisible()

                binding.ivIcon.setImageResource(DrawableIds.ic_ad)
                binding.tvTitle.text = context.getString(StringRes.watch_ad_title)
                // The "20" in the text is swapped for ten times the daily limit
                binding.tvContent.text = context.getString(StringRes.watch_ad_limit_format, (info.day_max_num ?: 2).toString()).replace("20", ((info.day_max_num ?: 2) * 10).toString()).formatHighlight()
                binding.btnAction.text = context.getString(StringRes.watch_ad_button)
                binding.btnAction.setOnClickListener {
                    // dismiss runs the onDismiss listener before onConfirm is called.
                    dismiss(); onConfirm()
                }
            }

            WatchAdType.WATCH_AD_MAX -> {
                EventReporter.reportWithValue("AD_Click", "Status", "Beyond_limit")
                binding.tvTitle.setVisible()

                binding.ivIcon.setImageResource(DrawableIds.ic_ad)
                binding.tvTitle.text = context.getString(StringRes.watch_ad_max_title)
                // Every "20" in the text is replaced; a null day_max_num counts as 2, so "20"
                // stays "20", while 5 gives "50".
                binding.tvContent.text = context.getString(StringRes.watch_ad_max_message).replace("20", ((info.day_max_num ?: 2) * 10).toString()).formatHighlight()
                binding.btnAction.text = context.getString(StringRes.watch_ad_max_button)
                binding.btnAction.setOnClickListener {
                    dismiss()
                }
            }
        }

    }
}
