/*
 * Shows a horizontal list of voiceover voices for the AI maker screen, lets the user pick or
 * audition a voice, and plays previews through one MediaPlayer. Voice data comes from the
 * activity's view model: loadVoiceovers fills voiceoverList, whose observer rebuilds mVoiceList
 * behind a leading default row, while audioPath drives playback, with null meaning stop. Selection
 * and playback state is held twice, in each item's isSelect/isPlay flags and in
 * selectPosition/playingPosition, and every change to either must be followed by an adapter
 * notification. The chosen voice, speed and volume are read from and written to the activity's
 * createVideoBean.
 */
package com.ellerix.main.fragment.maker

import app.imageloader.toJsonString
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.itemAdapter
import app.media.EventReporter
import app.media.Logger
import app.res.StringRes
import app.ui.binding.ScrollPageBinding
import app.voice.ConfirmDialog
import app.voice.VoiceAdjustDialog
import app.voice.VoiceLanguageDialog
import app.voice.VoiceSelectDialog
import com.ellerix.main.App
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.tryRun
import app.select.SelectModuleFactory
import java.io.File

class AudioFragment : BaseMVVMFragment<Any>() {

    /**
     * Both bindings refer to the same inflated object; vb is assigned from mBinding in
     * setRootLayout.
     */
    private lateinit var mBinding: ScrollPageBinding
    private lateinit var vb: ScrollPageBinding

    /**
     * Shared with the adapter by reference, so it is mutated in place and never replaced; after
     * every rebuild, index 0 holds the default row added by initVoiceListDefault.
     */
    private val mVoiceList = mutableListOf<VoiceoverModelListItem>()
    private lateinit var mActivity: AiMakerActivity
    /**
     * Created eagerly, released and set to null in onDestroy, and recreated in initData when the
     * fragment is shown again.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * Language id used for loading voices and for both dialogs; it is replaced from voiceoverParma
     * in initView.
     */
    private var mSelectLang: String = "1"

    /**
     * Row index of the chosen voice, with -1 for none and 0 for the default row.
     */
    private var selectPosition: Int = -1

    /**
     * Row index being auditioned, or -1; playAudio and stopPlayAudio use it to flip that row's
     * isPlay flag.
     */
    private var playingPosition: Int = -1

    /**
     * Reads playingPosition, not selectPosition, so this returns null whenever nothing is
     * auditioning, because getOrNull(-1) is null.
     */
    fun getSelectAudio(): VoiceoverModelListItem? {
        val index = playingPosition
        return mVoiceList.getOrNull(index)
    }

    override fun initView() {

        // Must run first: initClick, initList and initData all dereference the lateinit mActivity.
        mActivity = requireActivity() as AiMakerActivity
        
        // 设置为非沉浸模式
        setIsImmersive(false)

        initClick()

        initList()

        initData()

        // Entry 1 is treated as a comma-separated string whose first part is the language, so
        // "3,x" gives "3"; a missing entry or empty split falls back to "1".
        val paramma = mActivity.createVideoBean.voiceoverParma.getOrNull(1)
        val res = paramma?.split(",")?.getOrNull(0) ?: "1"
        setMSelectLang(res)
        Logger.log("mSelectLang = $mSelectLang")
    }

    /**
     * Results arrive asynchronously through the voiceoverList observer set up in initData.
     */
    fun loadList() {
        mActivity.viewModel.loadVoiceovers("", mSelectLang)
    }

    override fun setRootLayout(): View {
        mBinding = ScrollPageBinding.inflate(layoutInflater)
        vb = mBinding
        return vb.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the native player; nulling it lets initData tell that a new instance is needed.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun initData() {

        // The pager re-adds this same instance after onDestroy has released the player.
        if (mediaPlayer == null) mediaPlayer = MediaPlayer()
        // Re-attached on each initData so the completion listener sits on the current player
        // instance.
        setMediaPlayerListener()

        // Indexed directly, so voiceoverParma must hold at least two entries or this throws.
        val lang = mActivity.createVideoBean.voiceoverParma[0]
        val type = mActivity.createVideoBean.voiceoverParma[1] as String?

        if (mActivity.createVideoBean.isSample) {
            mActivity.viewModel.loadVoiceovers("", type ?: "1")
        } else {
            mActivity.viewModel.loadVoiceovers("", type ?: "1")
        }

        // Every non-empty emission rebuilds the rows from scratch, so N server voices give N+1
        // rows with the default row first.
        mActivity.viewModel.voiceoverList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe

            initVoiceListDefault()

            mVoiceList.addAll(it)

            // Flags are reset only when there are more than three rows, that is at least three
            // server voices; shorter lists keep whatever flags the items arrived with.
            if (mVoiceList.size > 3) {

                mVoiceList.forEachIndexed { index, voiceoverModelListItem ->

                    if (mActivity.createVideoBean.audioState == 0) {
                        if (index == 0) {
                            mVoiceList[index].isSelect = true
                            mVoiceList[index].isPlay = false
                            Logger.log("刷新上一个的状态 u1 修改状态0 ${mVoiceList[index].isPlay}")

                            selectPosition = index
                        } else {
                            mVoiceList[index].isSelect = false
                            mVoiceList[index].isPlay = false
                        }
                    } else {
                        if (voiceoverModelListItem.id == mActivity.createVideoBean.voicesId) {
                            mVoiceList[index].isSelect = true
                            mVoiceList[index].isPlay = false
                        Logger.log("刷新上一个的状态 u1 修改状态0 ${mVoiceList[index].isPlay}")

                            selectPosition = index
                        }
                    }
                }
            }

            vb.rvVoice.adapter?.notifyDataSetChanged()

            vb.rvVoice.scrollToPosition(selectPosition)
        }

        // LiveData delivers its current value as soon as an observer attaches, so clearing it
        // first makes that first delivery a stop rather than replaying a path left from an earlier
        // visit.
        mActivity.viewModel.audioPath.value = null

        mActivity.viewModel.audioPath.observe(viewLifecycleOwner) {
            if (it == null) {
                stopPlayAudio()
            } else {
                playAudio(it)
            }
        }
    }

    /**
     * Re-syncs the highlighted row with createVideoBean from outside: clears the old highlight,
     * re-reads the language, then chooses row 0 for audioState 0 or the voicesId match otherwise.
     */
    fun updateSelectPosition() {

        // Returns before touching vb or requireActivity state while the fragment is not attached.
        if (!isAdded) return

        if (selectPosition != -1) {
            val isSelectPosition = selectPosition
            mVoiceList.getOrNull(isSelectPosition)?.isSelect = false
            Logger.log("更新选择位置 isSelectPosition = $isSelectPosition")

            vb.rvVoice.adapter?.notifyItemChanged(isSelectPosition)
        }

        setMSelectLang(mActivity.createVideoBean.voiceoverParma.getOrNull(1)?.split(",")?.getOrNull(0) ?: "1")

        selectPosition = if (mActivity.createVideoBean.audioState != 0) {
            // indexOfFirst yields -1 when no row has the id; getOrNull then returns null and no
            // row gets flagged.
            mVoiceList.indexOfFirst { it.id == mActivity.createVideoBean.voicesId }
        } else {
            0
        }

        mVoiceList.getOrNull(selectPosition)?.isSelect = true

        vb.rvVoice.adapter?.notifyItemChanged(selectPosition)

        vb.rvVoice.scrollToPosition(selectPosition)

        Logger.log("更新选择位置 isSelectPosition = $selectPosition")

    }

    private fun initList() {

        vb.rvVoice.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)

        val makerAudioAdapters = itemAdapter(mActivity, mVoiceList)
        vb.rvVoice.adapter = makerAudioAdapters

        // The helper wraps the adapter and routes row taps to the listeners below; every path of
        // the select listener returns true.
        val selectionHelper = SelectModuleFactory.create(makerAudioAdapters)
        selectionHelper.setup()
        selectionHelper.setMode(1)
        selectionHelper.setOnItemClick {
            Logger.log("选中 position = $it ")
        }
        selectionHelper.setOnItemSelectListener { position, item ->

            if (position == 0) {
                EventReporter.reportWithValue("Video_Creation_Voice_Change", "Option", "Disable")
            } else {
                EventReporter.reportWithValue("Video_Creation_Voice_Change", "Option", "other")
            }

            // Tapping the already chosen non-default row opens the speed/volume dialog instead of
            // auditioning; applying stops the preview, stores both values and has the activity
            // apply them.
            if (position != 0  && position == selectPosition) {
                applyBtn { speed, volume ->
                    Logger.log("speed = $speed ,volume = $volume")
                    stopPlayAudio()
                    mActivity.createVideoBean.audioSpeed = speed
                    mActivity.createVideoBean.audioVolume = volume
                    mActivity.applyAudioSettings()
                }
                return@setOnItemSelectListener true
            } else {

                Logger.log("选中 position = $position ,currentSelected = $selectPosition")

                // Position 0 never yields an entity here, so taps on the default row always reach
                // the else branch below.
                val currentEntity = if (position != 0) mVoiceList.getOrNull(position) else null

                // A second tap on the row that is playing stops it; stopPlayAudio clears the flag
                // and redraws the row.
                if (currentEntity != null && currentEntity.isPlay) {
                    stopPlayAudio()
                } else {
                    if (position != 0) {

                        mActivity.pausePlayer()

                        val currentEntity = mVoiceList.getOrNull(position)

                        if (currentEntity != null) {

                            mActivity.updateVoiceUi(position != 0, currentEntity)

                            // Clears the previous audition before the new row is toggled, e.g. row
                            // 4 playing and row 2 tapped: row 4 becomes false and is redrawn,
                            // playingPosition becomes 2, and row 2 is marked playing.
                            val lastPosition = playingPosition
                            val lastEntity = mVoiceList.getOrNull(lastPosition)
                            lastEntity?.isPlay = false

                            Logger.log("刷新上一个的状态1 $lastPosition ${mVoiceList.getOrNull(lastPosition)?.isPlay}")

                            makerAudioAdapters.notifyItemChanged(lastPosition)

                            Logger.log("刷新上一个的状态2 ${position} ${currentEntity.isPlay}")

                            if (currentEntity.isPlay) {
                                playingPosition = -1
                                currentEntity.isPlay = false
                            } else {
                                playingPosition = position
                                currentEntity.isPlay = true
                            }

                            // The isPlay value just set decides inside selectAudio whether to play
                            // or to clear audioPath.
                            selectAudio(currentEntity)
                        }
                    } else {
                        // Default row: stops any preview, clears every flag, selects row 0, has
                        // the activity reload audio with it, and resets both positions.
                        stopPlayAudio()

                        mActivity.pausePlayer()

                        mVoiceList.forEach {
                            it.isPlay = false
                            it.isSelect = false
                        }

                        val entity = mVoiceList.getOrNull(0)
                        entity?.let {
                            it.isSelect = true
                            mActivity.reloadAudio(it)
                        }

                        selectPosition = 0
                        playingPosition = -1
                        makerAudioAdapters.notifyDataSetChanged()
                    }
                }
            }
            // Redraws the tapped row on every path that does not return early.
            makerAudioAdapters.notifyItemChanged(position)
            true
        }
    }


    /**
     * The dialog opens with the current speed and volume from createVideoBean, and exec receives
     * the values the user applies.
     */
    private fun applyBtn(exec: (speed: Float, volume: Float) -> Unit) {
        val speed = mActivity.createVideoBean.audioSpeed
        val volume = mActivity.createVideoBean.audioVolume
        val dialog = VoiceAdjustDialog.newInstance(speed, volume)
        dialog.applyBtn { speed, volume ->
            exec(speed, volume)
        }
        dialog.show(mActivity)
    }


    private fun initClick() {
        vb.ivChange.setClick {
            dubbingStore()
        }
    }

    private fun changeLang() {

        // With a pending change, the flag is cleared and the confirm dialog calls changeLang
        // again; on that second call the flag is false, so the language dialog opens.
        if (mActivity.langState.hasPendingChange()){
            mActivity.langState.setPendingChange(false)
            ConfirmDialog { changeLang() }
                .show(mActivity)
            return
        }

        // Picking a language stores it and drops the selection, but does not reload the list
        // itself.
        VoiceLanguageDialog(mActivity.viewModel, mSelectLang) { lang, display ->
            setMSelectLang(lang)
            selectPosition = -1
        }.show(mActivity)
    }

    private fun dubbingStore() {

        // Pauses the activity's player before the selection dialog opens.
        mActivity.pausePlayer()

        Logger.log("配音测试 mSelectLang = $mSelectLang")
        VoiceSelectDialog(
            mSelectLang, mActivity.createVideoBean,
            { entity, exec ->
                entity?.let {
                    // A chosen voice passes through the activity's confirmAdvancedSubtitle before
                    // the dialog's own exec callback runs.
                    selectVoice(it) { exec() }
                }
            }, { list ->

                if (mActivity.createVideoBean.audioState == 1 || list.isNotEmpty()) {
                Logger.log("配音测试 mSelectLang db1 = $mSelectLang")
                    Logger.log("配音测试 mSelectLang db2 = $mSelectLang")
                    Logger.log("配音测试 mSelectLang it.firstOrNull()?.lang_id?.toString() = ${list.firstOrNull()?.lang_id?.toString() }")

                    initVoiceListDefault()

                    mVoiceList.addAll(list)

                    if (mVoiceList.size > 3) {

                        mVoiceList.forEach {
                            it.isSelect = false
                        }

                        // Only audioState 1 restores the voicesId match; in other states every row
                        // is left unselected after the reset.
                        if (mActivity.createVideoBean.audioState == 1) {
                            mVoiceList.forEachIndexed { index, voiceoverModelListItem ->
                                if (voiceoverModelListItem.id != null && voiceoverModelListItem.id == mActivity.createVideoBean.voicesId) {
                                    mVoiceList[index].isSelect = true
                                    mVoiceList[index].isPlay = false
                            Logger.log("刷新上一个的状态 u1 修改状态0 ${mVoiceList[index].isPlay}")

                                    selectPosition = index
                                }
                            }
                        }
                    }

                vb.rvVoice.adapter?.notifyDataSetChanged()
                } else {
                    // E.g. an empty list with audioState 0: the rows stay as they are, row 0 is
                    // selected and the activity reloads audio with it.
                    selectPosition = 0
                    mVoiceList.forEachIndexed { index, it ->
                        it.isSelect = index == 0
                    }
                    mVoiceList.firstOrNull()?.let { mActivity.reloadAudio(it) }

                vb.rvVoice.adapter?.notifyDataSetChanged()
                }

            }).show(mActivity)
    }

    /**
     * Every rebuild goes through here, which keeps the localized default row at index 0.
     */
    private fun initVoiceListDefault() {
        mVoiceList.clear()
        mVoiceList.add(
            VoiceoverModelListItem(
                0,0,0, 0,-1,
                getString(StringRes.voice_default),
                0, "", "","")
        )
    }

    private fun playAudio(path: String) {
        Logger.log("播放音频> $path")
        mediaPlayer?.run {
            // Stops any running preview and clears its row flag first; the flag is set again after
            // start below.
            stopPlayAudio()
            try {
                // reset returns the player to the idle state, which setDataSource requires when
                // the player was used before.
                reset()
                setDataSource(path)
                prepare()
                // Paths under files/bgm/ play at normal speed; all other paths use the stored
                // audioSpeed.
                if (!path.startsWith("files/bgm/")) {
                    playbackParams = PlaybackParams().apply {
                        speed = mActivity.createVideoBean.audioSpeed
                    }
                }
                start()

                //触发播放的时候 那个音频
                mVoiceList.getOrNull(playingPosition)?.let {
                    it.isPlay = true

                    mActivity.updateVoiceUi(true, null)
                }
            } catch (e: Exception) {
                toast("play fail!")
            }
        }
    }

    /**
     * Both branches clear the playing row's flag, update the activity and redraw the row; only a
     * player that is playing is stopped, and playingPosition itself is left unchanged.
     */
    fun stopPlayAudio() {
        Logger.log("停止音频> ")
        mediaPlayer?.run {
            // mActivity is lateinit, so this check avoids an access exception when a stop arrives
            // before initView.
            if (::mActivity.isInitialized) {

                if (isPlaying) {
                    stop()
                    mVoiceList.getOrNull(playingPosition)?.let {
                        it.isPlay = false

                        mActivity.updateVoiceUi(false, null)

                        vb.rvVoice.adapter?.notifyItemChanged(playingPosition)
                    }
                } else {
                    mVoiceList.getOrNull(playingPosition)?.let {
                        it.isPlay = false

                        mActivity.updateVoiceUi(false, null)

                        vb.rvVoice.adapter?.notifyItemChanged(playingPosition)
                    }
                }
            }
        }
    }

    private fun selectAudio(data: VoiceoverModelListItem) {
        Logger.log("VoiceoverModelListItem = ${data.toJsonString()}")
        val id = data.lang_id.toString()
        // The cache name joins lang_id and voice, e.g. lang_id 3 and voice "abc" give
        // cacheDir/audio/3_abc.wav.
        val fileName = App.instance.cacheDir.absolutePath + "/audio/" + id + "_" + data.voice + ".wav"

        // An item that was just toggled off sets audioPath to null, which the observer turns into
        // a stop.
        if (!data.isPlay) {
            mActivity.viewModel.audioPath.value = null
            return
        }
        EventReporter.reportWithValue("Video_Creation_Audition_Click", "Option", data.show_name ?: "None")

        File(fileName).let {
            // A cached file is played at once through the audioPath observer; otherwise the view
            // model is asked to fetch the voice for this language.
            if (it.exists()) {
                mActivity.viewModel.audioPath.value = fileName
                return
            }
        }
        mActivity.viewModel.fetchVoiceAudio(data.voice, id)
    }

    private fun selectVoice(voiceoverModelListItem: VoiceoverModelListItem, exec: () -> Unit) {

        mActivity.confirmAdvancedSubtitle(voiceoverModelListItem) {
            exec()
        }
    }

    private fun setMSelectLang(mSelectLang: String) {
        // Every language change goes through here, including setLangId and both dialogs.
        this@AudioFragment.mSelectLang = mSelectLang
        // Prints the call stack of every language change
        try {
            throw RuntimeException("test")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun setMediaPlayerListener() {
        mediaPlayer?.setOnCompletionListener {
            Logger.log("播放结束")
            // Exceptions from the stop are caught and logged instead of escaping the completion
            // callback.
            tryRun {
                stopPlayAudio()
            }.handle {
                Logger.log("停止音频异常")
            }

        }
    }

    /** Sets the voice language the list is loaded in (the editor, when a voice is reloaded). */
    fun setLangId(langId: String) {
        setMSelectLang(langId)
    }

    /** Marks the voice with this id as the selected one in the list. */
    fun setVoiceId(voiceId: Int) {
        // Returns while the fragment is not attached, since vb and the list would not be in use.
        if (!isAdded) return
        mVoiceList.getOrNull(selectPosition)?.isSelect = false
        vb.rvVoice.adapter?.notifyItemChanged(selectPosition)
        // indexOfFirst gives -1 when no row has the id, and then no row is marked as selected.
        selectPosition = mVoiceList.indexOfFirst { it.id == voiceId }
        mVoiceList.getOrNull(selectPosition)?.isSelect = true
        vb.rvVoice.adapter?.notifyItemChanged(selectPosition)
    }
}
