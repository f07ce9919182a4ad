/*
 * Shows a pickable list of background-music tracks and passes choices, uploads and playback
 * requests to a host Listener. The first row is always a "no music" entry, and the rows after it
 * are tracks read from the database. initView creates the adapter first, then loads the data off
 * the main thread, and only after that binds the RecyclerView and picks the starting selection.
 * The adapter shares listData with this fragment, so any change to the list must be followed by a
 * notify call. Playback is handed to the listener and stopped on pause, stop and dismissal.
 */
package com.ellerix.main.fragment.create

import app.adapter.BgmAdapter
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.db.simple.BGMInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.viewmodel.HomeViewModel
import app.ui.binding.ConstraintRecyclerBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ellerix.main.R
import app.audio.UserInfoStore
import app.media.AppConfig
import app.media.launchFragmentTask
import app.media.EventReporter
import app.media.Logger

/**
 * 背景音乐选择界面
 */
class BGMFragment : BaseMVVMFragment<ViewModel>(), BgmAdapter.OnBgmActionListener {
    private lateinit var mActivity: WeakReference<MainActivity>
    private lateinit var vb: ConstraintRecyclerBinding
    private lateinit var soundSettingsAdapter: BgmAdapter
    /**
     * Set only through the adapter's fromBGM callback. While it is still null, showList falls back
     * to the choice stored in UserInfoStore.
     */
    var selectBGM: BGMInfo? = null
        private set

    /**
     * This same list object is given to BgmAdapter, so changing it here changes what the adapter
     * shows.
     */
    var listData = mutableListOf<BGMInfo>()
    private var listener: Listener? = null

    interface Listener {
        fun openAudioFileChooser()
        fun save(bgmInfo: BGMInfo?, checked: Boolean)
        fun playAudio(path: String)
        fun stopAudio()
        fun defaultBgm(): String
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Uses !! on the weak reference, so it is valid only after initView has set mActivity and
     * while the activity is still alive.
     */
    internal val vm: HomeViewModel
        get() = mActivity.get()!!.homeViewModel

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun setRootLayout(): View {
        vb = ConstraintRecyclerBinding.inflate(layoutInflater)
        return vb.root
    }

    override fun initView() {
        mActivity = WeakReference(requireActivity() as MainActivity)
        setIsImmersive(false)
        initClick()

        loadBgmData {
            showList()
        }
    }

    private fun loadBgmData(success: () -> Unit) {
        // A non-empty list means the data was already loaded for this fragment instance, so the
        // database query is skipped.
        if (listData.isNotEmpty()) {
            success()
            return
        }
        launchFragmentTask {
            // Clearing first makes sure the "not_bgm" entry sits at index 0 exactly once.
            listData.clear()
            // 首项为“无背景音乐”
            listData.add(BGMInfo("not_bgm").apply {
                name = getString(R.string.no_bgm)
                del = 0
            })
            val database = NoviAiDatabase.getDatabase(mActivity.get()!!.applicationContext)
            database.bgmInfoDao().queryAll().let {
                listData.addAll(it)
            }
            // The callback touches views, so it must run on the main thread.
            withContext(Dispatchers.Main) {
                success()
            }
        }
    }

    private fun initClick() {
        // The adapter has to exist before loadBgmData's callback reaches showList, which is why
        // initView calls this first.
        soundSettingsAdapter = BgmAdapter(requireActivity(), listData)

        soundSettingsAdapter.setOnBgmActionListener(this)
        soundSettingsAdapter.playingPosition = -1

        vb.uploadButton.setOnClickListener {
            listener?.openAudioFileChooser()
            EventReporter.reportWithValue("Video_Creation_BGM_Upload", "Option", "Upload")
        }

    }

    override fun fromBGM(bgmInfo: BGMInfo) {
        selectBGM = bgmInfo
    }

    /**
     * Returns null before the binding is inflated. Otherwise it returns false only when the
     * "not_bgm" entry is selected; a null selectBGM gives null != "not_bgm", which is true.
     */
    fun getEnable(): Boolean? {
        if (!this::vb.isInitialized) {
            return null
        }
        return selectBGM?.path != "not_bgm"
    }

    fun upload(bgmInfo: BGMInfo) {
        soundSettingsAdapter.playingPosition = -1
        stopPlay()
        // The new track goes to index 1, so "no music" stays first. An empty list gets it at index
        // 0.
        var pos = 0
        if(listData.size > 0)
            pos = 1
        listData.add(pos, bgmInfo)

        soundSettingsAdapter.selectedPosition = pos
        soundSettingsAdapter.notifyDataSetChanged()
        // Both the "no music" row and the new track are at the top, so scrolling to 0 shows them.
        vb.recyclerView.scrollToPosition(0)

        // The uploaded track is kept with the others in the database.
        launchFragmentTask {
            NoviAiDatabase.getDatabase(mActivity.get()!!.applicationContext).bgmInfoDao().insert(bgmInfo)
        }
    }

    private fun showList() {
        soundSettingsAdapter.playingPosition = -1
        // With no selection, a logged-in user gets the row matching the stored path and anyone
        // else gets row 0. With a selection, the row is matched by name. indexOfFirst gives -1
        // when nothing matches.
        val index =
            if (selectBGM == null) {
                if (UserInfoStore.isLogin()) {
                    listData.indexOfFirst { it.path == UserInfoStore.getVideoCreationBgm() }
                } else {
                    0
                }
            } else {
                if (UserInfoStore.isLogin()) {
                    listData.indexOfFirst { it.name == selectBGM?.name }
                } else {
                    0
                }
            }
        soundSettingsAdapter.selectedPosition = index
        if (soundSettingsAdapter.selectedPosition == -1) {
            // For example, it looks for bgmDir() + defaultBgm() + ".mp3". If that file is missing
            // too, the index stays -1.
            val path = "${AppConfig.bgmDir()}${listener?.defaultBgm()}.mp3"
            val index = listData.indexOfFirst { it.path == path }
            soundSettingsAdapter.selectedPosition = index
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        vb.recyclerView.adapter = soundSettingsAdapter
        vb.recyclerView.itemAnimator = null
        vb.recyclerView.scrollToPosition(soundSettingsAdapter.selectedPosition)
    }

    override fun play(path: String) {
        listener?.playAudio(path)
    }

    override fun stopPlay() {
        listener?.stopAudio()
    }

    fun playFinish() {
        // The host may call this before initView has built the adapter.
        if (!this::soundSettingsAdapter.isInitialized) {
            return
        }
        soundSettingsAdapter.playingPosition = -1
        soundSettingsAdapter.notifyDataSetChanged()
    }

    override fun onDismissFragment() {
        super.onDismissFragment()
        listener?.stopAudio()
    }

    override fun onPause() {
        super.onPause()
        Logger.log("VoiceFragment onPause")
        listener?.stopAudio()
        // Clears the playing highlight so no row still looks like it is playing after the audio
        // stops.
        playFinish()
    }

    override fun onStop() {
        super.onStop()
        Logger.log("VoiceFragment onStop")
        listener?.stopAudio()
    }

}
