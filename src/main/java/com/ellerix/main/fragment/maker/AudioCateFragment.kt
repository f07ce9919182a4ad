/*
 * Lists voiceover voices in a five-column grid, keeps one selected and plays a preview of it. The
 * constructor's list is copied into mData, which the lazily built VoiceoverAdapter shares, so
 * refilling mData and notifying is how the grid updates. Previews are started only through
 * voicePlay in VoiceViewModel. selectAudio writes a file path or null, and the observer set up in
 * observe opens or pauses the player and updates the playing flags. Pausing or hiding the fragment
 * also clears voicePlay, so the grid stops showing an item as playing.
 */
package com.ellerix.main.fragment.maker

import app.util.ListUtils
import app.imageloader.toJsonString
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VoiceoverAdapter
import app.audio.UserInfoStore
import app.media.EventReporter
import app.media.Logger
import app.media.VideoPlayerHolder
import app.ui.binding.RecyclerImageBinding
import com.ellerix.main.App
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.viewmodel.VoiceViewModel
import java.io.File
import kotlin.system.measureTimeMillis

class AudioCateFragment<T : BaseActivity<*>>(
    // The defaults give the no-argument constructor the system uses to make it anew (a rotation):
    // that one shows the empty view.
    private val voiceoverModelListItems: List<VoiceoverModelListItem> = emptyList(),
    private val player: VideoPlayerHolder = VideoPlayerHolder()
) : BaseMVVMFragment<Any>(), VoiceoverAdapter.OnAudioSelectListener {

    /**
     * Set in initView by an unchecked cast of the host activity. It must be set before
     * voiceoverListAdapter is first touched, because the adapter's lazy initializer reads it.
     */
    private lateinit var mActivity: T
    private lateinit var mBinding: RecyclerImageBinding
    private lateinit var vb: RecyclerImageBinding
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    var mData: MutableList<VoiceoverModelListItem> = mutableListOf()

    val voiceViewModel: VoiceViewModel by lazy {
        ViewModelProvider(this)[VoiceViewModel::class.java]
    }

    private val voiceoverListAdapter: VoiceoverAdapter by lazy {
        VoiceoverAdapter(mActivity.getAppRef(), mData)
    }

    fun getSelectVoice(): VoiceoverModelListItem? {
        return voiceoverListAdapter.getSelectedItem()
    }

    private fun initAudioList() {
        Logger.log("initview VoiceoverFragment")
        val layoutManager = GridLayoutManager(mActivity.getAppRef(), 5)
        vb.recyclerView.setLayoutManager(layoutManager)
        vb.recyclerView.setAdapter(voiceoverListAdapter)
        voiceoverListAdapter.setOnAudioSelectListener(this)
    }

    /**
     * Must run after initAudioList, since it notifies through the adapter already attached to the
     * RecyclerView.
     */
    private fun observe() {
        mData.clear()
        if (voiceoverModelListItems.isNullOrEmpty()) {
            vb.emptyView.visibility = View.VISIBLE
            vb.recyclerView.adapter?.notifyDataSetChanged()
        } else {
            vb.emptyView.visibility = View.GONE
            mData.addAll(voiceoverModelListItems)
            Logger.log("mData.size = ${mData.size}")
            // Any preview left from before is reset, and the adapter is told nothing is playing,
            // before the new items are shown.
            player.player?.reset()
            voiceoverListAdapter.setPlaying(false)
            vb.recyclerView.adapter?.notifyDataSetChanged()
            // The stored voice id is compared as text with each item id, so a saved "12" matches
            // an item whose id is 12. With no match, the first item is selected instead.
            var selectItem = mData.find { it.id.toString() == UserInfoStore.getVoiceId() }
                    voiceoverListAdapter.setSelectedItem(selectItem)
                    if (voiceoverListAdapter.getSelectedItem() == null) {
                        voiceoverListAdapter.setSelectedItem(ListUtils.getItemOrNull(mData, 0))
                    }
        }
        voiceViewModel.voicePlay.observe(this){
            Logger.log("voicePlay = $it")
            // Null means stop: the player pauses and the selected item loses its playing flag.
            if (it == null) {
                player.pause()
                voiceoverListAdapter.setPlaying(false)
                voiceoverListAdapter.getSelectedItem()?.isPlay = false
                voiceoverListAdapter.notifyDataSetChanged()
                return@observe
            }
            player.openVideo(it)
            voiceoverListAdapter.getSelectedItem()?.isPlay = true
            voiceoverListAdapter.setPlaying(true)
            voiceoverListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Order matters here: mActivity must be set before initAudioList creates the adapter, and the
     * adapter must exist before observe fills it. The elapsed time of all three steps is logged.
     */
    override fun initView() {
        val elapsed = measureTimeMillis {
            mActivity = requireActivity() as T
            setIsImmersive(false)
            initAudioList()
            observe()
        }
        Logger.log("measureTimeMillis = $elapsed")
    }

    override fun onDestroy() {
        player.pause()
        super.onDestroy()
    }

    override fun onDismissFragment() {
        player.pause()
        super.onDismissFragment()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            player.pause()
            voiceViewModel.voicePlay.value = null
        }
    }

    /**
     * Pausing clears voicePlay so the observer resets the playing flags. onStop and onDestroy only
     * pause the player.
     */
    override fun onPause() {
        player.pause()
        voiceViewModel.voicePlay.value = null
        super.onPause()
    }

    override fun onStop() {
        player.pause()
        super.onStop()
    }

    /**
     * Builds the cached preview path from language and voice. With lang_id 3 and voice "amy" it is
     * cacheDir/audio/3_amy.wav; without lang_id the stored language is used.
     */
    override fun selectAudio(bean: VoiceoverModelListItem) {
        Logger.log("VoiceoverModelListItem = ${bean.toJsonString()}")
        val currentLang = bean.lang_id?.toString() ?: UserInfoStore.getLanguage()
        val path = App.instance.cacheDir.absolutePath + "/audio/${currentLang}_${bean.voice}.wav"
        // Selecting the voice that is already playing stops it
        if (voiceViewModel.voicePlay.value == path) {
            voiceViewModel.voicePlay.value = null
        } else {
            // The click is reported only when a new preview is requested, not when stopping one.
            EventReporter.reportWithValue(
                "Video_Creation_Audition_Click", "Option", bean.show_name ?: "None"
            )
            // A cached file plays straight away; otherwise the view model is asked to fetch audio
            // for this voice and language.
            if (File(path).exists()) {
                voiceViewModel.voicePlay.value = path
            } else {
                voiceViewModel.fetchVoiceAudio(bean.voice, currentLang)
            }
        }
    }

    /**
     * mBinding and vb hold the same binding; the rest of the class reads vb.
     */
    override fun setRootLayout(): View {
        mBinding = RecyclerImageBinding.inflate(layoutInflater)
        vb = mBinding
        return vb.root
    }

    /**
     * Does nothing unless the fragment is added, so calls before attachment or after removal have
     * no effect.
     */
    fun stopAudio() {
        if (isAdded) {
            voiceViewModel.voicePlay.value = null
        }
    }

    /**
     * Passes the language id to the view model; it is ignored while the fragment is not added.
     */
    fun updateLang(langId: String) {
        if (isAdded) {
            voiceViewModel.langId.value = langId
        }
    }

    override fun initViewModel(): ViewModel? = null
}
