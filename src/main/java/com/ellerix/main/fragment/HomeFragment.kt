package com.ellerix.main.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.adapter.FragmentPageAdapter
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.dialog2.WatchAdDialog
import app.events2.ActionType
import app.media.BounceAnimator
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.RewardedAdManager
import app.media.TabPagerSync
import com.ellerix.main.utils.runOnMainThread
import app.res.DrawableIds
import app.ui.binding.LottieTabBinding
import guide.WelcomeDialogFragment
import com.ellerix.main.App
import com.ellerix.main.activity.BasicActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.CreateListActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.bean.AdvertisingSpaceInfo
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.fragment.home.CreateVideoFragment
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseMVVMFragment<ViewModel>(), InterstitialAdManager.AdLoadListener {

    private lateinit var mBinding: LottieTabBinding
    var mData: ArrayList<CreateVideoInfo> = ArrayList()
    private lateinit var vb: LottieTabBinding

    private val createVideoFragment: CreateVideoFragment by lazy {
        CreateVideoFragment()
    }

    private var mActivity: MainActivity? = null
    var interstitialAd: InterstitialAdManager? = null  //插屏
    var rewardedAd: RewardedAdManager? = null  //激励广告
    private var thisClickGift: Boolean = false


    private fun initAd() {
        interstitialAd = InterstitialAdManager()
        rewardedAd = RewardedAdManager()
        Logger.log("initAd = $interstitialAd")
        // Passes this fragment as the listener, so the ad load toggles the loading indicator
        // through loadStart, loadSuccess and loadFail.
        interstitialAd?.loadAd(this,"")
        rewardedAd?.loadAd(this)
    }

    private fun initFragment() {
        // 宿主页面未就绪或 fragment 未添加时不初始化
        if (mActivity?.supportFragmentManager == null) {
            return
        }
        if (!isAdded) return
        vb.dslTabLayout.tabLayoutConfig?.setAnimated(true)
        val list: MutableList<BaseMVVMFragment<*>> = mutableListOf(createVideoFragment)
        vb.fragmentContainer.adapter = FragmentPageAdapter(
            list,
            childFragmentManager,
            lifecycle
        )
        // Swiping is off, so pages change only through the tab layout.
        vb.fragmentContainer.setUserInputEnabled(false)
        vb.dslTabLayout.setupViewPager(TabPagerSync(vb.fragmentContainer, vb.dslTabLayout))

        vb.ivCreateList.setClick {
            EventReporter.reportWithValue("Icon_Click", "Option", "Video")
            startActivity(Intent(mActivity, CreateListActivity::class.java))
        }
        // The observer is bound to this fragment's lifecycle and keeps the tab selection in step
        // with the view model.
        mActivity!!.homeViewModel.page.observe(this){
            vb.dslTabLayout.setCurrentItem(it)
        }
        vb.tvCoin.setClick {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Home")
            EventReporter.reportWithValue("Icon_Click", "Option", "Coin")
            val intent = Intent(
                mActivity,
                if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else
                    BuyProduct0826Activity::class.java
            )
                .putExtra(
                    "subscribe",
                    UserInfoStore.isVip()
                )
            // This second "subscribe" put replaces the one above, so the purchase screen receives
            // the negation of isSubscribed().
            intent.putExtra("subscribe", !UserInfoStore.isVip())
                .putExtra("activity", "home")
                .putExtra("dialog", "")
            startActivity(intent)
        }
        vb.ivCoin1.setClick {
            // Reuses the coin text's handler, so both entry points share the same tracking and
            // navigation.
            vb.tvCoin.callOnClick()
        }


        vb.ivGift.setClick {
            EventReporter.reportWithValue("Icon_Click", "Option", "AD")
            showLoading()
            mActivity?.integralViewModel?.let { viewModel ->
                viewModel.fetchStatus { spaceInfo ->
                    hideLoading()
                    // Loading is already hidden at this point, so a failed lookup just ends with
                    // no dialog.
                    if (spaceInfo == null) {
                        Logger.log("判断广告状态失败")
                        return@fetchStatus
                    }
                    WatchAdDialog(
                        requireActivity(),
                        spaceInfo,
                        onConfirm = object : () -> Unit {
                            override fun invoke() {
                                rewardedAd?.showAd{
                                    Logger.log("获得奖励")
                                    viewModel.showLoading()
                                    viewModel.reportIntegral(ActionType.AD_WATCH_GET_COIN) { updateIntegralBean ->
                                        if (updateIntegralBean != null && isAdded) {
                                            // Posts the dialog to the UI thread, whatever thread
                                            // the update callback runs on.
                                            mActivity?.runOnUiThread {
                                                WatchAdDialog(
                                                    requireActivity(),
                                                    AdvertisingSpaceInfo(
                                                        identifier = "-1",
                                                        day_max_num = 0,
                                                        reward_integral = 0,
                                                        rewarded_num = 0
                                                    ),
                                                    onConfirm = {}
                                                ).setOnDismissListener {
                                                    // Closing the follow-up dialog re-checks whether the
                                                    // gift button should stay visible.
                                                    showWatchAdBtn()
                                                }.show()
                                            }
                                        }
                                        // Runs whether or not the update succeeded, so the loading
                                        // indicator always clears.
                                        viewModel.hideLoading()
                                    }
                                }
                            }
                        }
                    ).show()
                }
            }
        }

        Logger.log("UserManager.getClickGift() = " + UserInfoStore.isClickGift())

    }


    private fun initFunctionSwitch() {
        AiConfig.getFirebaseFunctionSwitch().home_share
    }


    private fun showGuideVideo() {
        // The flag is cleared right after showing, so the welcome dialog appears once.
        if ((requireActivity() as BasicActivity<*>).appPrefs.firstHomeGuide) {
            WelcomeDialogFragment().show(childFragmentManager, "WelcomeDialogFragment")
            (requireActivity() as BasicActivity<*>).appPrefs.firstHomeGuide = false
        }
    }


    private fun showWatchAdBtn() {
        if (UserInfoStore.getUserPayType() == "B") {
            Logger.log("UserManager.getUserPayType() == \"B\"")
            // Falls back to -1 when the activity or prefs are missing. With a threshold of 5, a
            // coin count of -1 or 4 shows the gift button and 5 hides it.
            val coin = mActivity?.let { UserInfoStore.getPoints() } ?: -1

            if (coin < AiConfig.getGiftThreshold()) {
                vb.ivGift.setVisible()
            } else {
                vb.ivGift.gone()
            }
        } else {
            if (AiMakerConfigCache.getAdConfig().rewardedShow) {
                Logger.log("rewardedShow")
                vb.ivGift.setVisible()
            } else {
                vb.ivGift.gone()
                Logger.log("else ")
            }
        }
    }

    fun hideVideo() {
        createVideoFragment.hide(true)
    }

    fun importTextAdd(text: String) {
        createVideoFragment.importTextAdd(text)
    }

    override fun initView() {
        Logger.log("home initView")

        setIsImmersive(false)
        initAd()
        // Assigned after initAd but before initFragment and observe, which both read mActivity.
        // initFragment returns early while it is still unset.
        mActivity = requireActivity() as MainActivity
        initFunctionSwitch()
        initFragment()
        observe()
        mActivity?.refreshCoinOnUi()

        showGuideVideo()
    }

    override fun loadFail() {
        hideLoading()
    }

    override fun loadStart() {
        showLoading()
    }


    override fun loadSuccess() {
        hideLoading()
    }


    fun observe() {
        mActivity?.let { activity ->
            activity.homeViewModel.coinLive.observe(activity) {
                // Bound to the activity's lifecycle rather than the fragment's.
                vb.tvCoin.text = it.toString()
            }
        }

        App.instance.appViewModel.createState.observe(this) {
            requireActivity().runOnUiThread {
                // A null create counts as not creating. The outcomes are creating, ended, or both
                // indicators hidden.
                if (it.create == true) {
                    vb.ivCreateStatus.visibility = View.VISIBLE
                    vb.ivCreateStatus.setImageResource(DrawableIds.icon_creating)
                    vb.viewCreateBg.visibility = View.VISIBLE
                } else {
                    if (it.end) {
                        vb.ivCreateStatus.visibility = View.VISIBLE
                        vb.ivCreateStatus.setImageResource(DrawableIds.icon_end)
                        vb.viewCreateBg.visibility = View.GONE
                    } else {
                        vb.ivCreateStatus.visibility = View.GONE
                        vb.viewCreateBg.visibility = View.GONE
                    }
                }
                Logger.log("观测到 createStateCount = $it , 可见 = ${vb.ivCreateStatus.alpha > 0}")
            }
        }
    }

    override fun initViewModel(): ViewModel? {

        return null
    }

    fun showListGuide() {
        // May be called before setRootLayout has set vb. Returning here avoids reading an
        // uninitialized lateinit.
        if (!::vb.isInitialized) return
        vb.tvShare.visibility = View.VISIBLE
        val animator = BounceAnimator.startBounceAnimation(vb.tvShare)
        lifecycleScope.launch {
            delay(3000L) //停留三秒后关闭指引
            runOnMainThread {
                Logger.log("关闭指引")
                runOnMainThread {
                    animator?.end()
                    vb.tvShare.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("onResume = onResume")

        // Only ever set to true here, so it stays true for this fragment instance.
        if (!thisClickGift) {
            if (UserInfoStore.isClickGift()) {
                thisClickGift = true
            }
        }

        // An exception in any step skips the remaining steps, including hide(false), and is
        // discarded.
        runCatching {
            createVideoFragment.startReportLog()
            createVideoFragment.initFragment()
            showWatchAdBtn()
            Logger.log("hidden createVideoFragment onResume")
            createVideoFragment.hide(false)
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.log("hidden createVideoFragment onPause")
        createVideoFragment.hide(true)
    }

    override fun onStop() {
        super.onStop()
        // onPause already hides it as well; both stop paths leave the video hidden.
        createVideoFragment.hide(true)
    }

    override fun setRootLayout(): View {
        setIsImmersive(false)
        mBinding = LottieTabBinding.inflate(layoutInflater)
        // vb and mBinding hold the same binding. setRootLayout must run before initView, since vb
        // is lateinit and read there.
        vb = mBinding
        return mBinding.root
    }
}
