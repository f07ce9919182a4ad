/*
 * Runs the invite screen: a banner that auto-plays only between onResume and onStop, an invite
 * line rebuilt from IntegralViewModel data on every resume, and a share button. The share button
 * needs a logged-in user before it builds invite text carrying UserInfoStore's invite parameter
 * and hands it to MediaFileUtils.shareText. The fetched total points are also written back to
 * UserInfoStore, so other readers of that store see the latest value after this screen resumes.
 */
package com.ellerix.main.activity

import app.media.Logger
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.toSpanned
import androidx.lifecycle.ViewModelProvider
import app.audio.UserInfoStore
import app.dialog2.LoginPromptDialog
import app.media.EventReporter
import app.media.MediaFileUtils
import app.res.StringRes
import app.ui.binding.BannerSectionBinding
import com.ellerix.main.bean.IntegralInfo
import com.ellerix.main.utils.execSafely
import com.ellerix.main.utils.placeholder
import com.ellerix.main.viewmodel.IntegralViewModel

class SharingCourtesyActivity : BaseActivity<BannerSectionBinding>() {

    private val integralViewModel by lazy {
        ViewModelProvider(this)[IntegralViewModel::class.java]
    }

    override fun createBinding() = BannerSectionBinding.inflate(layoutInflater)

    override fun initViews() {
        setupStatusBar()
        // Resets the stored share count to zero each time the screen is created, before any share
        // from this screen can happen.
        UserInfoStore.setShareNum(0)
        val drawableList = arrayListOf<String>()
        // 设置数据
        binding.bannerView.setDatas(drawableList)
        binding.btnShareTo.setClick {
            EventReporter.reportWithValue("Invitation","Status","Share")
            onShareClick()
        }
        // The back arrow reports the same Other value as onBackPressed, and finish() does not go
        // through onBackPressed, so each way out is reported once.
        binding.ivBack.setClick {
            EventReporter.reportWithValue("Invitation","Status","Other")
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("requestCode onActivityResult:" + requestCode)
        if (requestCode == 11) {
            showToast(getString(StringRes.share_success))
        }
    }


    override fun onBackPressed() {
        EventReporter.reportWithValue("Invitation","Status","Other")
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        binding.bannerView.startAutoPlay()
        refreshInvite()
        loadIntegralInfo()
    }

    override fun onStop() {
        super.onStop()
        binding.bannerView.stopAutoPlay()
    }


    // ===== 数据 =====

    fun refreshInvite() {
    }

    fun loadIntegralInfo() {
        integralViewModel.fetchIntegral { onIntegralLoaded(it) }
    }

    /**
     * Null data leaves UserInfoStore and the text untouched. Otherwise a null total_integral is
     * stored as 0, and the shown figure is invite_num times 200: 3 invites show 600, and a null
     * count shows 0. The figure is wrapped in a font tag that toSpanned turns into styled text.
     */
    private fun onIntegralLoaded(data: IntegralInfo?) {
        data?.let {
            UserInfoStore.setPoints(it.total_integral ?: 0)
            binding.tvInvite.text = (getString(StringRes.invite_text_prefix)+" <font color='#FFEB36' size='8'>${it.invite_num?.times(200) ?: 0}</font> "+ getString(
                StringRes.invite_text_suffix)).toSpanned()
        }
    }

    // ===== 分享 =====

    fun onShareClick() {
        // Without a login, only the prompt dialog is shown and nothing is shared.
        if (!UserInfoStore.isLogin()) {
            LoginPromptDialog(this).show()
            return
        }
        execSafely { shareInviteLink() }
        placeholder { shareInviteLinkAlt() }
    }

    private fun shareInviteLink() {
        val link = "share.app-host.example/invite-register/?param=${UserInfoStore.getInviteParam()}"
        val messageTitle = getString(StringRes.invite_url_base)
        // 去掉文案中自带的链接，再拼接邀请链接
        val messageBody = messageTitle.replace("www.app-site.example/invite-register", "") + link
        MediaFileUtils.shareText(messageBody, this)
    }

    private fun shareInviteLinkAlt() {
        val link = "www.app-site.example/invite-register?param=${UserInfoStore.getInviteParam()}"
        val messageTitle = getString(StringRes.invite_url_base)
        val messageBody = messageTitle.replace("www.app-site.example/invite-register", "") + link
        MediaFileUtils.shareText(messageBody, this)
    }
}
