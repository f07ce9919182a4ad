/*
 * Shows a terms notice whose text embeds the privacy-policy site's host as a tappable link.
 * buildLinkText formats that host into the string resource, finds it again in the result and spans
 * the match with a colored click handler. The handler closes the dialog and opens the full policy
 * URL in WebActivity. initViews sizes the window, installs the text and sets LinkMovementMethod,
 * without which the span would not receive taps.
 */
package app.dialog2

import android.net.Uri
import app.media.LocaleHelper
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import app.audio.AppState
import app.audio.UserInfoStore
import app.media.ColorClickableSpan
import app.res.ColorIds
import app.res.StringRes
import app.ui.binding.TextTripleBinding
import com.ellerix.main.activity.WebActivity
import resources.ResourceIds

class TermsLinkDialog(private val activity: Activity) : BaseViewBindingDialog<TextTripleBinding>(activity) {

    override fun createBinding(): TextTripleBinding {
        return TextTripleBinding.inflate(layoutInflater)
    }

    /** Scheme and host of the privacy policy page, e.g. "https://www.vendor.example". */
    private fun privacyDomain(): String {
        val uri = Uri.parse(LocaleHelper.privacyPolicyUrl())
        return "${uri.scheme}://${uri.host}"
    }

    private fun buildLinkText(): SpannableString {
        val domain = privacyDomain().replace("https://", "")
        val text = context.getString(StringRes.TERMS_FORMAT).format(domain)
        val spannable = SpannableString(text)

        // 把文案中的域名部分设为可点击链接
        val range = Regex(domain).find(text)?.range!!
        // Regex ranges are inclusive, so end is last + 1 to match setSpan's exclusive end: a
        // 5-character match at index 10 gives start 10 and end 15.
        val start = range.first
        val end = range.last + 1
        spannable.setSpan(object : ColorClickableSpan(context,) {
            override fun onClick(widget: View) {
                // The link closes the dialog first and passes the full policy URL, not just the
                // host shown in the text.
                dismiss()
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", LocaleHelper.privacyPolicyUrl())
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Applied after the parent's drawing state, so this color replaces whatever the
                // parent set.
                ds.color = context.getColor(ColorIds.LINK_COLOR)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    override fun initViews() {
        window?.setLayout(dimensionPixelOffset(ResourceIds.termsDialogWidth), WindowManager.LayoutParams.WRAP_CONTENT)
        binding.tvContent.text = buildLinkText()
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        binding.btnOk.setOnClickListener { dismiss() }
    }
}
