/*
 * A bottom-docked dialog lists background music tracks from bgmList, lets the user switch music on
 * or off, and hands the choice to a host Listener on save. BgmAdapter reports row actions through
 * the OnBgmActionListener overrides, which forward playback to the Listener and record the picked
 * track in bgmInfo. The selected row is resolved in order: by bgmInfo's name, else by the path
 * stored in UserInfoStore, and in refreshList finally by the video style's default track. Every
 * dismissal stops audio through the Listener.
 */
package app.dialog2

import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BgmAdapter
import app.audio.UserInfoStore
import app.media.AppConfig
import app.media.EventReporter
import app.media.Logger
import app.res.ResourceIdsD
import app.ui.binding.ListSwitchBinding
import com.ellerix.main.compose.ui.video.create.CreateVideoActivity
import com.ellerix.main.compose.ui.video.create.currentVideoStyle
import com.ellerix.main.db.simple.BGMInfo
import com.ellerix.main.utils.setClick

class BgmSelectDialog(private val activity: CreateVideoActivity) :
    BaseViewBindingDialog<ListSwitchBinding>(activity, ResourceIdsD.dialogStyle),
    BgmAdapter.OnBgmActionListener {

    /**
     * Host callbacks; save receives bgmInfo, which stays null until the adapter reports a pick,
     * plus the switch state.
     */
    interface Listener {
        fun playAudio(path: String)
        fun stopAudio()
        fun openAudioFileChooser()
        fun save(info: BGMInfo?, enableBgm: Boolean)
    }

    /**
     * Written only by fromBGM; once set, lookups match rows by this name instead of by the stored
     * path.
     */
    var bgmInfo: BGMInfo? = null
    private val bgmAdapter: BgmAdapter
    private var listener: Listener? = null
    /**
     * Set by addBgm to the path of the track just inserted at the top.
     */
    var selectedPath: String? = null
    var bgmList: MutableList<BGMInfo> = ArrayList()

    // No-op
    fun onDataChanged() {}

    /**
     * The adapter is wired to this dialog only here, so play, stop and pick events reach the
     * Listener only after this call.
     */
    fun bindListener(listener: Listener) {
        this.listener = listener
        bgmAdapter.setOnBgmActionListener(this)
    }

    override fun fromBGM(info: BGMInfo) {
        bgmInfo = info
    }

    override fun play(path: String) {
        listener?.playAudio(path)
    }

    override fun stopPlay() {
        listener?.stopAudio()
    }

    /**
     * Example: with the switch on, no bgmInfo and a stored path equal to row 2's path, the
     * selection becomes 2. If nothing matches, the style default is tried. With the switch off,
     * the selection is -1.
     */
    fun refreshList() {
        // Clears any playing marker so a reopened list shows no row as playing.
        bgmAdapter.playingPosition = -1
        binding.switchBgm.isChecked = UserInfoStore.isBgmEnabled()
        if (binding.switchBgm.isChecked) {
            // Each search stops at its first match, so duplicate names or paths resolve to the
            // earliest row, and no match leaves -1.
            val index = if (bgmInfo == null) {
                var recordIndex = -1
                for ((index1, info) in bgmList.withIndex()) {
                    if (info.path == UserInfoStore.getVideoCreationBgm()) {
                        recordIndex = index1
                        break
                    }
                }
                recordIndex
            } else {
                var recordIndex = -1
                for ((index1, info) in bgmList.withIndex()) {
                    if (info.name == bgmInfo?.name) {
                        recordIndex = index1
                        break
                    }
                }
                recordIndex
            }
            bgmAdapter.selectedPosition = index
            if (bgmAdapter.selectedPosition == -1) {
                // A null style interpolates as the text "null", giving a path that ends in
                // "null.mp3".
                val bgmPath = AppConfig.bgmDir() + activity.currentVideoStyle()?.defaultBgm + ".mp3"
                var recordIndex = -1
                for ((index1, info) in bgmList.withIndex()) {
                    if (info.path == bgmPath) {
                        recordIndex = index1
                        break
                    }
                }
                // Stays -1 when the default track is not in the list.
                bgmAdapter.selectedPosition = recordIndex
            }
        } else {
            bgmAdapter.selectedPosition = -1
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = bgmAdapter
        // With no item animator, notifyItemChanged redraws rows in place without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.scrollToPosition(bgmAdapter.selectedPosition)
    }

    /**
     * Docks full width at the bottom with no background dimming; touching outside or the top
     * transparent area closes it.
     */
    public override fun initViews() {
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setDimAmount(0f)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        bgmAdapter.playingPosition = -1
        // Upload acts only while music is enabled.
        binding.btnUpload.setOnClickListener {
            if (binding.switchBgm.isChecked) {
                listener?.openAudioFileChooser()
                EventReporter.reportEvent("Video_Creation_BGM_Upload_icon")
            }
        }
        binding.layTopTransparent.setClick {
            dismiss()
        }
        binding.tvSave.setClick {
            listener?.save(bgmInfo, binding.switchBgm.isChecked)
            dismiss()
        }
        // Turning on repeats the name/path lookup without the style-default step used by
        // refreshList. Turning off clears both markers, shows the viewNo overlay and stops
        // playback.
        binding.switchBgm.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val index = if (bgmInfo == null) {
                    var recordIndex = -1
                    for ((index1, info) in bgmList.withIndex()) {
                        if (info.path == UserInfoStore.getVideoCreationBgm()) {
                            recordIndex = index1
                            break
                        }
                    }
                    recordIndex
                } else {
                    var recordIndex = -1
                    for ((index1, info) in bgmList.withIndex()) {
                        if (info.name == bgmInfo?.name) {
                            recordIndex = index1
                            break
                        }
                    }
                    recordIndex
                }
                bgmAdapter.selectedPosition = index
                Logger.log("soundSettingsAdapter.mSelectPosition = " + bgmAdapter.selectedPosition)
                Logger.log("soundSettingsAdapter.mSelectPosition = " + UserInfoStore.getVideoCreationBgm())
                Logger.log("soundSettingsAdapter.mSelectPosition = $bgmInfo")
                bgmAdapter.notifyItemChanged(bgmAdapter.selectedPosition)
                binding.viewNo.isVisible = false
                binding.recyclerView.scrollToPosition(bgmAdapter.selectedPosition)
            } else {
                // Old positions are captured before clearing so both previously marked rows can be
                // redrawn.
                val oldSelected = bgmAdapter.selectedPosition
                val oldPlaying = bgmAdapter.playingPosition
                bgmAdapter.selectedPosition = -1
                bgmAdapter.playingPosition = -1
                bgmAdapter.notifyItemChanged(oldSelected)
                bgmAdapter.notifyItemChanged(oldPlaying)
                binding.viewNo.isVisible = true
                stopPlay()
            }
        }
        binding.viewNo.setClick {
            // Intentionally does nothing
        }
    }

    /**
     * Because save, outside touches and the top area all end here, audio stops whenever the dialog
     * closes.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.stopAudio()
    }

    /**
     * The new track goes to row 0, so every existing position shifts by one; this is why the whole
     * list is redrawn and the selection is pinned to 0.
     */
    fun addBgm(info: BGMInfo) {
        bgmAdapter.selectedPosition = 0
        bgmAdapter.playingPosition = -1
        stopPlay()
        bgmList.add(0, info)
        bgmAdapter.notifyDataSetChanged()
        binding.recyclerView.scrollToPosition(0)
        selectedPath = info.path
    }

    override fun createBinding(): ListSwitchBinding {
        return ListSwitchBinding.inflate(layoutInflater)
    }

    /**
     * Runs after the property initializers declared above it, so bgmList is already a list when
     * the adapter is built.
     */
    init {
        bgmAdapter = BgmAdapter(activity, bgmList)
    }
}
