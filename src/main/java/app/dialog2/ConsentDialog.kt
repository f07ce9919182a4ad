/*
 * Shows a consent prompt and records the choice with Firebase Analytics. Deny runs listener,
 * dismisses, then marks all four consent types denied. Agree and Accept both dismiss and mark them
 * granted without calling listener. The window wraps its content vertically and takes its width
 * from ResourceIds.dialogWidth.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.ui.binding.ImageTextListBinding
import com.google.firebase.analytics.FirebaseAnalytics
import resources.ResourceIds

class ConsentDialog(
    context: Context,
    val listener: () -> Unit
) : BaseViewBindingDialog<ImageTextListBinding>(context) {
    override fun createBinding(): ImageTextListBinding =
        ImageTextListBinding.inflate(layoutInflater)


    override fun initViews() {
        window?.apply {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = dimensionPixelOffset(ResourceIds.dialogWidth)

        }

        // Only the deny path calls listener, and it does so before the dialog closes and before
        // consent is written.
        binding.tvDeny.setOnClickListener {
            listener()
            dismiss()
            denyConsent()
        }
        binding.tvAgree.setOnClickListener {
            dismiss()
            grantConsent()
        }
        binding.tvAccept.setOnClickListener {
            dismiss()
            grantConsent()
        }
    }

    /**
     * Grant and deny set the same four consent types, so the later call fully replaces the earlier
     * choice.
     */
    fun grantConsent() {
        Firebase.analytics.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.GRANTED
            )
        )
    }

    fun denyConsent() {
        Firebase.analytics.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
                FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.DENIED,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.DENIED
            )
        )
    }

}
