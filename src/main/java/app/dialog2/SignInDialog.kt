/*
 * Shows a seven-day check-in dialog in two modes: show() opens a cancelable preview from the day
 * count in UserInfoStore, while showWithModel() opens a non-cancelable check-in from a SignInInfo.
 * Both set isPreview, consecutiveDays and the day markers, and the get button runs func and
 * reports an event only outside preview.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.audio.UserInfoStore
import app.media.EventReporter
import app.res.StringRes
import app.ui.binding.SignInBinding
import com.ellerix.main.bean.SignInInfo
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class SignInDialog(context: Context, private val func: () -> Unit = {}) : BaseViewBindingDialog<SignInBinding>(context) {

    private var isPreview = false
    private var consecutiveDays = 0

    override fun show() {
        isPreview = true
        super.show()
        val daysSignIn = UserInfoStore.getSignInDay()
        // The stored count is shifted down by one, so a count of 3 passes 2 and marks days 1 to 3,
        // and a count of 0 passes -1 and marks none.
        setDayStates(daysSignIn - 1)
        consecutiveDays = daysSignIn
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.tvSignInDays.text = context.getString(StringRes.signInDaysFormat,
            daysSignIn.toString())
    }

    override fun initViews() {
        window?.setLayout(dimensionPixelOffset(ResourceIds.dialogWidth), WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.tvGetIt.setClick {
            if (!isPreview) {
                func()
                // Reports the next day of the seven-day cycle, from 1 to 7: consecutiveDays 6
                // gives 7 % 7 = 0, mapped to 7, and 7 gives 8 % 7 = 1.
                EventReporter.reportWithValue("Check_In_Times", "Option", ((consecutiveDays + 1) % 7).let { if (it == 0) 7 else it }.toString())
            }
            dismiss()
        }
        binding.layCancel.setClick { dismiss() }
        // Picked from isPreview as it is when initViews runs; later show or showWithModel calls do
        // not change this label.
        binding.tvGetIt.text =
          if (isPreview) context.getString(StringRes.previewButton)
          else context.getString(StringRes.signInButton)
    }

    override fun createBinding(): SignInBinding = SignInBinding.inflate(layoutInflater)

    private fun setDayStates(consecutive: Int) {
        // Day n is marked over when consecutive is at least n - 1.
        binding.day1.post {
            binding.day1.setOver(consecutive >= 0)
            binding.day2.setOver(consecutive >= 1)
            binding.day3.setOver(consecutive >= 2)
            binding.day4.setOver(consecutive >= 3)
            binding.day5.setOver(consecutive >= 4)
            binding.day6.setOver(consecutive >= 5)
            binding.day7.setOver(consecutive >= 6)
        }
    }

    fun showWithModel(model: SignInInfo) {
        isPreview = false
        super.show()
        // Unlike show(), the count is passed unshifted, so consec_days 3 marks days 1 to 4; null
        // counts as 0.
        setDayStates(model.consec_days ?: 0)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        consecutiveDays = model.consec_days ?: 0
        // Replaces the cancel handler with a no-op, so together with the disabled cancel flags
        // only the get button closes the dialog.
        binding.layCancel.setClick {}
        binding.tvSignInDays.text = context.getString(StringRes.signInDaysFormat, consecutiveDays.toString())
    }
}
