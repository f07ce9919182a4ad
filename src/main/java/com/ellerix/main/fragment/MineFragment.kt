/*
 * Builds the Mine tab of the main screen: a header panel that switches between a subscriber view
 * and a purchase prompt, a horizontal strip of benefit icons, and a two-page pager of child
 * fragments tied to a tab layout. setRootLayout inflates the binding, then initView wires the
 * clicks, creates the interstitial ad manager, fills the benefits strip, draws the panel, starts a
 * pulsing animation and builds the pager last. initAd must run before the pager is built because
 * the lazy page list hands the ad manager to each page. showPanel reads subscription state from
 * UserInfoStore and runs again on every onResume and through loadCoin, so the header updates after
 * the user returns from the purchase or login screens. The fragment is also the ad manager's load
 * listener, and those callbacks show and hide a loading indicator.
 */
package com.ellerix.main.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.activity.AuthLoginActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.MineActivity
import com.ellerix.main.bean.IconBean
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.fragment.mine.CharactersFragment
import com.ellerix.main.fragment.mine.ShortVideoFragment
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.isTrue
import com.ellerix.main.utils.toSpanned
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.viewmodel.IntegralViewModel
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.TabPagerSync
import app.adapter.FragmentPageAdapter
import app.adapter.VideoListAdapter
import app.adapter2.BindingAdapter
import app.voice.SignInDialog
import app.dialog2.CreateFailedDialog
import app.audio.SkuConfig
import app.audio.UserInfoStore
import app.ui.binding.BenefitItemBinding
import app.ui.binding.TabPagerBinding

/**
 * Implements AdLoadListener so the manager created in initAd can report its loading progress back
 * here through loadStart, loadSuccess and loadFail.
 */
class MineFragment : BaseMVVMFragment<Any>(), InterstitialAdManager.AdLoadListener {
    lateinit var mAdapter: VideoListAdapter

    /**
     * mBinding and vb both point to the same binding object, because setRootLayout assigns them
     * together. Either name reaches the same views.
     */
    private lateinit var mBinding: TabPagerBinding
    private lateinit var vb: TabPagerBinding
    /**
     * Kept so the running animation can be cancelled before a new one starts and again in
     * onDestroy. Both animators repeat without end, so they would never stop on their own.
     */
    private var set: AnimatorSet? = null
    var mData: ArrayList<CreateVideoInfo> = arrayListOf()
    /**
     * Resolved only on first access. It casts the host activity to MainActivity, so it throws if
     * this fragment is hosted anywhere else.
     */
    private val pointsSystem: IntegralViewModel by lazy {
        (requireActivity() as MainActivity).integralViewModel
    }
    /**
     * Stays null until initAd runs. The lazy page list reads it once, at the moment that list is
     * built.
     */
    var interstitialAd: InterstitialAdManager? = null
    private var defaultAnima: RecyclerView.ItemAnimator? = null
    /**
     * Built on first use (initFragment, after initAd has made the ad manager the pages are handed).
     * The order here is the page order of the pager and the tabs.
     */
    val mFragment: ArrayList<BaseMVVMFragment<Any>> by lazy { arrayListOf(
        ShortVideoFragment.create(interstitialAd),
        CharactersFragment.create(interstitialAd)
    ) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Every view access below goes through vb, so this must run before initView. Otherwise the
     * lateinit binding throws.
     */
    override fun setRootLayout(): View {
        setIsImmersive(false)
        mBinding = TabPagerBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }

    override fun initView() {
        setIsImmersive(false)
        initClick()
        // Must come before initFragment, because mFragment's lazy initializer passes
        // interstitialAd to each page. Built any earlier, the pages would receive null.
        initAd()
        initBenefitsList()
        showPanel()
        // The animation starts even for subscribers, for whom showPanel has already hidden
        // tvUnlock1.
        initAnimator(vb.tvUnlock1)
        initFragment()
    }

    private fun initFragment() {
        // The pages come from mFragment in list order, so page 0 is ShortVideoFragment and page 1
        // is CharactersFragment.
        vb.fragmentContainer.adapter =
            FragmentPageAdapter(mFragment, childFragmentManager, lifecycle)
        // A TabPagerSync is built over the pager and the tab layout and handed to setupViewPager,
        // which connects the tabs to the pages.
        TabPagerSync(vb.fragmentContainer,vb.dslTabLayout).also {vb.dslTabLayout.setupViewPager(it)}
    }

    /** Each time Mine is shown (first or again: the navigator hides and shows its tabs) it lands where Main asked. */
    override fun onShowFragment() {
        super.onShowFragment()
        (refActivity() as MainActivity?)?.apply {
            if (this.mineTabSelected){
                // The selection is posted so that it runs after the current show handling, and it
                // picks index 1, the CharactersFragment page. The flag is then cleared, so later
                // shows keep whichever tab the user left open.
                vb.dslTabLayout.post {
                    vb.dslTabLayout.setCurrentItem(1)
                }
                (refActivity() as MainActivity?)?.mineTabSelected = false
            }
        }
    }

    private fun initClick() {
        // Both branches end in AuthLoginActivity. A user who is already logged in first goes
        // through SignInDialog, whose callback reports the event with the current sku id before
        // opening the screen.
        vb.tvLogin.setClick {
            if (UserInfoStore.isLogin()) {
                SignInDialog(requireActivity()) {
                    EventReporter.reportWithValue("Sign_In_Click", "Source", UserInfoStore.getSkuId())
                    startActivity(Intent(requireActivity(), AuthLoginActivity::class.java))
                }.show()
            } else {
                startActivity(Intent(requireActivity(), AuthLoginActivity::class.java))
            }

        }
        vb.tvUnlock.setClick {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Mine_Get_More")
            // The purchase screen class is chosen by isMergeVersion. The extras carry the current
            // VIP flag under "subscribe" and the source "mine" under "activity".
            startActivity(
                Intent(
                    requireActivity(),
                    if (UserInfoStore.isMergeVersion())  BuyProductMergeActivity ::class.java else BuyProduct0826Activity::class.java
                ).putExtra(
                    "subscribe", UserInfoStore.isVip()
                ).putExtra("activity", "mine").putExtra("dialog", "")
            )
        }
        vb.tvUnlock1.setClick {
            // Reports its own source, then hands off to tvUnlock's click handler. The purchase
            // screen is therefore opened by the same code for both buttons.
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Mine_Unlock_1")
            vb.tvUnlock.performClick()
        }
        // vvMine and ivMore both open MineActivity.
        vb.vvMine.setClick {
            startActivity(
                Intent(
                    requireActivity(),
                    MineActivity::class.java
                )
            )
        }
        vb.ivMore.setClick {
            startActivity(
                Intent(
                    requireActivity(),
                    MineActivity::class.java
                )
            )
        }
    }

    private fun initAd() {
        // A new manager is created on each initView, and this fragment is passed as its load
        // listener.
        interstitialAd = InterstitialAdManager()
        interstitialAd?.loadAd(this, "")
    }

    override fun initViewModel(): ViewModel? {
        return null
    }


    /**
     * A public refresh entry point. If it is called before setRootLayout has run, the lateinit
     * binding throws, and the exception is only printed.
     */
    fun loadCoin() {
        try {
            showPanel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initAnimator(view: View) {
        // Horizontal scale runs from 0.8 to 1 and vertical scale from 0.9 to 1. With REVERSE each
        // animator grows for 900 ms and then shrinks for 900 ms, a 1.8 s pulse that squeezes width
        // more than height.
        val animatorX =
            ObjectAnimator.ofFloat(
                view,
                "scaleX",
                0.8f,
                1f
            )
        animatorX.duration = 900
        animatorX.repeatCount = ObjectAnimator.INFINITE
        animatorX.repeatMode = ObjectAnimator.REVERSE
        val animatorY =
            ObjectAnimator.ofFloat(
                view,
                "scaleY",
                0.9f,
                1f
            )
        animatorY.duration = 900
        animatorY.repeatCount = ObjectAnimator.INFINITE
        animatorY.repeatMode = ObjectAnimator.REVERSE


        // Cancels any earlier set first, so a second initAnimator call does not leave two endless
        // animators driving the same view.
        set?.cancel()
        set = AnimatorSet()
        set?.play(animatorX)?.with(animatorY)
        set?.start()

    }

    private fun initBenefitsList() {

        val textColor = Color.WHITE
        val textSize = 10F
        // Nine fixed benefits, all white at 10 sp. Only the first space in each label becomes a
        // line break, so "Fast render now" shows as "Fast" over "render now". A label with no
        // space stays on one line.
        val list = listOf(
            IconBean(
                app.res.DrawableIds.ICON_1,
                getString(app.res.StringRes.BENEFIT_1).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
            IconBean(
                app.res.DrawableIds.ICON_2,
                getString(app.res.StringRes.BENEFIT_2).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
            IconBean(
                app.res.DrawableIds.ICON_3,
                getString(app.res.StringRes.BENEFIT_3).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
            IconBean(
                app.res.DrawableIds.ICON_4,
                getString(app.res.StringRes.BENEFIT_4).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
            IconBean(
                app.res.DrawableIds.ICON_5,
                getString(app.res.StringRes.BENEFIT_5).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
            IconBean(
                app.res.DrawableIds.ICON_6,
                getString(app.res.StringRes.BENEFIT_6).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
            IconBean(
                app.res.DrawableIds.ICON_7,
                getString(app.res.StringRes.BENEFIT_7).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
            IconBean(
                app.res.DrawableIds.ICON_8,
                getString(app.res.StringRes.BENEFIT_8).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
            IconBean(
                app.res.DrawableIds.ICON_9,
                getString(app.res.StringRes.BENEFIT_9).replaceFirst(" ", "\n"),
                textColor,
                textSize
            ),
        )
        // A horizontal layout, so the benefits scroll sideways in one row.
        mBinding.rvBenefits.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvBenefits.adapter = makerMineAdapters(list)
    }

    private fun makerMineAdapters(list: List<IconBean>) =
        BindingAdapter(BenefitItemBinding::inflate, list) { i, bean ->
            val bind = itemBinding as BenefitItemBinding
            // positions may exceed the list size, so they wrap around
            val realIndex: Int = i % list.size
            val imageLabel = list.get(realIndex)

            bind.label.text = imageLabel.name

            // Colour and size are nullable in IconBean and applied only when set. Otherwise the
            // item layout's own defaults remain.
            imageLabel.textColor?.let { bind.label.setTextColor(it) }
            imageLabel.textSizeSp?.let { bind.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            bind.icon.setImageResource(imageLabel.icon)

        }


    /**
     * The default is read on every call, so each refresh reflects the current subscription state.
     */
    private fun showPanel(isVip: Boolean = UserInfoStore.isVip()) {
        // The subscriber branch hides the purchase buttons and the benefits strip and shows
        // layDesc in their place.
        if (isVip) {
            vb.ivGiveCoin.gone()
            vb.layDesc.setVisible()
            vb.tvUnlock.gone()
            vb.tvUnlock1.gone()
            vb.rvBenefits.gone()
            vb.ivLevel.setImageResource(app.res.DrawableIds.ICON_VIP)
            val level = UserInfoStore.getVipLevel()
            val sku = UserInfoStore.getSkuId()
            // when(true) takes the first branch whose sku matches. The first three branches
            // replace the literal "2000" inside VIP_COIN_DESC, so for weekSku that text becomes a
            // bold coloured 840. The other listed skus pass their figure as a format argument
            // instead. toSpanned renders the font tags. The else branch maps level "1", "2" and
            // "6" to a figure and anything else to "?", and it returns a plain String with no
            // markup.
            vb.layDesc.text = when (true) {
                (sku == SkuConfig.yearSku) -> getString(app.res.StringRes.VIP_COIN_DESC)
                    .replace("2000", "<font color='#AA812D'><b>2000</b></font>").toSpanned()
                (sku == SkuConfig.weekSku) -> getString(app.res.StringRes.VIP_COIN_DESC).replace(
                    "2000",
                    "<font color='#AA812D'><b>840</b></font>"
                ).toSpanned()

                (sku == SkuConfig.newWeekSku) -> getString(app.res.StringRes.VIP_COIN_DESC).replace(
                    "2000",
                    "<font color='#AA812D'><b>500</b></font>"
                ).toSpanned()

                (sku == SkuConfig.coin100Sku) -> getString(
                    app.res.StringRes.VIP_COIN_DESC_120,
                    "<font color='#AA812D'><b>120</b></font>"
                ).toSpanned()

                (sku == SkuConfig.weekPlusSku) -> getString(
                    app.res.StringRes.VIP_POINTS_DESC, "<font color='#AA812D'><b>6000</b></font>"
                ).toSpanned()

                (sku == SkuConfig.weekPlusAltSku) -> getString(
                    app.res.StringRes.VIP_POINTS_DESC, "<font color='#AA812D'><b>2000</b></font>"
                ).toSpanned()

                (sku == SkuConfig.yearPlusSku) -> getString(
                    app.res.StringRes.VIP_POINTS_DESC,
                    "<font color='#AA812D'><b>2000</b></font>"
                ).toSpanned()

                (sku == SkuConfig.monthSku) -> getString(
                    app.res.StringRes.VIP_POINTS_DESC,
                    "<font color='#AA812D'><b>6000</b></font>"
                ).toSpanned()

                (sku == SkuConfig.monthAltSku) -> getString(
                    app.res.StringRes.VIP_POINTS_DESC,
                    "<font color='#AA812D'><b>10000</b></font>"
                ).toSpanned()

                (sku == SkuConfig.quarterSku) -> getString(
                    app.res.StringRes.VIP_POINTS_DESC,
                    "<font color='#AA812D'><b>3000</b></font>"
                ).toSpanned()

                (sku == SkuConfig.halfYearSku) -> getString(
                    app.res.StringRes.VIP_POINTS_DESC,
                    "<font color='#AA812D'><b>4000</b></font>"
                ).toSpanned()

                else -> getString(
                    app.res.StringRes.VIP_DEFAULT_DESC,
                    when (level) {
                        "1" -> "220"
                        "2" -> "300"
                        "6" -> "200"
                        else -> "?"
                    }
                )
            }

        } else {
            // The non-subscriber branch shows both unlock buttons and the benefits strip and hides
            // layDesc. Both branches hide ivGiveCoin and set the same level icon.
            vb.ivGiveCoin.gone()
            vb.layDesc.gone()
            vb.tvUnlock.setVisible()
            vb.tvUnlock1.setVisible()
            vb.rvBenefits.setVisible()
            vb.ivLevel.setImageResource(app.res.DrawableIds.ICON_VIP)
        }

        // This check reads isVip() again and also isExpired(), ignoring the parameter. A
        // subscriber whose plan has expired therefore gets the subscriber panel above together
        // with the login link below.
        if (UserInfoStore.isVip() && !UserInfoStore.isExpired()) {
            vb.ivBadge.setImageResource(app.res.DrawableIds.ICON_SUBSCRIBED)
            vb.tvLogin.gone()
            vb.ivAllow.gone()
            vb.vvMine.gone()
        } else {
            vb.ivBadge.setImageResource(app.res.DrawableIds.ICON_LOGIN)
            vb.tvLogin.setVisible()
            // OR-ing the underline flag leaves it unchanged on repeated calls, so refreshing from
            // onResume does not alter the text paint further.
            vb.tvLogin.paintFlags = vb.tvLogin.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            vb.tvLogin.text = getString(app.res.StringRes.LOGIN)
            vb.ivAllow.setVisible()
            vb.vvMine.setVisible()
        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the panel each time the screen returns, for example after a purchase or a
        // login.
        showPanel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the endless pulse animation when the fragment is destroyed.
        set?.cancel()
        set = null
        closeCreateFailDialog()
        createFailDialog = null
    }

    private var createFailDialog: CreateFailedDialog? = null
    /**
     * The work runs through runOnMainThread, and the dialog is dismissed only when isShowing
     * reports true.
     */
    private fun closeCreateFailDialog() {
        runOnMainThread {
            if (createFailDialog?.isShowing.isTrue()) {
                createFailDialog?.dismiss()
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared by every MineFragment instance and
         * outlives each of them.
         */
        var toastTime: Long = 0
    }

    override fun loadStart() {
        showLoading()
    }

    /**
     * Success and failure both hide the indicator, so any load that finishes clears what loadStart
     * showed.
     */
    override fun loadSuccess() {
        hideLoading()
    }

    override fun loadFail() {
        hideLoading()
    }
}
