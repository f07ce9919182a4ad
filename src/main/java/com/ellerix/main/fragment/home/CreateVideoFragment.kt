/*
 * Builds the home creation page: it inflates a tab layout, seeds the HomeViewModel borrowed from
 * the hosting MainActivity with the stored video size and creation style, and wires buttons that
 * report an analytics event and then open a creation activity. It also fills a tab strip and a
 * ViewPager2 with one inspiration page per category tag. initView fixes the order: it registers
 * with EventBus, initialises styles, captures mActivity, then runs initData, observe, initV and
 * initFragment. All view-model state goes through vm, which reads mActivity. A HomePageSuccess
 * event posted on the bus starts an auto-refresh of the refresh layout.
 */
package com.ellerix.main.fragment.home

import app.media.DensityUtils
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.ellerix.main.R
import app.adapter.FragmentPageAdapter
import app.adapter.VideoAdapter
import app.media.AppConfig
import app.media.AspectRatio
import app.media.launchFragmentTask
import app.media.EventReporter
import app.media.Logger
import app.media.TabPagerSync
import app.media.VideoLogReporter
import app.media.VideoStyleInitializer
import app.audio.AppState
import app.audio.UserInfoStore
import app.ui.binding.TabsCoordinatorBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.angcyo.tablayout.DslTabLayout
import com.ellerix.main.App
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.activity.role.CharacterCreateActivity
import com.ellerix.main.activity.role.VlogCreateActivity
import com.ellerix.main.bean.HomePageSuccess
import com.ellerix.main.bean.SampleVideo
import com.ellerix.main.bean.StoryCaseModel
import com.ellerix.main.bean.VideoScreenModel
import com.ellerix.main.compose.ui.video.create.CreateVideoActivity
import com.ellerix.main.config.AiConfig
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.runDebug
import com.ellerix.main.utils.setClick
import com.ellerix.main.viewmodel.HomeViewModel
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class CreateVideoFragment : BaseMVVMFragment<Any>() {

    lateinit var mAdapter: VideoAdapter
    private lateinit var mActivity: MainActivity
    val test = false
    var mData = ArrayList<SampleVideo>()

    /**
     * Supplies no view model of its own; the state for this page goes through vm instead.
     */
    override fun initViewModel(): ViewModel? {
        return null
    }

    /**
     * Holds the pager pages, refilled by initFragment; the FragmentPageAdapter is given this same
     * list.
     */
    private val mFragment = mutableListOf<BaseMVVMFragment<Any>>()

    private lateinit var viewBinding: TabsCoordinatorBinding
    private lateinit var mBinding: TabsCoordinatorBinding

    /**
     * Both binding fields get the same binding. initClick, onEvent and initFragment read
     * viewBinding, so it must be set here before they run, or the lateinit access throws.
     */
    override fun setRootLayout(): View {
        mBinding = TabsCoordinatorBinding.inflate(this.layoutInflater)
        viewBinding = mBinding
        return mBinding.root
    }

    private val REQ_CODE_SPEECH_INPUT = 100
    var isSpeakInput = false

    fun startReportLog() {
        launchFragmentTask {
            // Home calls this on its first resume, before this page's initView has set mActivity.
            VideoLogReporter.reportVideoState(App.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        }
    }

    fun importTextAdd(text: String) {
        isSpeakInput = true
    }

    private fun initCreateVideo() {
    }

    private var inputTextTemp = ""

    private fun updateData() {
    }

    private fun initEdit() {
    }

    private fun limitInput() {
    }

    private fun initCase() {
    }

    var enterCreateSourceRetry = false

    override fun initView() {
        // This registration is paired with the unregister in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this)

        VideoStyleInitializer.initialize(requireActivity())
        // This must be set before initData, observe and initV, since they all go through
        // vm. The cast throws if the host is not a MainActivity.
        mActivity = requireActivity() as MainActivity


        setIsImmersive(false)
        initData()
        observe()
        initV()
        initCreateVideo()
        initFragment()
    }

    /**
     * Not cached: each read goes through mActivity, so any use before initView sets it throws
     * UninitializedPropertyAccessException.
     */
    internal val vm: HomeViewModel
        get() = mActivity.homeViewModel

    /**
     * Derives the ratio from the stored width and height, then posts a screen model whose last two
     * fields are 0. postValue delivers it later, on the main thread.
     */
    private fun initData() {
        val width = UserInfoStore.getVideoSizeWidth()
        val height = UserInfoStore.getVideoSizeHeight()
        val ratio = AspectRatio.toRatio(width, height)
        vm.mScreen.postValue(VideoScreenModel(ratio, width, height, 0, 0))
    }

    // Tab titles keyed by category id, limited to the categories enabled in the config
    val category: Map<String, String> by lazy {
        // mapOf keeps insertion order and filter preserves it, so tabs follow ids "1" to "6" with
        // disabled ids dropped; with sampleCategories holding "2" and "5", two tabs appear in that
        // order.
        mapOf(
            "1" to getString(R.string.category_tab_1),
            "2" to getString(R.string.category_tab_2),
            "3" to getString(R.string.category_tab_3),
            "4" to getString(R.string.category_tab_4),
            "5" to getString(R.string.category_tab_5),
            "6" to getString(R.string.category_tab_6)
        ).filter { AiConfig.sampleCategories.contains(it.key) }
    }

    /**
     * Read from AiConfig once, on first access.
     */
    val listData: List<StoryCaseModel.StoryCase> by lazy {
        AiConfig.getStoryCases()
    }

    val catStory: List<String> by lazy {
        listOf(getString(R.string.cat_story_1), getString(R.string.cat_story_2))
    }

    private fun observe() {
        val importLang = vm.langLiveData
        importLang.observe(viewLifecycleOwner) {
            // Posting null below triggers this observer again, and this check ends that second
            // pass.
            if (it == null) return@observe
            runDebug { Logger.debug("vm.mImportLang obs") }
            updateData()
            // Clears the imported language after each update has been handled.
            vm.langLiveData.postValue(null)
        }
    }

    private fun initV() {
        Logger.debug("stringExtra = " + mActivity.intent.getStringExtra("text"))
        limitInput()
        // Restores the saved style by id; if no style matches, find returns null and null is
        // posted.
        vm.mStyleLive.postValue(AppConfig.videoStyles.find { it.id == UserInfoStore.getVideoCreationStyle() })
        initEdit()
        loadTip()
        initClick()
        initCase()

        updateData()
    }

    private fun loadTip() {
        // Tip info is loaded only while the stored flag says it is not yet loaded.
        if (!UserInfoStore.isTipLoaded()) {
            UserInfoStore.loadTipInfo()
        }
    }

    fun hide(hidden: Boolean) {
        // Currently only reads the attachment state
        runCatching<Unit> {
            isAdded
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    /**
     * Each entry reports "Home_Button_Click" with an Option naming the entry before it launches;
     * text-to-video passes 1 to CreateVideoActivity.start, where image-to-video uses the default.
     */
    private fun initClick() {

        viewBinding.btnCreateVideo.setClick {
            EventReporter.reportWithValue("Home_Button_Click", "Option", "AI Shorts")
            startActivity(Intent(requireActivity(), AiCreateInputActivity::class.java))
        }

        viewBinding.btnCreateVlog.setClick {
            EventReporter.reportWithValue("Home_Button_Click", "Option", "Character Vlog")

            startActivity(Intent(requireActivity(), VlogCreateActivity::class.java))
        }

        viewBinding.tvCreateCharacter.setClick {
            EventReporter.reportWithValue("Home_Button_Click", "Option", "Create Character")

            Intent(requireActivity(), CharacterCreateActivity::class.java).apply {
                putExtra("HomeRef", true)
                startActivity(this)
            }
        }

        viewBinding.tvImage2video.setClick {
            EventReporter.reportWithValue("Home_Button_Click", "Option", "Image to Video")
            CreateVideoActivity.start(requireActivity())
        }
        viewBinding.tvText2video.setClick {
            EventReporter.reportWithValue("Home_Button_Click", "Option", "Text to Video")
            CreateVideoActivity.start(requireActivity(), 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus runs this on the main thread whatever thread posts HomePageSuccess, so the view
     * call runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomePageSuccess) {
        viewBinding.refreshLayout.autoRefresh()
    }

    override fun toast(msg: String) {
        // Does nothing when the fragment has no activity; runOnUiThread lets callers on any thread
        // use it. The custom layout sits at the top, offset 200dp, converted to pixels.
        activity?.run {
            this.runOnUiThread {
                val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        as LayoutInflater
                val layout = inflater.inflate(R.layout.toast_layout, null)
                layout.findViewById<TextView>(R.id.mToast).text = msg
                val yOffset = DensityUtils.dp2px(requireActivity(), 200f)
                Toast(requireActivity()).run {
                    this.setGravity(Gravity.TOP, 0, yOffset)
                    this.view = layout
                    this.show()
                }
            }
        }
    }

    fun initFragment() {
        viewBinding.dslTabLayout.apply {
            // Existing tabs are removed first, so a repeated call does not stack duplicate tabs.
            removeAllViews()
            category.let { map ->
                map.forEach { (_, s) ->
                    this.addView(TextView(requireActivity()).apply {
                        val params = DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                        // When the device language equals AppState.languageCode, the 24dp gap goes
                        // at the start of each tab, otherwise at the end.
                        if (Locale.getDefault().language == AppState.languageCode) {
                            params.marginStart = DensityUtils.dp2px(requireActivity(), 24)
                        } else {
                            params.marginEnd = DensityUtils.dp2px(requireActivity(), 24)
                        }

                        this.layoutParams = params
                        this.gravity = Gravity.CENTER
                        this.text = s
                    })
                }
            }
        }

        // One page per category tag, each holding the inspirations carrying that tag
        val grouped = AiConfig.getInspirationData().flatMap {
            it.categoryTag.map { it2 -> it2 to it }
        }.groupBy({ it.first }) {
            it.second
        }
        // Cleared before refilling, so repeated calls do not append pages to the adapter's list.
        mFragment.clear()
        grouped.forEach { (tag, list) ->
            mFragment.add(InspirationItemFragment.create(list, tag))
        }



        viewBinding.fragmentContainer.adapter = FragmentPageAdapter(
            mFragment, childFragmentManager, lifecycle
        )

        // Links the pager with the tab layout; the extra callback reports "Novel_Detail_Show" each
        // time the second page, position 1, is selected.
        TabPagerSync(viewBinding.fragmentContainer, viewBinding.dslTabLayout).also { sync ->
            viewBinding.dslTabLayout.setupViewPager(sync)
            sync.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position==1){
                        EventReporter.reportEvent("Novel_Detail_Show")

                    }
                }

            })
        }

        // Starts on the first page. Swiping is turned off, so pages change only through the tabs.
        viewBinding.fragmentContainer.setCurrentItem(0)
        viewBinding.fragmentContainer.isUserInputEnabled = false
        viewBinding.dslTabLayout.tabLayoutConfig?.apply {
            setAnimated(true)
        }
    }
}
