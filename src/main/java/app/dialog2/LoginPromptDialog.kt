/*
 * Fixed-width prompt offering sign-in or registration. Each choice starts its activity and then
 * dismisses the dialog, while the close icon only dismisses.
 */
package app.dialog2

import android.content.Context
import android.content.Intent
import com.ellerix.main.activity.AuthLoginActivity
import com.ellerix.main.activity.RegisterActivity
import com.ellerix.main.utils.setClick
import resources.ResourceIds
import app.ui.binding.ProfileBinding

class LoginPromptDialog(context: Context) : BaseViewBindingDialog<ProfileBinding>(context) {

    override fun createBinding(): ProfileBinding {
        return ProfileBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.attributes?.width = dimensionPixelOffset(ResourceIds.dialogWidth)

        binding.ivClose.setClick {
            dismiss()
        }

        binding.tvLogin.setClick {
            val intent = Intent(context, AuthLoginActivity::class.java)
            // Android requires NEW_TASK when an activity is started from a Context that is not an
            // Activity, and this dialog takes any Context.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("isSignIn", true)
            context.startActivity(intent)
            dismiss()
        }

        binding.tvSignin.setClick {
            // Started with no flags or extras, unlike the login intent.
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivity(intent)
            dismiss()
        }
    }
}
