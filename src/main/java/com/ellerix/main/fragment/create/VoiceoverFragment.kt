/*
 * Lets the user pick a voiceover by language, category, gender filter and voice, set a playback
 * speed, and turn the voice on or off. It reads stored choices from UserInfoStore, writes them
 * into the activity's VoiceViewModel, and observes four LiveData streams: languages, categories,
 * voiceovers and the playing audio. Clicks write langId or cateState and fire requests, and the
 * observers refill the shared lists and adapters when results arrive. A non-null playingAudio path
 * is handed to listener.playAudio, and null stops playback. The public getters expose the current
 * selection after initView has run.
 */
package com.ellerix.main.fragment.create

import app.imageloader.toJsonString
import com.ellerix.main.utils.runDelayed
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.CategoryListAdapter
import app.adapter.CategoryAdapter2
import app.adapter.VoiceLangFilterAdapter
import app.adapter.VoiceoverListAdapter
import app.audio.UserInfoStore
import app.media.AppConfig
import app.media.EventReporter
import app.media.LocaleHelper
import app.media.Logger
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.PlayerBinding
import com.ellerix.main.App
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.bean.CatesModelListItem
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.config.AiConfig
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.formatTwoDecimals
import com.ellerix.main.utils.setClick
import com.ellerix.main.viewmodel.HomeViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import java.io.File
import java.lang.ref.WeakReference

class VoiceoverFragment : BaseMVVMFragment<Any>(),
    VoiceLangFilterAdapter.VoiceClickListener,
    CategoryAdapter2.OnCateClickListener,
    VoiceoverListAdapter.OnVoiceoverClickListener,
    CategoryListAdapter.CategoryClickListener {

    /**
     * mBinding and vb hold the same binding, both assigned in setRootLayout; getSpeed uses vb's
     * initialization to tell whether the view exists yet.
     */
    private lateinit var mBinding: PlayerBinding
    private lateinit var vb: PlayerBinding
    /**
     * Set in initData; every access uses !!, so a call after the activity is collected throws,
     * which the getters below catch.
     */
    private lateinit var mActivity: WeakReference<MainActivity>

    private val mLangData = mutableListOf<VoiceLangModel>()
    private val mCatesListData = mutableListOf<CatesModelListItem>()
    /**
     * Shared by reference with voiceoverListAdapter, so it is refilled in place and then the
     * adapter is notified.
     */
    var mData = mutableListOf<VoiceoverModelListItem>()

    /**
     * Gender index as text, set from the gender list in voiceClick; the category observer sends it
     * as the gender, or "0" when null or empty.
     */
    var sex: String? = null
    /**
     * Last position from clickCategory; clickCate sends it as the gender.
     */
    private var sexCode = 0

    /**
     * Playback multiplier, from 0.5 up, mapped to and from the seek bar in initSpeed.
     */
    private var audioSpeed = 1f

    /**
     * Whether a voice is enabled. The ivSw toggle flips it and selectAudio forces it on; when
     * false, no list item stays selected.
     */
    private var tempVoiceAble = false

    var listener: BGMFragment.Listener? = null

    /**
     * Resolved through the weak reference on every read, not cached.
     */
    private val voiceViewModel: VoiceViewModel
        get() = mActivity.get()!!.voiceViewModel!!

    internal val vm: HomeViewModel
        get() = mActivity.get()!!.homeViewModel

    private fun initAudioList() {
        Logger.d("initview VoiceoverFragment")
        // A row-direction flexbox lays the voice items out in rows instead of a single column.
        val layoutManager =
            com.google.android.flexbox.FlexboxLayoutManager(mActivity.get()!!.baseApplication)
        layoutManager.flexDirection =
            com.google.android.flexbox.FlexDirection.ROW
        vb.rvAudio.layoutManager = layoutManager
        vb.rvAudio.adapter = voiceoverListAdapter

        //request audio list
        mActivity.get()!!.voiceViewModel!!.requestVoiceList()
        voiceoverListAdapter.setListener(this)
    }

    private fun initCategory() {
        val types = mutableListOf<String>()
        // Positions 0, 1 and 2 (all, female, male) are what clickCategory sends as the gender
        // code.
        types.add(getString(StringRes.sex_all))
        types.add(requireActivity().getString(StringRes.female))
        types.add(requireActivity().getString(StringRes.male))
        vb.rvCategoryList.layoutManager = LinearLayoutManager(
            mActivity.get()!!.baseApplication, RecyclerView.HORIZONTAL, false
        )
        val adapter = CategoryListAdapter(
            mActivity.get()!!.baseApplication, types
        )
        vb.rvCategoryList.adapter = adapter
        adapter.setListener(this)
    }

    private fun initCates() {
        val layoutManager =
            com.google.android.flexbox.FlexboxLayoutManager(mActivity.get()!!.baseApplication)
        layoutManager.flexDirection =
            com.google.android.flexbox.FlexDirection.ROW
        vb.rvCategories.layoutManager = layoutManager
        val catesAdapter2 = CategoryAdapter2(
            mActivity.get()!!.baseApplication,
            mCatesListData
        )
        // Gives -1 when the stored category id is not in the list, which is the case while the
        // list is still empty here; the category observer sets the index again later.
        val indexOfFirst =
            mCatesListData.indexOfFirst { it.id.toString() == UserInfoStore.getVoiceCateId() }
        catesAdapter2.setSelectedIndex(indexOfFirst)
        vb.rvCategories.adapter = catesAdapter2
        catesAdapter2.setVoiceClickListener(this)
    }

    private fun initData() {
        // Must run before every other init step, since they all read mActivity.
        mActivity = WeakReference(requireActivity() as MainActivity)
        mActivity.get()!!.voiceViewModel!!.langId.value =
            UserInfoStore.getVoiceLangId()
        mActivity.get()!!.voiceViewModel!!.cateState.value = UserInfoStore.getVoiceCateId()
        tempVoiceAble = UserInfoStore.tempVoiceable
    }

    /**
     * Built on first use, after mActivity is set, over the shared mLangData list.
     */
    private val voiceLangsAdapter: VoiceLangFilterAdapter by lazy {
        VoiceLangFilterAdapter(
            mActivity.get()!!.baseApplication, mLangData
        )
    }

    private val voiceoverListAdapter: VoiceoverListAdapter by lazy {
        VoiceoverListAdapter(
            mActivity.get()!!.baseApplication, mData
        )
    }

    /**
     * 语言列表
     */
    private fun initLang() {
        vb.rvLangs.layoutManager = LinearLayoutManager(mActivity.get()!!.baseApplication)
        voiceLangsAdapter.setVoiceClickListener(this)
        vb.rvLangs.adapter = voiceLangsAdapter

        val voiceLangName = UserInfoStore.getVoiceLangName()
        val systemLang = LocaleHelper.getLanguageCode()
        // Shows the stored name unless it is "English" while the system language is not en and
        // isEnglish is false. For example, stored "English" on a system with code "fr" shows the
        // map entry for "fr".
        vb.tvSelectLang.text =
            if (voiceLangName != "English" || systemLang == "en" || UserInfoStore.isEnglish) {
                voiceLangName
            } else {
                AppConfig.getLanguageNamesMap()[systemLang]
            }
        vb.tvSelectLang.setClick {
            vb.rlLangs.visibility = View.VISIBLE
        }
        // Any touch on the root hides an open language panel; returning false lets the touch carry
        // on.
        vb.voiceFragmentHome.setOnTouchListener { _, _ ->
            if (vb.rlLangs.visibility == View.VISIBLE) vb.rlLangs.visibility = View.GONE
            false
        }
    }

    private fun initSpeed() {
        audioSpeed = UserInfoStore.getAudioSpeed()
        UserInfoStore.setAudioSpeed(audioSpeed)
        vb.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 0–50 maps to 0.5 + progress/100 (0.5x to 1.0x), and higher progress
                // maps to progress/50. For example, 30 gives 0.80x and 75 gives 1.50x.
                vb.tvPercentage.text =
                    (if (progress <= 50) (0.5 + progress.div(100.0)).formatTwoDecimals() else (progress.div(
                        50.0
                    )).formatTwoDecimals()).toString() + "x"

                // Every progress change, including the one set in code below, ends the current
                // audition after the delay.
                runDelayed {
                    playFinish()
                    listener?.stopAudio()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The speed is stored only when a drag ends, using the same mapping as the label.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 0
                audioSpeed = (if (progress <= 50) (0.5 + progress.div(100.0)) else (progress.div(50.0))).toFloat()
                vb.tvPercentage.text = audioSpeed.formatTwoDecimals() + "x"
                UserInfoStore.setAudioSpeed(audioSpeed)
            }
        })
        // Inverse of the mapping above: a speed of 1 or more maps to speed*50 (1.5 gives 75), and
        // a lower speed maps to 100*(speed-0.5) (0.8 gives 30). This local value shadows the
        // field.
        val audioSpeed = UserInfoStore.getAudioSpeed()
        vb.seekbar.progress = if (audioSpeed >= 1f) (audioSpeed * 50).toInt() else {
            (100 * (audioSpeed - 0.5)).toInt()
        }
    }

    private fun initVoice() {
        mActivity.get()!!.voiceViewModel!!.requestVoiceList()
    }

    /**
     * Registers with the fragment as lifecycle owner; initView calls it once.
     */
    fun observe() {

        //语言列表
        mActivity.get()!!.voiceViewModel!!.langList.observe(this) { langModels ->
            if (langModels == null) {
                hideLoading()
                return@observe
            }
            mLangData.clear()
            mLangData.addAll(langModels)

            Logger.d("观察到的 langModel = " + vb.tvSelectLang.text)

            // The language is matched by the label text, so it is found only when the label equals
            // a list name. When nothing matches, langId keeps its stored value and no voices are
            // requested.
            val langModel = mLangData.find { it.name.toString() == vb.tvSelectLang.text.toString() }
            Logger.d("观察到的 langModel = ${langModel?.name}" + " , ${langModel?.id}")
            langModel?.let {
                mActivity.get()!!.voiceViewModel!!.langId.value = it.id.toString()
                //根据id 查询语音列表
                mActivity.get()!!.voiceViewModel!!.requestVoicesByLang(it.id.toString())
            }
            // Selection and scroll follow langId; the position is -1 when no item matches.
            voiceLangsAdapter.setSelected(mLangData.find { it.id.toString() == mActivity.get()!!.voiceViewModel!!.langId.value })

            //滚动到选中项
            val selectedPos = mLangData.indexOfFirst { it.id.toString() == mActivity.get()!!.voiceViewModel!!.langId.value }
            vb.rvLangs.scrollToPosition(selectedPos)
            vb.rvLangs.adapter?.notifyDataSetChanged()
        }

        //分类列表以及各自的 配音列表
        mActivity.get()!!.voiceViewModel!!.cateList.observe(this) { cates ->
            if (cates.isNullOrEmpty()) {
                hideLoading()
                return@observe
            }
            listener?.stopAudio()
            // Always selects the first category, replacing any stored cateId, then requests its
            // voiceovers.
            mActivity.get()!!.voiceViewModel!!.cateState.value = cates.first().id.toString()
            mActivity.get()!!.voiceViewModel!!.requestVoiceoverList(
                cateId = mActivity.get()!!.voiceViewModel!!.cateState.value,
                langId = mActivity.get()!!.voiceViewModel!!.langId.value
                    ?: UserInfoStore.getVoiceLangId(),
                gender = if (!sex.isNullOrEmpty()) sex!! else "0"
            )
            mCatesListData.clear()
            mCatesListData.addAll(cates)
            vb.rvCategories.adapter?.notifyDataSetChanged()

            (vb.rvCategories.adapter as CategoryAdapter2?)?.apply {
                val indexOfFirst =
                    mCatesListData.indexOfFirst { it.id.toString() == mActivity.get()!!.voiceViewModel!!.cateState.value }
                setSelectedIndex(indexOfFirst)
            }
            hideLoading()
        }

        //配音列表
        mActivity.get()!!.voiceViewModel!!.voiceList.observe(this) { voiceoverModelListItems ->
            mData.clear()
            hideLoading()
            if (voiceoverModelListItems.isNullOrEmpty()) {
                vb.rlNoData.visibility = View.VISIBLE
                vb.rvAudio.adapter?.notifyDataSetChanged()
            } else {
                vb.rlNoData.visibility = View.GONE
                if (AiConfig.isShowVoiceOver){
                    mData.addAll(voiceoverModelListItems)
                }else{
                    // Unless isShowVoiceOver is set, items whose type is 1 are dropped; items with
                    // a null type are kept.
                    val filter = voiceoverModelListItems.filter { it.type == null || it.type.toInt() != 1 }
                    mData.addAll(filter)
                }

                Logger.d("mData.size = ${mData.size}")

                listener?.stopAudio()
                voiceoverListAdapter.setPlaying(false)
                vb.rvAudio.adapter?.notifyDataSetChanged()
                // Selection order: the stored voice id, else the first item, else none. A disabled
                // voice clears the selection anyway.
                voiceoverListAdapter.setSelectedItem(mData.find { it.id.toString() == UserInfoStore.getVoiceId() })
                if (voiceoverListAdapter.getSelectedItem() == null) {
                    voiceoverListAdapter.setSelectedItem(if (mData.isNotEmpty()) mData[0] else null)
                }
                if (!tempVoiceAble) {
                    voiceoverListAdapter.setSelectedItem(null)
                }
            }
        }

        //选中播放的配音音频
        mActivity.get()!!.voiceViewModel!!.playingAudio.observe(this) { path ->
            if (path == null) {
                listener?.stopAudio()
                voiceoverListAdapter.setPlaying(false)
                voiceoverListAdapter.notifyDataSetChanged()
            } else {
                listener?.playAudio(path)
                voiceoverListAdapter.setPlaying(true)
                voiceoverListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the switch icon and the selection. Enabling picks the stored voice or the first item;
     * disabling clears the selection and the playing flag.
     */
    private fun showEnableView(enable: Boolean) {
        Logger.d("showEnableView = $enable ,选中的配音 = ${UserInfoStore.getVoiceName()}, ${UserInfoStore.getVoiceId()}")
        if (enable) {
            vb.ivSw.setImageResource(DrawableIds.icon_enable)
            voiceoverListAdapter.setSelectedItem(mData.find { it.id.toString() == UserInfoStore.getVoiceId() })
            if (voiceoverListAdapter.getSelectedItem() == null) {
                voiceoverListAdapter.setSelectedItem(if (mData.isNotEmpty()) mData[0] else null)
            }
        } else {
            vb.ivSw.setImageResource(DrawableIds.icon_close)
            voiceoverListAdapter.setSelectedItem(null)
            voiceoverListAdapter.setPlaying(false)
        }
        voiceoverListAdapter.notifyDataSetChanged()
    }

    /**
     * Sends sexCode as the gender, so a gender picked earlier through clickCategory carries over.
     */
    override fun clickCate(catesModelListItem: CatesModelListItem) {
        showLoading()
        listener?.stopAudio()
        voiceoverListAdapter.setPlaying(false)
        mActivity.get()!!.voiceViewModel!!.cateState.value = catesModelListItem.id.toString()
        mActivity.get()!!.voiceViewModel!!.requestVoiceoverList(
            cateId = catesModelListItem.id.toString(),
            langId = mActivity.get()!!.voiceViewModel!!.langId.value
                ?: UserInfoStore.getVoiceLangId(),
            gender = sexCode.toString()
        )
    }

    /**
     * Keeps cateState and falls back to language "1" when no langId is set; sex is not updated
     * here.
     */
    override fun clickCategory(position: Int) {
        sexCode = position
        listener?.stopAudio()
        mActivity.get()!!.voiceViewModel!!.requestVoiceoverList(
            cateId = mActivity.get()!!.voiceViewModel!!.cateState.value,
            langId = mActivity.get()!!.voiceViewModel!!.langId.value ?: "1",
            gender = "$position"
        )
    }

    /**
     * A null selection gives the string "null" here, since toString is called on a nullable value.
     */
    fun getVoiceId(): String? {
        return try {
            voiceoverListAdapter.getSelectedItem()?.id.toString()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null until setRootLayout has assigned vb.
     */
    fun getSpeed(): Float? {
        return if (::vb.isInitialized) audioSpeed else null
    }

    /**
     * Each getter turns any exception, such as a collected activity or an adapter built before
     * mActivity was set, into null.
     */
    fun getCateId(): String? {
        return try {
            mActivity.get()!!.voiceViewModel!!.cateState.value
        } catch (e: Exception) {
            null
        }
    }

    fun getLangId(): String? {
        return try {
            mActivity.get()!!.voiceViewModel!!.langId.value
        } catch (e: Exception) {
            null
        }
    }

    fun getLangName(): String? {
        return try {
            voiceLangsAdapter.getSelectedItem()?.name
        } catch (e: Exception) {
            null
        }
    }

    fun getVoiceCode(): String? {
        return try {
            voiceoverListAdapter.getSelectedItem()?.voice
        } catch (e: Exception) {
            null
        }
    }

    fun getVoicePlus(): Boolean? {
        return try {
            // True only when advanced equals 1; with no selection this is false, not null.
            voiceoverListAdapter.getSelectedItem()?.advanced?.toInt() == 1
        } catch (e: Exception) {
            null
        }
    }

    fun getVoiceName(): String? {
        return try {
            voiceoverListAdapter.getSelectedItem()?.show_name
        } catch (e: Exception) {
            null
        }
    }

    fun getVoiceType(): String {
        return try {
            // Like getVoiceId, a null selection or a null type gives "null".
            voiceoverListAdapter.getSelectedItem()?.type.toString()
        } catch (e: Exception) {
            ""
        }
    }

    fun getTempVoiceAble(): Boolean {
        return try {
            tempVoiceAble
        } catch (e: Exception) {
            true
        }
    }

    fun initClick() {
        // Stops playback before toggling, then refreshes the list and shows a toast for the new
        // state.
        vb.ivSw.setClick {
            listener?.stopAudio()
            tempVoiceAble = !tempVoiceAble
            showEnableView(tempVoiceAble)
            if (!tempVoiceAble) {
                toast(getString(StringRes.toast_temp_voice_disable))
            } else {
                toast(getString(StringRes.toast_temp_voice_enable))
            }
        }
    }

    /**
     * initData must come first. initCates binds an adapter to the still-empty category list, which
     * the category observer fills later. showEnableView comes last so the stored enabled flag sets
     * the initial selection.
     */
    override fun initView() {
        setIsImmersive(false)
        initData()
        initAudioList()
        initSpeed()
        initLang()
        observe()
        initVoice()
        initCates()
        initCategory()
        initClick()
        showEnableView(tempVoiceAble)
    }

    override fun initViewModel(): ViewModel? = null

    override fun onDestroy() {
        super.onDestroy()
        // Outside English mode, the stored voice language is reset when the fragment is destroyed.
        if (!UserInfoStore.isEnglish) {
            UserInfoStore.resetVoiceLang()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d("VoiceFragment hidden = $hidden")
        listener?.stopAudio()
    }

    override fun onPause() {
        super.onPause()
        Logger.d("VoiceFragment onPause")
        listener?.stopAudio()
        // Clearing playingAudio lets the observer reset the adapter's playing state.
        mActivity.get()!!.voiceViewModel!!.playingAudio.value = null
    }

    override fun onStop() {
        super.onStop()
        Logger.d("VoiceFragment onStop")
        listener?.stopAudio()
    }

    fun playFinish() {
        mActivity.get()!!.voiceViewModel!!.playingAudio.value = null
    }

    override fun selectAudio(bean: VoiceoverModelListItem) {
        Logger.d("VoiceoverModelListItem = ${bean.toJsonString()}")
        val langId = mActivity.get()!!.voiceViewModel!!.langId.value
        val voicePath =
            "${App.get().cacheDir.absolutePath}/audio/${langId}_${bean.voice}.wav"
        // Picking a voice turns voice use on without going through showEnableView.
        if (!tempVoiceAble) {
            tempVoiceAble = true
            vb.ivSw.setImageResource(DrawableIds.icon_enable)
            toast(getString(StringRes.toast_temp_voice_enable))
        }
        // Tapping the voice that is already playing stops it instead of restarting.
        if (mActivity.get()!!.voiceViewModel!!.playingAudio.value == voicePath) {
            mActivity.get()!!.voiceViewModel!!.playingAudio.value = null
            return
        }
        EventReporter.reportWithValue("Video_Creation_Audition_Click", "Option", bean.show_name ?: "None")
        // A cached file plays at once; otherwise auditionVoice is asked for it.
        if (File(voicePath).exists()) {
            mActivity.get()!!.voiceViewModel!!.playingAudio.value = voicePath
        } else {
            mActivity.get()!!.voiceViewModel!!.auditionVoice(
                bean.voice,
                langId ?: UserInfoStore.getVoiceLangId()
            )
        }
    }

    override fun voiceClick(voiceLangModel: VoiceLangModel) {
        vb.rlLangs.visibility = View.GONE
        showLoading()
        mActivity.get()!!.voiceViewModel!!.langId.value = voiceLangModel.id.toString()
        vb.tvSelectLang.text = voiceLangModel.name
        // Records the gender list's current index in sex, which the category observer later sends
        // as the gender.
        sex = (vb.rvCategoryList.adapter as CategoryListAdapter).getSelectedIndex().toString()
        mActivity.get()!!.voiceViewModel!!.requestVoicesByLang(voiceLangModel.id.toString())
    }

    override fun setRootLayout(): View {
        // Both binding fields are set here, before initView reads vb.
        mBinding = PlayerBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }
}
