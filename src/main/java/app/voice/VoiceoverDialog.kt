/*
 * Lets the user pick a voiceover for a video in a bottom sheet. VoiceViewModel loads voiceovers
 * filtered by language, age and sex, and the result is grouped into category tabs. The selected
 * tab's voices fill a five-column grid that starts with a placeholder for keeping the original
 * audio. Taps preview a cached or fetched WAV through VideoPlayerHolder, driven by the view
 * model's audioPath LiveData. Submitting writes audioState onto the shared CreateVideoBean and
 * passes the voice to exec, whose callback closes the sheet.
 */
package app.voice

import app.imageloader.toJsonString
import app.media.log
import app.media.logd
import app.media.DensityUtils
import com.ellerix.main.activity.BaseActivity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VoiceLangFilterAdapter
import app.adapter.VoiceoverAdapter
import app.dialog2.BaseBottomSheetDialog
import app.imageloader.DialogUtils
import app.media.CategoryCatalog
import app.media.EventReporter
import app.media.NetworkMonitor
import app.media.VideoPlayerHolder
import app.media2.SoundPlayer
import app.res.StringRes
import app.ui.binding.TabImageRecyclerBinding
import com.angcyo.tablayout.DslTabLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.App
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.bean.GroupedVoiceoverData
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.bean.groupByGroupName
import com.ellerix.main.fragment.create.BGMFragment
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.viewmodel.VoiceViewModel
import dialog.voice.VoiceLangDialog
import java.io.File
import resources.ResourceIds

/**
 * mLangId is the starting language filter and is overwritten by the filter and reset actions.
 * mCreateVideoBean is read and written in place as the selection state. mReloadBlock receives the
 * voice list when the sheet is dismissed.
 */
class VoiceoverDialog(
    private var mLangId: String = "",
    private val mCreateVideoBean: CreateVideoBean = CreateVideoBean(),
    // null only when the system makes the sheet anew (a rotation), with no caller to apply to
    private val exec: ((VoiceoverModelListItem, () -> Unit) -> Unit)? = null,
    private var mReloadBlock: (List<VoiceoverModelListItem>) -> Unit = {}
) : BaseBottomSheetDialog<BaseActivity<*>, TabImageRecyclerBinding>(), VoiceLangFilterAdapter.VoiceClickListener,
    VoiceoverAdapter.OnAudioSelectListener, SoundPlayer.PlaybackControl {

    // Backing list handed to langAdapter by reference.
    private val langList = arrayListOf<VoiceLangModel>()
    // Shared by reference with voiceAdapter, so every change here is followed by a notify. While
    // the list is non-empty, index 0 is the original-audio placeholder added by showVoiceList.
    var voiceItems = mutableListOf<VoiceoverModelListItem>()
    private val videoPlayerHolder = VideoPlayerHolder()
    // True when the original audio is chosen instead of a voiceover. It decides the placeholder's
    // isSelect and what dismiss reports.
    private var isNoAudio = false

    // Scoped to this dialog through ViewModelProvider(this), so its LiveData values belong to this
    // fragment.
    private val mVoiceViewModel by lazy {
        ViewModelProvider(this)[VoiceViewModel::class.java]
    }

    val langAdapter by lazy {
        // The lazy value dereferences mActivity with !!, so first access must happen after the
        // dialog has its activity.
        VoiceLangFilterAdapter(mActivity!!, langList)
    }

    val voiceAdapter by lazy {
        VoiceoverAdapter(mActivity!!, voiceItems)
    }

    // Whatever the adapter reports as selected, or null when nothing is selected.
    private val selectVoice: VoiceoverModelListItem?
        get() {
            return voiceAdapter.getSelectedItem()
        }

    private var bgmListener: BGMFragment.Listener? = null
    // Comma-separated filter codes passed unchanged to loadVoiceovers. initList sends "0" when
    // sexs is null.
    private var sexs: String? = "1,2"
    private var age: String = "1,2,3"
    // voiceList keeps the last loaded list. groupedVoices caches its grouping so switching tabs
    // needs no new request.
    private var voiceList: List<VoiceoverModelListItem> = arrayListOf()
    private var groupedVoices: List<GroupedVoiceoverData> = arrayListOf()

    override fun initView() {
        // Without exec a submission has nowhere to go, so the sheet closes before any setup.
        if (exec == null) {
            dismiss()
            return
        }
        // Order matters: initData seeds the view model's langId before initAudioList requests
        // languages, and observe is registered before initVoice starts the voiceover load.
        initData()
        initAudioList()
        initLang()
        observe()
        initVoice()
        initClick()

        log("mCreateVideoBean.audioState = ${mCreateVideoBean.audioState}")

        // 根据原始音频状态初始化 isNoAudio
        isNoAudio = mCreateVideoBean.audioState == 0
    }

    private fun setMediaPlayerListener() {
        // 设置播放器的监听器
        videoPlayerHolder.setPlaybackControl(this)
    }

    override fun initData() {
        // 使用原始音频的速度
        videoPlayerHolder.setSpeed(mCreateVideoBean.audioSpeed)
        mVoiceViewModel.langId.value = mLangId
        // The sex filter comes from the cached gender preference and is null when there is no
        // activity.
        mVoiceViewModel.selectedSex.value = mActivity?.appPrefs?.cacheGender
    }

    fun initAudioList() {
        // Five voices per row.
        val layoutManager = GridLayoutManager(mActivity!!.getAppRef(), 5)
        vb.recyclerView.layoutManager = layoutManager
        vb.recyclerView.adapter = voiceAdapter
        mVoiceViewModel.loadVoiceLangs()
        voiceAdapter.setOnAudioSelectListener(this)
    }

    fun initLang() {
        langAdapter.listener = this
    }

    fun initVoice() {
        initList()
    }

    fun initList() {
        fetchVoiceList(mLangId, age, sexs ?: "0")
    }

    fun observe() {

        // A null list is turned into an empty one, so the tabs are still rebuilt and the empty
        // view can appear.
        mVoiceViewModel.voiceoverList.observe(this) {
            if (it != null) {
                initFragment(it)
            } else {
                initFragment(arrayListOf())
            }
        }
        // Each audioPath change drives playback: a path opens and plays, null pauses.
        mVoiceViewModel.audioPath.observe(this, this::onVoicePlayChanged)
    }

    override fun onPause() {
        super.onPause()
        bgmListener?.stopAudio()
        // Clearing audioPath runs onVoicePlayChanged(null), which pauses and resets the play
        // flags.
        mVoiceViewModel.audioPath.value = null
    }

    override fun onStop() {
        super.onStop()
        bgmListener?.stopAudio()
    }

    override fun dismiss() {
        // Steps: pause the preview, drop the placeholder, then report to mReloadBlock. With
        // original audio, audioState becomes 0 and an empty list is reported. Otherwise the full
        // voiceList is reported only when voicesId is in it. Example: voicesId 7 present in
        // voiceList gives mReloadBlock(voiceList); absent gives no call.
        super.dismiss()
        videoPlayerHolder.pause()
        // An empty list has no placeholder, because updateEmptyView clears lists holding only the
        // placeholder.
        if (voiceItems.isEmpty()) {
            return
        }
        // 移除列表首位的“无配音”项
        voiceItems.removeAt(0)
        if (isNoAudio) {
            mCreateVideoBean.audioState = 0
            mReloadBlock(arrayListOf())
            return
        }
        if (mCreateVideoBean.audioState != 0) {
            val index = voiceList.indexOfFirst { it.id == mCreateVideoBean.voicesId }
            if (index != -1) {
                mReloadBlock(voiceList)
            }
        }
    }

    override fun initClick() {
        // Registered before the click handlers so the player's start and stop callbacks reach this
        // dialog.
        setMediaPlayerListener()
        vb.ivOk.setClick {
            onOkClick()
        }
        vb.ivFilter.setClick {
            onFilterClick()
        }
        vb.tvSubmit.setClick {
            onSubmitClick()
        }

        vb.tabLayout.tabLayoutConfig?.setOnTabSelectListener { view, index, select, fromUser ->
            onTabSelected(view, index, select, fromUser)
        }
        vb.tvReset.setClick {
            onResetClick()
        }
    }

    /**
     * 点击tab
     */
    private fun onTabSelected(
        view: View,
        index: Int,
        select: Boolean,
        fromUser: Boolean
    ): Boolean {
        log("选中了 c = $select , b= $index")
        // Only a selected tab (select true) reloads the list; index is the tab position.
        if (select) {
            // The index is passed on as a position in the localized category list.
            showVoiceList(index)
        }
        return false
    }

    /**
     * 确认
     */
    private fun onOkClick() {
        dismiss()
    }

    private fun onSubmitClick() {
        // Steps: stop the preview, and with no selection just close. A non-zero id sets audioState
        // 1; an id of 0 or null sets 0. The sheet closes only when exec calls the callback it
        // receives.
        videoPlayerHolder.pause()
        val voice = selectVoice
        if (voice == null) {
            dismiss()
            return
        }
        log("选中的配音： data = ${voice.show_name} , id = ${voice.id}")
        voice.id?.let { id ->
            if (id != 0) {
                mCreateVideoBean.audioState = 1
                // 选择了配音，界面显示用户选择的配音
                isNoAudio = false
            } else {
                mCreateVideoBean.audioState = 0
                // 选择了无音频，界面显示原始音频
                isNoAudio = true
            }
        } ?: run {
            mCreateVideoBean.audioState = 0
            isNoAudio = true
        }
        exec?.invoke(voice) {
            dismissAfterSubmit()
        }
    }

    /**
     * 重置
     */
    private fun onResetClick() {
        // Runs only while the activity is active. It clears the cached age and gender, restores
        // the default age, keeps the current sexs, and reloads. When the activity is inactive, a
        // toast appears only if the network is down.
        if (DialogUtils.isActive(mActivity)) {
            mActivity?.showLoading()
            mActivity?.appPrefs?.cacheAge = ""
            mActivity?.appPrefs?.cacheGender = ""
            this.age = "1,2,3"
            // With fewer than two entries in voiceoverParma, the current language stays.
            this.mLangId = mCreateVideoBean.voiceoverParma.getOrNull(1) ?: mLangId
            initList()
        } else {
            if (!NetworkMonitor.isConnected()) {
                toast(getString(StringRes.network_error))
            }
        }
    }

    /**
     * 过滤器
     */
    private fun onFilterClick() {
        // The filter dialog gets the category ids as strings and the current language. Its result
        // refetches the list.
        VoiceLangDialog(cateList, mLangId) { langId, age, sexs ->
            onLangSelected(langId, age, sexs)
        }.show(mActivity!!)
    }

    private fun onAudioAdjusted(speed: Float, volume: Float) {
        // Steps: close this sheet, store the new speed and volume on the shared bean, and ask the
        // host to apply them when it is an AiMakerActivity.
        dismiss()
        // 停止预览音频
        videoPlayerHolder.pause()
        // 更新音频的速度和音量
        mCreateVideoBean.audioSpeed = speed
        mCreateVideoBean.audioVolume = volume
        // 通知 AiMakerActivity 应用音频设置
        if (mActivity is AiMakerActivity) {
            (mActivity as AiMakerActivity).applyAudioSettings()
        }
    }

    private fun onLangSelected(langId: String, age: String, sexs: String) {
        this.mLangId = langId
        log("langId = $langId , age = $age , sexs = $sexs")
        // fetchVoiceList also sets mLangId and age; updateLangId then pushes the language to the
        // view model.
        fetchVoiceList(langId, age, sexs)
        updateLangId(langId)
    }

    /**
     * BottomSheet 配置
     */
    private fun setupBottomSheet(dialog: Dialog, di: DialogInterface) {
        // The cast holds because onCreateDialog calls this only after its is-check. A missing
        // sheet view makes it return without changes.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return
        BottomSheetBehavior.from(sheet).apply {
            peekHeight = dimensionPixelOffsetRes(ResourceIds.bottom_sheet_height)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // The sheet's FrameLayout exists only once the dialog is shown, so the peek height is
            // applied in the show listener.
            dialog.setOnShowListener(DialogInterface.OnShowListener { di ->
                setupBottomSheet(dialog, di)
            })
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the audition player only if one was created.
        if (videoPlayerHolder.player != null) {
            videoPlayerHolder.player?.release()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // 关闭时停止试听播放
        videoPlayerHolder.pause()
        super.onDismiss(dialog)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        bgmListener?.stopAudio()
    }

    // ===== 配音列表展示 =====

    /**
     * 播放状态变化
     */
    private fun onVoicePlayChanged(voicePlay: String?) {
        // The loading flag is cleared on the selected item for both null and non-null paths.
        voiceAdapter.getSelectedItem()?.apply {
            isVoiceLoading = false
        }
        log("voicePlay = $voicePlay")
        if (voicePlay != null) {
            // Opens the file, then marks both the selected item and the adapter as playing. The
            // whole grid is redrawn.
            videoPlayerHolder.openVideo(voicePlay)
            voiceAdapter.getSelectedItem()?.isPlay = true
            voiceAdapter.setPlaying(true)
            voiceAdapter.notifyDataSetChanged()
        } else {
            videoPlayerHolder.pause()
            voiceAdapter.setPlaying(false)
            voiceAdapter.getSelectedItem()?.isPlay = false
            voiceAdapter.notifyDataSetChanged()
        }
    }

    // ===== 点击事件 =====

    /**
     * 选择音频
     */
    override fun selectAudio(bean: VoiceoverModelListItem) {
        // 配音路径为空，选择原视频配音
        if (bean.voice.isNullOrEmpty()) {
            isNoAudio = true
            stopPlay()
            return
        }
        // Tapping a voice that is already selected opens speed and volume adjustment instead of a
        // preview.
        if (bean.isSelect) {
            // 已经是选中了需要的语言，弹出音频调整弹窗
            showAudioAdjust { speed, volume ->
                onAudioAdjusted(speed, volume)
            }
            return
        }
        // 播放预览逻辑
        log("VoiceoverModelListItem = ${bean.toJsonString()}")
        // Without lang_id on the item, the cached voice language from preferences is used.
        val langId = bean.lang_id?.toString() ?: mActivity!!.appPrefs.cacheVoiceLangId
        // Example: lang_id 3 and voice "abc" give <cacheDir>/audio/3_abc.wav.
        val audioFilePath = App.getApp().cacheDir.absolutePath + "/audio/${langId}_${bean.voice}.wav"
        // 再次点击正在播放的配音则停止播放
        if (mVoiceViewModel.audioPath.value == audioFilePath) {
            mVoiceViewModel.audioPath.value = null
            return
        }
        EventReporter.reportWithValue("Video_Creation_Audition_Click", "Option", bean.show_name ?: "None")
        stopPlay()
        // A cached file plays at once. Otherwise the item shows loading until onVoicePlayChanged
        // clears the flag, and the view model is asked to fetch the audio.
        if (File(audioFilePath).exists()) {
            mVoiceViewModel.audioPath.value = audioFilePath
        } else {
            bean.isVoiceLoading = true
            voiceAdapter.notifyDataSetChanged()
            mVoiceViewModel.fetchVoiceAudio(bean.voice, langId)
        }
    }

    override fun voiceClick(voiceLangModel: VoiceLangModel) {
        // The loading indicator is hidden in initFragment once the new list arrives.
        mActivity!!.showLoading()
        mVoiceViewModel.langId.value = voiceLangModel.id.toString()
        mVoiceViewModel.loadVoiceovers("", voiceLangModel.id.toString())
    }

    override fun stop() {
        // Called by the player when playback stops. Clearing audioPath resets the grid through the
        // observer.
        mVoiceViewModel.audioPath.value = null
    }

    override fun start() {
        // 配音开始播放时暂停页面的视频播放
        if (mActivity is AiMakerActivity) {
            (mActivity as AiMakerActivity).pausePlayer()
        }
    }

    fun stopPlay() {
        mVoiceViewModel.audioPath.value = null
    }

    // ===== 工具方法 =====
    fun updateLangId(langId: String) {
        mVoiceViewModel.langId.value = langId
    }

    fun fetchVoiceList(langId: String, age: String, sexs: String?) {
        // This logs the previous language, because the assignment follows.
        log("配音测试 mLangId = ${this.mLangId}")
        this.mLangId = langId
        this.age = age
        // sexs is passed through as given and is not stored, so a later initList still uses the
        // field's earlier value.
        mVoiceViewModel.loadVoiceovers("", this.mLangId, sexs, this.age)
    }

    fun initFragment(voiceList: ArrayList<VoiceoverModelListItem>) {
        mActivity?.hideLoading()
        log("进了 initFragment1 $voiceList")
        log("mCreateVideoBean.audioState = ${mCreateVideoBean.audioState}")
        log("mCreateVideoBean.voicesId = ${mCreateVideoBean.voicesId}")
        log("mCreateVideoBean.audioState cate_id = ${voiceList.filter { it.id == mCreateVideoBean.voicesId }.firstOrNull()?.cate_id}")
        // 根据用户选择的音频 id 确定要高亮哪个分类标签
        var selectVoiceCateId = 1
        if (mCreateVideoBean.audioState == 1) {
            // 用户选择了音频，查找该音频所属的分类 id
            selectVoiceCateId = voiceList.filter { it.id == mCreateVideoBean.voicesId }.firstOrNull()?.cate_id ?: 1
        }

        this.voiceList = voiceList // 保存原始数据
        this.groupedVoices = voiceList.groupByGroupName() // 缓存分组数据
        vb.tabLayout.tabLayoutConfig?.setAnimated(true)
        // Tabs are rebuilt from scratch on every load.
        vb.tabLayout.removeAllViews()

        log("selectVoiceCateId = $selectVoiceCateId")

        // 根据已选配音的 cate_id 确定要高亮的 tab index
        var cateIndex = 0
        val cate = CategoryCatalog.localizeCategories(requireActivity())
        cate.forEachIndexed { dataIndex, voice ->
            log("data.name = ${voice.name}")
            log("data.showName = ${voice.showName}")
            // 根据已选配音所属的 cate_id 定位 tab
            if (voice.id != null && voice.id == selectVoiceCateId) {
                // childCount before addTab is the index the next tab gets. Categories without
                // showName add no tab, so this index stays aligned with the tabs. Example: ids 1,
                // 2 (no name), 4 with target 4 gives index 1.
                cateIndex = vb.tabLayout.childCount
            }
            voice.showName?.let { name ->
                addTab(name)
            }
        }
        // 默认选中该索引页
        vb.tabLayout.dslSelector.selectTab(cateIndex)
        log("dslSelector = $cateIndex")
        // The grid is filled for the chosen index right after the tab is selected.
        showVoiceList(index = cateIndex)
    }

    fun showVoiceList(index: Int?) {
        videoPlayerHolder.pause()
        // A null index selects the first tab and, below, the first category.
        if (index == null) {
            vb.tabLayout.dslSelector.selectFirst()
        }
        val catesList = CategoryCatalog.localizeCategories(requireActivity())
        // 取指定索引的分类，未指定或越界时取第一个分类
        val cate = index?.let { catesList.getOrNull(it) } ?: catesList.firstOrNull()
        // 查找该分类下面的配音列表
        val catesModelList = groupedVoices.find { group ->
            group.items.firstOrNull()?.cate_id == cate?.id
        }?.items
        log("loadVoiceListView : index = $index ")
        log("loadVoiceListView : cate = $cate ")
        log("loadVoiceListView : catesModelList = $catesModelList ")
        voiceItems.clear()
        // The placeholder's empty voice is what selectAudio treats as the original-audio choice.
        // It is selected when isNoAudio is set.
        val audioItem = VoiceoverModelListItem(null, 0, null, null, null, null, null, null, "", null).apply {
            isSelect = isNoAudio
        }
        voiceItems.add(audioItem)
        catesModelList?.forEach {
            it.id?.let { id ->
                // 当前选中的音频 id 为用户选择的音频 id，并且用户选择了音频
                if (id == mCreateVideoBean.voicesId && mCreateVideoBean.audioState != 0) {
                    it.isSelect = true
                }
            }
            voiceItems.add(it)
        }
        updateEmptyView()
        voiceAdapter.notifyDataSetChanged()

        val selectedId = mCreateVideoBean.voicesId
        // The index counts the placeholder at position 0.
        val selectedIndex = voiceItems.indexOfFirst { it.id == selectedId }
        vb.recyclerView.scrollToPosition(selectedIndex)
    }

    fun updateEmptyView() {
        // Only the placeholder, or nothing, means the category is empty. Clearing it leaves the
        // grid blank and makes dismiss skip its removal.
        if (voiceItems.size <= 1) {
            vb.llEmpty.setVisible()
            voiceItems.clear()
        } else vb.llEmpty.gone()
    }

    fun addTab(name: String) {
        val tabTextView = TextView(mActivity!!).apply {
            this.text = name
        }
        tabTextView.layoutParams = DslTabLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // 30 dp gap before each tab.
            marginStart = DensityUtils.dp2px(requireActivity(), 30)
        }
        vb.tabLayout.addView(tabTextView)
    }

    private fun dismissAfterSubmit() {
        dismiss()
    }

    fun showAudioAdjust(onApply: (Float, Float) -> Unit) {
        mActivity?.let {
            // The adjust dialog starts from the bean's current speed and volume. Nothing happens
            // when there is no activity.
            VoiceAdjustDialog.newInstance(mCreateVideoBean.audioSpeed, mCreateVideoBean.audioVolume).apply {
                applyBtn { speed, volume ->
                    onApply(speed, volume)
                }
            }.show(it)
        }
    }

    override fun getViewBinding(): TabImageRecyclerBinding {
        return TabImageRecyclerBinding.inflate(layoutInflater)
    }

    val cateList: MutableList<String>
        get() {
            val cate = arrayListOf<String>()
            // Ids go through toString, so a null id becomes "null".
            CategoryCatalog.localizeCategories(requireActivity()).forEach {
                cate.add(it.id.toString())
            }
            return cate
        }
}
