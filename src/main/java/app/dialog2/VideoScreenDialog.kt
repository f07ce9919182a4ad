/*
 * Lets the user pick a video aspect ratio and either automatic sizing or a caption size, then
 * hands the choices to an OnSaveListener. The five ratios in models are shared with ScreenAdapter.
 * Each show() reloads the auto flag, caption size and width and height from UserInfoStore and
 * selects the matching ratio. The switch and the size radio group keep mSizeType in step, and Save
 * passes the adapter's selected model, the switch state and mSizeType to the listener before
 * dismissing.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ScreenAdapter
import app.audio.UserInfoStore
import app.res.ResourceIdsD
import app.res.ViewIds
import app.ui.binding.SettingsBinding
import com.ellerix.main.bean.VideoScreenModel
import com.ellerix.main.utils.setClick

class VideoScreenDialog(mContext: Activity) : BaseViewBindingDialog<SettingsBinding>(mContext, ResourceIdsD.dialogTheme),
    ScreenAdapter.ScreenSelectListener {

    private var listener: OnSaveListener? = null

    private val activity = mContext
    /**
     * Holds one entry per ratio with its pixel width and height; list order is the position order
     * used by adapter.selectedPosition.
     */
    val models = mutableListOf<VideoScreenModel>()
    private val adapter = ScreenAdapter(mContext, models)

    // Text size types: small, medium, large (default medium)
    val SIZE_SMALL = 10
    val SIZE_MEDIUM = 11
    val SIZE_LARGE = 12
    private var mSizeType = SIZE_MEDIUM

    init {
        initModels()
    }

    private fun initModels() {
        models.clear()
        models.add(VideoScreenModel("4:3",1280,960,0,0));
        models.add(VideoScreenModel("16:9",1280,720,0,0));
        models.add(VideoScreenModel("3:4",960,1280,0,0));
        models.add(VideoScreenModel("1:1",1280,1280,0,0));
        models.add(VideoScreenModel("9:16",720,1280,0,0));
    }

    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

    /**
     * Selection is not tracked here; Save reads adapter.selectedPosition instead.
     */
    override fun screenSelect(videoScreenModel: VideoScreenModel) = Unit

    override fun show() {
        super.show()
        refreshState()
    }

    override fun initViews() {
        // Anchors the dialog to the bottom edge at full width with no dimming behind it.
        window?.let { w ->
            w.setGravity(Gravity.BOTTOM)
            w.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            w.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            w.setDimAmount(0f)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Each choice sets mSizeType and gives all three labels the same text size of 15, 16 or 18
        // sp; the -1 id sent by clearCheck matches no branch and leaves the sizes unchanged.
        binding.rgSize.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                ViewIds.rbSmall -> {
                    mSizeType = SIZE_SMALL
                    binding.tvSmall.textSize = 15f
                    binding.tvMedium.textSize = 15f
                    binding.tvLarge.textSize = 15f
                }
                ViewIds.rbMedium -> {
                    mSizeType = SIZE_MEDIUM
                    binding.tvSmall.textSize = 16f
                    binding.tvMedium.textSize = 16f
                    binding.tvLarge.textSize = 16f
                }
                ViewIds.rbLarge -> {
                    mSizeType = SIZE_LARGE
                    binding.tvSmall.textSize = 18f
                    binding.tvMedium.textSize = 18f
                    binding.tvLarge.textSize = 18f
                }
            }
        }
        // On, it hides rgMask and restores the stored caption size; off, it shows rgMask, unchecks
        // every size and falls back to SIZE_MEDIUM.
        binding.swMask.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                binding.rgMask.visibility = View.GONE
                checkRadioForSize()
            } else {
                binding.rgMask.visibility = View.VISIBLE
                binding.rgSize.clearCheck()
                mSizeType = SIZE_MEDIUM
            }
        }
        binding.rgMask.setClick()
        binding.tvSave.setClick {
            // With no listener set, the choices are dropped and the dialog only closes.
            listener?.onSave(models[adapter.selectedPosition], binding.swMask.isChecked, mSizeType)
            dismiss()
        }
    }

    private fun refreshState() {
        val auto = UserInfoStore.isAutoSize()
        // The switch listener fires only when this changes the value, so checkRadioForSize may run
        // twice when auto is on, with the same result.
        binding.swMask.isChecked = auto
        if (auto) {
            checkRadioForSize()
            binding.rgMask.visibility = View.GONE
        } else {
            binding.rgMask.visibility = View.VISIBLE
        }
        val w = UserInfoStore.getVideoSizeWidth()
        val h = UserInfoStore.getVideoSizeHeight()
        // Matches exact width and height, so a stored 720 by 1280 selects 9:16 at index 4; a size
        // not in the list gives -1.
        val index = models.indexOfFirst { it.width == w && it.height == h }
        adapter.selectedPosition = index
        // The layout manager and adapter are set again on every show, so the list rebinds with the
        // new selection.
        binding.rvScreen.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvScreen.adapter = adapter
    }

    override fun createBinding(): SettingsBinding =
        SettingsBinding.inflate(layoutInflater)

    /**
     * Any stored caption size other than SIZE_SMALL or SIZE_LARGE checks medium. Checking a button
     * runs the rgSize listener, which sets mSizeType and the label sizes.
     */
    fun checkRadioForSize() {
        val id = when (UserInfoStore.getCaptionsSize()) {
            SIZE_SMALL -> ViewIds.rbSmall
            SIZE_LARGE -> ViewIds.rbLarge
            else -> ViewIds.rbMedium
        }
        binding.rgSize.check(id)
    }

    interface OnSaveListener {
        fun onSave(videoScreenModel: VideoScreenModel, isAutoScreen: Boolean, sizeType: Int)
    }
}
