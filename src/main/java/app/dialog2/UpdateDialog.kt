/*
 * Prompts the user to update the app. showVersion fills in the release notes, and the update
 * button opens the store page, closing the dialog first unless forceUpdate is set. openStore tries
 * the Play Store app, then any handler of the market link, then a web page, and stops at the first
 * launch that does not throw. hideLaterButton and showLaterButton switch between a blocking prompt
 * and a dismissible one; forceUpdate is separate and must be set on its own to keep the dialog up
 * after an update tap.
 */
package app.dialog2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PageDetailBinding
import com.ellerix.main.bean.VersionBean
import resources.ResourceIds

class UpdateDialog(private val activity: Activity) : BaseViewBindingDialog<PageDetailBinding>(activity) {
    /**
     * When true, tapping update leaves the dialog showing while the store opens.
     */
    var forceUpdate = false
    companion object {
        const val MAX_LINES: Int = 8
        /**
         * Reads the installed package's version name and falls back to a fixed string when the
         * package reports none.
         */
        fun getVersionName(context: Activity): String {
            val pm: PackageManager = context.getPackageManager()
            val pi: PackageInfo = pm.getPackageInfo(context.getPackageName(), 0)
            return pi.versionName ?: "1.5.6"
        }
        fun getVersionCode(context: Activity): Int {
            val pm = context.getPackageManager()
            val pi = pm.getPackageInfo(context.getPackageName(), 0)
            return pi.versionCode
        }
    }

    var versionInfo: VersionBean? = null
    private fun openStore(){
        val i = Intent(Intent.ACTION_VIEW)
        // Each fallback runs only if the previous startActivity throws, for example when no
        // installed app handles the intent.
        try {
            // 尝试在 Google Play 应用中打开(首选)
            val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
            // Pinning the Play Store package makes this launch throw when that app is absent,
            // which falls through to the next step.
            i.setPackage("com.android.vending")
            i.setData(uri)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        } catch (e1: Exception) {
            e1.printStackTrace()
            try {
                // 如果上面失败，尝试下一级。
                val uri:Uri =  Uri.parse("market://details?id=" + context.packageName)
                val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                // With the package cleared, any installed app that handles market links may open
                // it.
                marketIntent.setPackage(null)
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(marketIntent)
            } catch (e2: Exception) {
                e2.printStackTrace()
                try {
                    // 如果仍然失败，就用浏览器打开产品网页。
                    val webIntent = Intent(Intent.ACTION_VIEW)
                    webIntent.data = Uri.parse("https://product.example/story-to-video-generator/")
                    // This is the last step; if it also throws, the failure is ignored and nothing
                    // opens.
                    context.startActivity(webIntent)
                } catch (e3: Exception) {
                }
            }
        }

    }

    override fun createBinding(): PageDetailBinding {
        return PageDetailBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        Log.e("new", "initView: step3 ", )
        binding.btnUpdate.visibility = View.VISIBLE
        binding.btnLater.visibility = View.VISIBLE
        // The dialog starts out dismissible; hideLaterButton can lock it later.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // 设置宽度
        window?.setLayout(dimensionPixelOffset(ResourceIds.dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setDimAmount(0.4f)
        binding.btnUpdate.setOnClickListener {
            if (!forceUpdate){
                dismiss()
            }
            openStore()
        }
        binding.btnLater.setOnClickListener { dismiss() }
    }

    /**
     * Makes the dialog blocking: with no later button and no back or outside-tap dismissal, update
     * is the only button left.
     */
    fun hideLaterButton() {
        binding.btnLater.visibility = View.GONE
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
    fun showVersion(info: VersionBean) {
        versionInfo = info
        // Only the info text is displayed; the whole bean is kept in versionInfo.
        binding.tvInfo.text = info.info
    }
    fun showLaterButton() {
        binding.btnLater.visibility = View.VISIBLE
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
}
