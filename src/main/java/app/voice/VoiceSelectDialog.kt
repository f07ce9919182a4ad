/*
 * Runs a bottom sheet where the user picks a voiceover for a CreateVideoBean, previews it and
 * applies it. requestVoices asks VoiceViewModel for voices. The voiceoverList observer hands them
 * to setupCateTabs, which rebuilds the category tabs and calls loadVoiceList to fill displayList
 * with a leading "no voiceover" entry plus the chosen category's voices. Previews go through the
 * view model's audioPath: selectAudio writes a file path, and the observer opens it or, on null,
 * pauses the player. The apply button sets audioState and noAudio and passes the chosen voice to
 * exec, and dismiss then reports the outcome through mReloadBlock.
 */
package app.voice

import app.imageloader.toJsonString
import app.media.DensityUtils
import com.ellerix.main.activity.BaseActivity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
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
import app.media.Logger
import app.media.NetworkMonitor
import app.media.VideoPlayerHolder
import app.media2.SoundPlayer
import app.res.StringRes
import app.res2.DimenRes
import app.res3.IdRes
import app.ui.binding.TabBarBinding
import app.audio.UserInfoStore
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

/**
 * 功能说明：配音选择底部弹窗
 * 职责：展示分类标签页与配音音色列表，并播放试听。
 */
class VoiceSelectDialog(
    mLangId: String = "",
    private val mCreateVideoBean: CreateVideoBean = CreateVideoBean(),
    // null only when the system makes the sheet anew (a rotation), with no caller to apply to
    private val exec: ((VoiceoverModelListItem?, () -> Unit) -> Unit)? = null,
    private var mReloadBlock: ((List<VoiceoverModelListItem>) -> Unit) = {}
) : BaseBottomSheetDialog<BaseActivity<*>, TabBarBinding>(), VoiceLangFilterAdapter.VoiceClickListener, VoiceoverAdapter.OnAudioSelectListener,
    SoundPlayer.PlaybackControl {

    // 参数设置
    private var langId = mLangId
    private val langList = ArrayList<VoiceLangModel>()
    // Shared with voiceoverAdapter as its backing list. After loadVoiceList its first entry is the
    // "no voiceover" item, and dismiss removes that first entry before reporting.
    private val displayList = ArrayList<VoiceoverModelListItem>()

    // 是否设置为无声
    private var noAudio: Boolean = false

    // BGM 管理器引用
    private var bgmListener: BGMFragment.Listener? = null

    // 主播放器播放器实例
    private val playerHolder = VideoPlayerHolder()

    // 当前选中的配音
    private fun getSelectVoice(): VoiceoverModelListItem? {
        // The selection is held by the adapter, not by this dialog, so it follows whatever the
        // adapter currently marks.
        return voiceoverAdapter.getSelectedItem()
    }

    // 筛选参数
    private var ageFilter: String = "1,2,3"
    // initList sends "0" in place of this value when it is null.
    private var sexFilter: String? = "1,2"

    // 配音 Adapter
    private val voiceoverAdapter by lazy {
        // Lazy, so mActivity must be non-null when it is first used; that first use is in
        // initAudioList.
        VoiceoverAdapter(mActivity!!, displayList)
    }

    // ViewModel
    private val voiceViewModel by lazy {
        // Scoped to this dialog, so its LiveData and observers live and die with the sheet.
        ViewModelProvider(this)[VoiceViewModel::class.java]
    }

    // 音色列表原始数据与分组数据
    private var voiceList = listOf<VoiceoverModelListItem>()
    // Built in setupCateTabs. loadVoiceList picks a group by the cate_id of the group's first
    // item.
    private var groupedVoices = listOf<GroupedVoiceoverData>()

    // Category ids as strings, handed to VoiceLangDialog as its choices.
    private fun getCateList(): MutableList<String> =
        CategoryCatalog.localizeCategories(requireActivity()).map { it.id.toString() }.toMutableList()

    private fun initAudioList() {
        // Five voices per row.
        vb.recyclerView.layoutManager = GridLayoutManager(mActivity!!.getAppRef(), 5)
        vb.recyclerView.adapter = voiceoverAdapter
        voiceViewModel.loadVoiceLangs()
        voiceoverAdapter.setOnAudioSelectListener(this)
    }

    private fun initLang() {
        langAdapter.listener = this
    }

    private fun initList() {
        // For example, with the default filters this requests langId with age "1,2,3" and sex
        // "1,2".
        requestVoices(langId, ageFilter, sexFilter ?: "0")
    }

    private fun initVoice() {
        initList()
    }

    private fun setMediaPlayerListener() {
        playerHolder.setPlaybackControl(this)
    }

    private fun addCateTab(text: String) {
        TextView(mActivity).apply {
            this.text = text
            // Each tab gets a 30dp start margin so the tabs are spaced apart in the strip.
            layoutParams = DslTabLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMarginStart(DensityUtils.dp2px(requireActivity(), 30)) }
        }.also { vb.tabLayout.addView(it) }
    }

    // Opens the adjust dialog with the bean's current speed and volume, and passes the user's
    // chosen values to function. It does nothing if mActivity is null.
    private fun showAdjustDialog(function: (speedAdjust: Float, volumeAdjust: Float) -> Unit) {
        mActivity?.let {
            val dialog = VoiceAdjustDialog.newInstance(mCreateVideoBean.audioSpeed, mCreateVideoBean.audioVolume)
            dialog.applyBtn { speedAdjust, volumeAdjust ->
                function(speedAdjust, volumeAdjust)
            }
            dialog.show(it)
        }
    }

    private fun updateEmptyView() {
        // A size of 1 or less means only the placeholder is present. Clearing it leaves the grid
        // empty behind the empty view, and dismiss then returns early without reporting.
        if (displayList.size <= 1) {
            vb.llEmpty.setVisible()
            displayList.clear()
        } else {
            vb.llEmpty.gone()
        }
    }

    private fun setupCateTabs(voices: List<VoiceoverModelListItem>) {
        mActivity?.hideLoading()
        Logger.log("进了 initFragment1 $voices")
        Logger.log("mCreateVideoBean.audioState = ${mCreateVideoBean.audioState}")
        Logger.log("mCreateVideoBean.voicesId = ${mCreateVideoBean.voicesId}")
        Logger.log("mCreateVideoBean.audioState cate_id = ${voices.firstOrNull { it.id == mCreateVideoBean.voicesId }?.cate_id}")
        // When audio is on, this opens the tab of the bean's current voice. For example, voicesId
        // 42 in cate_id 3 gives 3. If the voice is missing, or audio is off, it falls back to
        // category 1.
        val selectVoiceCateId = if (mCreateVideoBean.audioState == 1) {
            voices.firstOrNull { it.id == mCreateVideoBean.voicesId }?.cate_id ?: 1
        } else 1
        voiceList = voices
        groupedVoices = ArrayList(voices).groupByGroupName()
        vb.tabLayout.tabLayoutConfig?.setAnimated(true)
        // Clears the old tabs so that each reload does not add duplicates.
        vb.tabLayout.removeAllViews()
        Logger.log("selectVoiceCateId = $selectVoiceCateId")
        var dslSelector = 0
        CategoryCatalog.localizeCategories(requireActivity()).forEach { data ->
            Logger.log("data.name = ${data.name}")
            Logger.log("data.showName = ${data.showName}")
            // childCount is read before this category's tab is added, so it is the index the tab
            // will take. Categories without showName add no tab and do not advance it. For
            // example, for ids 1, 2 (no name) and 3, selecting 3 gives index 1.
            if (data.id == selectVoiceCateId) dslSelector = vb.tabLayout.childCount
            data.showName?.let { addCateTab(it) }
        }
        vb.tabLayout.dslSelector.selectTab(dslSelector)
        Logger.log("dslSelector = $dslSelector")
        // Loads the list for the chosen index straight away, using the same showName filtering so
        // that the index maps to the same category.
        loadVoiceList(dslSelector)
    }

    private fun loadVoiceList(index: Int?) {
        // Stops any preview before the list under it changes.
        playerHolder.pause()

        // A null index selects the first tab and falls back to the first category.
        if (index == null) {
            vb.tabLayout.dslSelector.selectFirst()
        }
        val categories = CategoryCatalog.localizeCategories(requireActivity())
        val cate = index?.let { categories.filter { c -> c.showName != null }.getOrNull(it) } ?: categories.firstOrNull()

        // If no group matches, this is null and the list holds only the placeholder.
        val catesModelList = groupedVoices.find { group -> group.items.firstOrNull()?.cate_id == cate?.id }?.items
        Logger.log("loadVoiceListView : index = $index ")
        Logger.log("loadVoiceListView : cate = $cate ")
        Logger.log("loadVoiceListView : catesModelList = $catesModelList ")
        displayList.clear()
        // 首项为“无配音”选项
        displayList.add(
            VoiceoverModelListItem(null, 0, null, null, null, null, null, null, "", null)
                .apply { isSelect = noAudio }
        )
        // Marks the bean's current voice as selected when audio is on. Other items keep their
        // existing isSelect.
        catesModelList?.forEachIndexed { _, item ->
            when {
                item.id == mCreateVideoBean.voicesId && mCreateVideoBean.audioState != 0 ->
                    item.isSelect = true
            }
            displayList.add(item)
        }
        updateEmptyView()
        voiceoverAdapter.notifyDataSetChanged()
        // Gives -1 when the bean's voice is not in this category.
        val position = displayList.indexOfFirst { it.id == mCreateVideoBean.voicesId }
        vb.recyclerView.scrollToPosition(position)
    }

    // Always shows the price row. With a null item the texts stay unchanged. Otherwise it shows
    // the remaining free uses, or the coin cost that countCoin works out from the bean's content.
    fun updatePriceLabel(item: VoiceoverModelListItem?) {
        vb.llVoice.setVisible()
        item?.let {
            if (UserInfoStore.hasVoiceFree()) {
                vb.tvVoicePrice.text = getString(
                    StringRes.freeVoiceText,
                    UserInfoStore.getVoiceFreeCount().toString()
                )
                vb.ivVoiceFree.setVisible()
                vb.ivVoiceCoin.gone()
            } else {
                vb.tvVoicePrice.text = getString(
                    StringRes.coinVoiceText,
                    item.countCoin(mCreateVideoBean.content).toString()
                )
                vb.ivVoiceFree.gone()
                vb.ivVoiceCoin.setVisible()
            }
        }
    }

    // Pauses playback and drops the placeholder. With noAudio set it sets audioState to 0 and
    // reports an empty list. If audio is on and the bean's voice exists in voiceList, it reports
    // the full voiceList. Otherwise it reports nothing.
    override fun dismiss() {
        super.dismiss()
        playerHolder.pause()

        if (displayList.isEmpty()) return
        displayList.removeAt(0)
        if (noAudio) {
            mCreateVideoBean.audioState = 0
            mReloadBlock.invoke(mutableListOf())
        } else {
            if (mCreateVideoBean.audioState != 0) {
                val indexOfFirst = voiceList.indexOfFirst { it.id == mCreateVideoBean.voicesId }
                if (indexOfFirst != -1)
                    mReloadBlock.invoke(voiceList)
            }
        }

    }

    override fun initClick() {
        setMediaPlayerListener()
        // Closes without touching audioState; dismiss reports based on the state as it is.
        vb.ivOk.setClick { dismiss() }
        vb.ivFilter.setClick {
            // The filter dialog returns language, age and sex, and the list reloads with them.
            // langId is also pushed to the view model.
            VoiceLangDialog(getCateList(), langId) { lang, age, sex ->
                langId = lang
                Logger.log("langId = $lang , age = $age , sexs = $sex")
                requestVoices(lang, age, sex)
                setLangIdToVm(lang)
            }.show(mActivity!!)
        }

        vb.tvVoiceApply.setClick {
            playerHolder.pause()
            val voice = getSelectVoice()
            // A null or zero id is treated as the "no voiceover" choice.
            mCreateVideoBean.audioState = if (voice?.id != null && voice.id != 0) {
                noAudio = false
                1
            } else {
                noAudio = true
                0
            }
            // The dialog is closed only when exec calls the callback it receives.
            exec?.invoke(voice) { dismiss() }
        }
        vb.llVoice.gone()
        vb.tabLayout.tabLayoutConfig?.setOnTabSelectListener { _, index, select, _ ->
            Logger.log("选中了 c = $select , b= $index")
            // Reloads only when the tab becomes selected (select == true), not when it is deselected.
            if (select == true) {
                loadVoiceList(index)
            }
            false
        }
        vb.tvReset.setClick {
            // Clears the cached age and gender, resets ageFilter, and takes the language from the
            // second entry of voiceoverParma when it exists.
            if (DialogUtils.isNetworkConnected(requireActivity())) {
                mActivity?.showLoading()
                //清除筛选项
                mActivity?.appPrefs?.apply {
                    cacheAge = ""
                    cacheGender = ""
                }
                ageFilter = "1,2,3"
                langId = mCreateVideoBean.voiceoverParma.getOrNull(1) ?: langId
                initList()
            } else if (!NetworkMonitor.isConnected()) {
                toast(getString(StringRes.networkError))
            }
        }
    }

    override fun initData() {
        // Sets the preview speed before any audio is opened.
        playerHolder.setSpeed(mCreateVideoBean.audioSpeed)
        voiceViewModel.langId.value = langId
        // Seeds the age filter from the cached preference, which may be null.
        voiceViewModel.selectedAge.value = mActivity?.appPrefs?.cacheAge
    }

    override fun getViewBinding() = TabBarBinding.inflate(layoutInflater)

    override fun initView() {
        // With no exec, the sheet closes before any view model, adapter or click setup, so nothing
        // is loaded.
        if (exec == null) {
            dismiss()
            return
        }
        // Data and adapters are set up and observers are registered before initVoice sends the
        // first voice request.
        initData()
        initAudioList()
        initLang()
        observe()
        initVoice()
        initClick()
        Logger.log("mCreateVideoBean.audioState = ${mCreateVideoBean.audioState}")
        // Sets noAudio from the bean: audioState 0 means "no voiceover".
        noAudio = mCreateVideoBean.audioState == 0
    }

    fun observe() {
        // A null list is treated as empty, so the tabs are still rebuilt and loading is hidden.
        voiceViewModel.voiceoverList.observe(this) { list ->
            if (list != null) {
                setupCateTabs(list)
            } else setupCateTabs(mutableListOf())
        }
        voiceViewModel.audioPath.observe(this) { path ->
            voiceoverAdapter.getSelectedItem()?.isVoiceLoading = false
            Logger.log("voicePlay = $path")

            if (path != null) {
                // A path starts playback and marks the item as playing. null pauses it, so writing
                // null is the stop signal used throughout.
                playerHolder.openVideo(path)
                voiceoverAdapter.getSelectedItem()?.isPlay = true
                voiceoverAdapter.setPlaying(true)
                voiceoverAdapter.notifyDataSetChanged()
            } else {
                playerHolder.pause()
                voiceoverAdapter.setPlaying(false)
                voiceoverAdapter.getSelectedItem()?.isPlay = false
                voiceoverAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.setOnShowListener {
                // If the sheet view is not found, the default peek height stays.
                val bottomSheet = dialog.findViewById<FrameLayout>(IdRes.designBottomSheet) ?: return@setOnShowListener
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = dimensionPixelOffsetRes(DimenRes.dialog_peek_height)
            }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player only on destroy; dismiss and onDismiss just pause it.
        if (playerHolder.player != null)
            playerHolder.player?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Pauses before super so that audio stops as the sheet goes away.
        playerHolder.pause()
        super.onDismiss(dialog)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        bgmListener?.stopAudio()
    }

    override fun onPause() {
        super.onPause()
        bgmListener?.stopAudio()
        // Clears audioPath so the observer stops the preview when the sheet is paused.
        voiceViewModel.audioPath.value = null
    }

    override fun onStop() {
        super.onStop()
        bgmListener?.stopAudio()
    }

    // For a voice with audio, tapping it again while selected opens the speed and volume dialog,
    // and tapping an unselected one toggles its preview. An item with no voice sets noAudio and
    // stops playback.
    override fun selectAudio(bean: VoiceoverModelListItem) {
        if (bean.voice?.isNotEmpty() == true) {
            noAudio = mCreateVideoBean.audioState == 0
            if (bean.isSelect) {
                // Applying adjustments closes the sheet, saves speed and volume to the bean, and
                // asks AiMakerActivity to apply them.
                showAdjustDialog { speedAdjust, volumeAdjust ->
                    dismiss()
                    playerHolder.pause()
                    mCreateVideoBean.audioSpeed = speedAdjust
                    mCreateVideoBean.audioVolume = volumeAdjust
                    if (mActivity is AiMakerActivity) (mActivity as AiMakerActivity).applyAudioSettings()
                }
            } else {
                Logger.log("VoiceoverModelListItem = ${bean.toJsonString()}")
                // The file is cached per language and voice. For example, lang_id 5 and voice
                // "abc" give <cacheDir>/audio/5_abc.wav.
                val id = bean.lang_id?.toString() ?: mActivity!!.appPrefs.cacheVoiceLangId
                val voiceFilePath =
                    "${App.instance.cacheDir.absolutePath}/audio/${id}_${bean.voice}.wav"
                // Tapping the voice whose file is already set stops the preview instead of
                // restarting it.
                if (voiceViewModel.audioPath.value == voiceFilePath) {
                    voiceViewModel.audioPath.value = null
                    return
                }
                EventReporter.reportWithValue(
                    "Video_Creation_Audition_Click",
                    "Option",
                    bean.show_name ?: "None"
                )
                stopPlay()
                // A cached file plays immediately. Otherwise the item shows loading until the
                // audioPath observer clears the flag.
                if (File(voiceFilePath).exists()) {
                    voiceViewModel.audioPath.value = voiceFilePath
                } else {
                    bean.isVoiceLoading = true
                    voiceoverAdapter.notifyDataSetChanged()
                    voiceViewModel.fetchVoiceAudio(bean.voice, id)
                }
            }
        } else {
            noAudio = true
            stopPlay()
        }
    }

    // Playback callback: shows the price row for the selected voice and pauses the host's player
    // so the two do not play together.
    override fun start() {
        vb.llVoice.setVisible()
        updatePriceLabel(getSelectVoice())

        if (mActivity is AiMakerActivity) (mActivity as AiMakerActivity).pausePlayer()
    }

    // Hides the price row and nulls audioPath, which the observer turns into a pause.
    override fun stop() {
        vb.llVoice.gone()
        voiceViewModel.audioPath.value = null
    }

    fun stopPlay() {
        // 置为 null，由 observer 里的逻辑停止播放
        voiceViewModel.audioPath.value = null
    }

    // Reloads by language only, without the current age or sex filters.
    override fun voiceClick(voiceLangModel: VoiceLangModel) {
        mActivity!!.showLoading()
        voiceViewModel.langId.value = voiceLangModel.id.toString()
        voiceViewModel.loadVoiceovers("", voiceLangModel.id.toString())
    }

    private fun setLangIdToVm(lang: String) {
        voiceViewModel.langId.value = lang
    }

    private val langAdapter: VoiceLangFilterAdapter by lazy {
        VoiceLangFilterAdapter(mActivity!!, langList)
    }

    // Stores the language and age for later reloads; sex is only passed through.
    private fun requestVoices(lang: String, age: String, sex: String) {
        Logger.log("配音测试 mLangId = $langId")
        langId = lang
        ageFilter = age
        voiceViewModel.loadVoiceovers("", lang, sex, age)
    }

}
