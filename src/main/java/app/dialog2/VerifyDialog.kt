/*
 * Shows an email-verification prompt sized to a width resource, with the stored user email
 * coloured inside a localized tip. The verified and resend actions each call the optional
 * VerifyListener and then dismiss, while close only dismisses.
 */
package app.dialog2

import android.content.Context
import android.text.Html
import app.audio.UserInfoStore
import app.res.StringRes
import app.ui.binding.InfoCardBinding
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class VerifyDialog(context: Context) : BaseViewBindingDialog<InfoCardBinding>(context) {

    /**
     * When this is null, the verified and resend buttons only dismiss the dialog.
     */
    var verifyListener: VerifyListener? = null


    override fun createBinding(): InfoCardBinding {
        return InfoCardBinding.inflate(layoutInflater)

    }

    override fun initViews() {
        // 设置 Dialog 宽度
        window?.apply {
            attributes.width =
                dimensionPixelOffset(ResourceIds.dialogWidth)
        }


        binding.apply {
            // 关闭按钮
            ivClose.setClick { dismiss() }

            // 已验证按钮
            tvVerified.setClick {
                verifyListener?.onVerified()
                dismiss()
            }

            // 重新发送按钮
            tvResend.setClick {
                // The resend action reports through onVerifyDismissed, as no separate resend
                // callback exists.
                verifyListener?.onVerifyDismissed()
                dismiss()
            }

            // 高亮显示账号
            tvMessage.text = Html.fromHtml(
                context.getString(
                    StringRes.verifyTip,
                    "<font color=\"#5258F6\">" + UserInfoStore.getEmail() + "</font>"
                )
            )
        }
    }

    interface VerifyListener {
        fun onVerified()
        fun onVerifyDismissed()
    }


}
