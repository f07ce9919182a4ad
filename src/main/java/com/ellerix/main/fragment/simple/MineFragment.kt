/*
 * Shows the personal-center screen. It has a header that switches between the account email and a
 * sign-in/sign-up prompt with tappable links, a permission status card, and rows that open other
 * activities. setRootLayout creates the binding that every other method reads, so it has to run
 * first. onResume draws the cached UserInfoStore data at once and, for a signed-in non-guest
 * account, runs loadUserInfo in lifecycleScope and redraws. Taps on the status tag and the
 * benefits row branch on the same stored permission and VIP state that reShowUserInfo displays,
 * leading to a purchase page or to a renewal path in the host BaseICartActivity.
 */
package com.ellerix.main.fragment.simple

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.activity.AboutActivity
import com.ellerix.main.activity.AuthLoginActivity
import com.ellerix.main.activity.BenefitsActivity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.FeedBackActivity
import com.ellerix.main.activity.LoginActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.MyOrderActivity
import com.ellerix.main.activity.UpdateActivity
import com.ellerix.main.activity.UserInfoActivity
import com.ellerix.main.activity.WebActivity
import com.ellerix.main.bean.UserInfoBean
import com.ellerix.main.fragment.BaseMVVMFragment
import app.media.EventReporter
import app.media.LocaleHelper
import com.ellerix.main.activity.BaseICartActivity
import com.ellerix.main.viewmodel.loadUserInfo
import app.audio.UserInfoStore
import databinding.FragmentMineBinding
import app.media.Logger
import kotlinx.coroutines.launch
import com.ellerix.main.R

class MineFragment: BaseMVVMFragment<Any>() {

    /**
     * Assigned only in setRootLayout; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentMineBinding
    /**
     * Only loads the placeholder avatar and attaches listeners; the text and visibility that
     * depend on login state are set by reShowUserInfo.
     */
    override fun initView() {
        // The avatar is always the bundled placeholder; no user picture is loaded anywhere in this
        // class.
        Glide.with(requireContext()).load(R.drawable.avatar_placeholder).into(mBinding.ivAvatar)
        mBinding.layoutUserInfo.setOnClickListener {
            startActivity(Intent(requireContext(),UserInfoActivity::class.java))
        }

        mBinding.layoutMyOrder.setOnClickListener {
            startActivity(Intent(requireContext(),MyOrderActivity::class.java))
        }

        mBinding.layoutWeb.setOnClickListener {
            val intent = Intent(requireContext(),WebActivity::class.java)
            intent.putExtra("url", LocaleHelper.contactSupportLink())
            startActivity(intent)
        }

        mBinding.layoutAbout.setOnClickListener {
            startActivity(Intent(requireContext(),AboutActivity::class.java))
        }

        mBinding.layoutUpdate.setOnClickListener {
            startActivity(Intent(requireContext(),UpdateActivity::class.java))
        }

        mBinding.layoutFeedback.setOnClickListener {
            startActivity(Intent(requireContext(),FeedBackActivity::class.java))
        }

        mBinding.layoutBenefits.setOnClickListener {
            // Non-VIP users get the purchase page plus a Purchase_Page_Show event with source
            // Personal Center; VIP users get the benefits page instead.
            if (!UserInfoStore.isVip()){
                startActivity(Intent(requireContext(),BuyProductMergeActivity::class.java))
                EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Personal Center")
            } else {
                startActivity(Intent(requireContext(),BenefitsActivity::class.java))
            }
        }

        mBinding.tvPermissionStatus.setOnClickListener {
            // Reads the same cached permission that reShowUserInfo draws, so the action matches
            // the label on screen. Status 3 (shown as failed) retries payment, 5 and 6 (shown as
            // expired) open purchase, and 1, 2 or any other value do nothing. A missing permission
            // or permission_id opens purchase.
            val data = UserInfoStore.getUserInfo()
            val permission = data.permission
            if (permission != null && permission.permission_id != null) {
                when (permission.permission_composite_status) {
                    "3" -> {
                        // Pay channel 18 renews through Google Play: type 1 when
                        // automatically_subscribe is "0", otherwise 2. Other channels reopen
                        // buy_url.
                        if ("18" == permission.pay_channel){
                            // For example, automatically_subscribe "0" gives typeValue 1, while
                            // "1", null or any other value gives 2. Because of the as? cast, the
                            // tap does nothing when the host activity is not a BaseICartActivity.
                            val typeValue = if ("0" == permission.automatically_subscribe) 1 else 2
                            (requireActivity() as? BaseICartActivity<*>)?.goGooglePay(permission.sku_id, typeValue)
                        } else {
                            (requireActivity() as? BaseICartActivity<*>)?.openUrlWithPermission(permission.buy_url, permission.permission_id, UserInfoStore.getEmail(), UserInfoStore.getToken())
                        }
                    }
                    "5","6" -> {
                        startActivity(Intent(requireContext(),BuyProductMergeActivity::class.java))
                        EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Personal Center")
                    }
                    else -> {}
                }
            } else {
                EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Personal Center")
                startActivity(Intent(requireContext(),BuyProductMergeActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Render cached info at once, then refresh it from the network only for a signed-in
        // account (not a guest).
        reShowUserInfo()
        if (UserInfoStore.isLogin() && !UserInfoStore.isGuest()) {
            getUserInfo()
        }
    }

    private fun buildCheckDescriptionText(): SpannableString {
        // The ClickableSpans only receive taps with LinkMovementMethod set, and the transparent
        // highlight hides the tint drawn on the pressed link.
        mBinding.tvCheckDescription.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvCheckDescription.highlightColor =
            ContextCompat.getColor(requireContext(), android.R.color.transparent)

        // 从资源中获取整体字符串
        val templateFormat = getString(R.string.check_description_format)
        // The format is filled positionally, signInText first and signUpText second, so both
        // strings appear verbatim in fullText for the range search below.
        val signInText = getString(R.string.sign_in_text)
        val signUpText = getString(R.string.sign_up_text)

        // 使用 String.format 格式化整体字符串
        val fullText = String.format(templateFormat, signInText, signUpText)

        // 创建一个 SpannableString
        val spannableString = SpannableString(fullText)

        // 设置 "sign in" 的点击事件
        val signInRange =
            Regex(signInText).find(fullText)?.range
                ?: 17..30 // 默认范围
        // The range is the first match of signInText used as a regex pattern in fullText, else
        // 17..30. setSpan gets last + 1 because IntRange is inclusive but span ends are exclusive,
        // so 17..30 becomes start 17, end 31.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: android.view.View) {
                // Sign in opens AuthLoginActivity with isSignIn true, whereas sign up opens
                // LoginActivity with isSignIn false.
                val intent = Intent(requireContext(), AuthLoginActivity::class.java)
                intent.putExtra("isSignIn", true)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link look: colour from link_color and no underline.
                ds.color = requireContext().getColor(R.color.link_color)
                ds.isUnderlineText = false
            }
        },
            signInRange.first,
            signInRange.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置 "sign up" 的点击事件
        val signUpRange =
            Regex(signUpText).find(fullText)?.range
                ?: 36..39 // 默认范围
        // Same scheme for sign up; the fallback 36..39 becomes start 36, end 40.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: android.view.View) {
                // 跳转到 sign up 页面
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.putExtra("isSignIn", false)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = requireContext().getColor(R.color.link_color)
                ds.isUnderlineText = false
            }
        },
            signUpRange.first,
            signUpRange.last + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // reShowUserInfo assigns this text only in its signed-out or guest branch.
        return spannableString
    }

    /**
     * 获取个人信息
     */
    private fun getUserInfo() {
        // Tied to the fragment's lifecycle, so the request is cancelled when the fragment is
        // destroyed. The signed /app/v2/info request stores the info on success; on failure the
        // cached info stays (获取个人信息失败的话，将使用上次缓存).
        lifecycleScope.launch {
            // The calls run in sequence, so the redraw sees whatever loadUserInfo stored, or the
            // previous cache if nothing was stored.
            loadUserInfo()
            reShowUserInfo()
        }
    }

    /**
     * Being internal, it can be called from elsewhere in the module to force a redraw. It makes
     * two independent passes. The first toggles views by login state. The second draws the
     * permission card from the cached permission whatever the login state, so the card's text is
     * still set while layoutPermission is hidden.
     */
    internal fun reShowUserInfo() {
        if (UserInfoStore.isLogin() && !UserInfoStore.isGuest()) {
            mBinding.tvCheckDescription.text = UserInfoStore.getEmail()
            // This view may still hold the link movement method from the signed-out branch. Clear
            // it, because the email has no spans.
            mBinding.tvCheckDescription.movementMethod = null
            mBinding.layoutPermission.visibility = View.VISIBLE
            // setOnClickListener in initView makes this layout clickable. This line is what turns
            // it back off for guests, so it must run after initView.
            mBinding.layoutUserInfo.isClickable = true
            mBinding.tvPermissionDate.visibility = View.VISIBLE
            // failure_time_text may be null, and the date view then shows empty text.
            mBinding.tvPermissionDate.text = UserInfoStore.getUserInfo().permission?.failure_time_text
            mBinding.layoutMyOrder.visibility = View.VISIBLE
        } else {
            mBinding.tvCheckDescription.text = buildCheckDescriptionText()
            mBinding.layoutPermission.visibility = View.GONE
            mBinding.layoutUserInfo.isClickable = false
            mBinding.tvPermissionDate.visibility = View.GONE
            mBinding.layoutMyOrder.visibility = View.GONE

        }
        val data = UserInfoStore.getUserInfo()
        val permissionBean = data.permission
        if (permissionBean != null && permissionBean.permission_id != null) {
            // 1 and 2 hide the status tag and show pending or processing. 3 and 5 show failed or
            // expired plus the time through failure_time_format. 6 uses its own icon and hint. Any
            // other value matches no branch and leaves the views as the previous call set them.
            when (permissionBean.permission_composite_status) {
                "1" -> {
                    mBinding.ivPermissionStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_status_default))
                    mBinding.tvPermissionStatus.visibility = View.GONE
                    mBinding.tvPermissionTime.text = getString(R.string.status_pending)
                }
                "2" -> {
                    mBinding.ivPermissionStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_status_default))
                    mBinding.tvPermissionStatus.visibility = View.GONE
                    mBinding.tvPermissionTime.text = getString(R.string.status_processing)
                }
                "3" -> {
                    mBinding.ivPermissionStatus.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_status_default)
                    )
                    mBinding.tvPermissionStatus.visibility = View.VISIBLE
                    mBinding.tvPermissionStatus.text = getString(R.string.status_failed)
                    mBinding.tvPermissionTime.text = String.format(getString(R.string.failure_time_format),permissionBean.failure_time_text)
                }
                "5" -> {
                    mBinding.ivPermissionStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_status_default))
                    mBinding.tvPermissionStatus.visibility = View.VISIBLE
                    mBinding.tvPermissionStatus.text = getString(R.string.status_expired)
                    mBinding.tvPermissionTime.text = String.format(getString(R.string.failure_time_format),permissionBean.failure_time_text)
                }
                "6" -> {
                    mBinding.ivPermissionStatus.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_status_6))
                    mBinding.tvPermissionStatus.visibility = View.VISIBLE
                    mBinding.tvPermissionStatus.text = getString(R.string.status_expired)
                    mBinding.tvPermissionTime.text = getString(R.string.status_hint_6)
                }
            }
        } else {
            // A missing record or missing permission_id counts as no permission. The card shows
            // the no-permission icon and label with the expired tag visible, and tapping that tag
            // leads to the purchase page.
            mBinding.ivPermissionStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_no_permission
                ))
            mBinding.tvPermissionTime.text = getString(R.string.no_permission_label)
            mBinding.tvPermissionStatus.visibility = View.VISIBLE
            mBinding.tvPermissionStatus.text = getString(R.string.status_expired)
        }
    }

    override fun setRootLayout(): View {
        // Immersive mode is switched off before inflation. The new binding is kept in mBinding for
        // initView, onResume and reShowUserInfo.
        setIsImmersive(false)
        mBinding = FragmentMineBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel?{
        // No ViewModel is used; data comes straight from UserInfoStore and the loadUserInfo
        // function.
        return null
    }
}
