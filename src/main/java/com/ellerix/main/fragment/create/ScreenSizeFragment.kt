/*
 * Lets the user pick a video aspect ratio from five fixed presets in a horizontal list, and set
 * the caption size with an on/off toggle and three radio buttons. setRootLayout inflates the
 * binding before initView runs. initView then wires the listeners in initClick, and showList
 * restores the saved auto-size flag, caption size and resolution from UserInfoStore. The current
 * choices live in capSize and mVideoScreenModel. captionSize, enable and screenModel expose them
 * and return null until the binding exists.
 */
package com.ellerix.main.fragment.create

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ScreenAdapter
import app.audio.UserInfoStore
import app.res.ViewIds
import app.ui.binding.ScreenSizeFragmentBinding
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.bean.VideoScreenModel
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.addClickScale
import com.ellerix.main.viewmodel.HomeViewModel
import java.lang.ref.WeakReference

/**
 * As the adapter's ScreenSelectListener, screenSelect receives each tapped preset and stores it in
 * mVideoScreenModel.
 */
class ScreenSizeFragment : BaseMVVMFragment<Any?>(), ScreenAdapter.ScreenSelectListener {
    private lateinit var mActivity: WeakReference<MainActivity>
    private lateinit var mBinding: ScreenSizeFragmentBinding

    private lateinit var vb: ScreenSizeFragmentBinding
    var listData = mutableListOf<VideoScreenModel>()

    /**
     * The adapter is created on first use in showList and shares listData. initData must have
     * filled that list first, which the init block does when the fragment is constructed.
     */
    private val soundSettingsAdapter: ScreenAdapter by lazy {
        ScreenAdapter(requireActivity(), listData)
    }
    private var mVideoScreenModel: VideoScreenModel? = null

    /**
     * These size codes are what capSize holds and what captionSize reports. setCaption compares
     * the saved value against them.
     */
    val small: Int = 10
    val medium: Int = 11
    val large: Int = 12
    private var capSize = medium

    init {
        initData()
    }

   private fun initClick() {
       // Each checked radio sets a size code and applies one text size to all three labels, so
       // radioLarge gives code 12 and 18sp. Any other id, such as the one reported after
       // clearCheck, returns early and leaves capSize and the labels unchanged.
       vb.radioGroup.setOnCheckedChangeListener { _, id ->
            val textSize: Float
            when (id) {
                ViewIds.radioSmall -> {
                    capSize = small
                    textSize = 15F
                }
                ViewIds.radioMedium -> {
                    capSize = medium
                    textSize = 16F
                }
                ViewIds.radioLarge -> {
                    capSize = large
                    textSize = 18F
                }
                else -> return@setOnCheckedChangeListener
            }
            vb.textSmall.textSize = textSize
            vb.textMedium.textSize = textSize
            vb.textLarge.textSize = textSize
        }

        // Turning the toggle on hides the mask and re-checks the saved size. Turning it off shows
        // the mask, clears the check and resets capSize to medium, so captionSize then reads 11.
        vb.toggle.setOnCheckedChangeListener { _, b ->
            if (b) {
                vb.rgMask.visibility = View.GONE
                setCaption()
            } else {
                vb.rgMask.visibility = View.VISIBLE
                vb.radioGroup.clearCheck()
                capSize = medium
            }
        }

        vb.rgMask.addClickScale()
    }

    /**
     * A preset's index in this list is also its adapter position. showList relies on that when it
     * matches the saved width and height.
     */
    private fun initData(){
        listData.clear()
        listData.add(VideoScreenModel("4:3", 1280, 960,0,0))
        listData.add(VideoScreenModel("16:9", 1280, 720,0,0))
        listData.add(VideoScreenModel("3:4", 960, 1280,0,0))
        listData.add(VideoScreenModel("1:1", 1280, 1280,0,0))
        listData.add(VideoScreenModel("9:16", 720, 1280,0,0))
    }

    private fun setCaption() {
        val size: Int = UserInfoStore.getCaptionsSize()
        val id: Int = when {
            // The saved caption size is one of the size codes: 10 picks small, 12 picks large
            // and any other value picks medium.
            size == small -> ViewIds.radioSmall
            size == large -> ViewIds.radioLarge
            else -> ViewIds.radioMedium
        }

        vb.radioGroup.check(id)
    }

    private fun showList() {
        val autoSize: Boolean = UserInfoStore.isAutoSize()
        vb.toggle.isChecked = autoSize
        if (autoSize) {
            setCaption()
            vb.rgMask.visibility = View.GONE
        } else {
            vb.rgMask.visibility = View.VISIBLE
        }


        val width: Int = UserInfoStore.getVideoSizeWidth()
        val height: Int = UserInfoStore.getVideoSizeHeight()
        // position stays -1 if no preset matches the saved resolution, for example 1920x1080. In
        // that case getOrNull yields null, and screenModel falls back to the first preset.
        var position = -1
        for ((index, data) in listData.withIndex()) {
            if (data.width == width && data.height == height) {
                position = index; break
            }
        }
        soundSettingsAdapter.selectedPosition = position
        vb.recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(),LinearLayoutManager.HORIZONTAL, false
        )
        vb.recyclerView.adapter = soundSettingsAdapter
        mVideoScreenModel = listData.getOrNull(soundSettingsAdapter.selectedPosition)
    }

    /**
     * This returns null before setRootLayout has assigned vb.
     */
    val captionSize: Int?
        get() = if (::vb.isInitialized) capSize else null

    val enable: Boolean?
        get() = if (::vb.isInitialized) vb.toggle.isChecked else null

    /**
     * This needs initView to have set mActivity. The !! throws once the activity has been
     * collected.
     */
    internal val vm: HomeViewModel
        get() = mActivity.get()!!.homeViewModel

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun initView() {
        val mainActivity = requireActivity() as MainActivity
        mActivity = WeakReference<MainActivity>(mainActivity)

        setIsImmersive(false)
        initClick()
        showList()
        soundSettingsAdapter.listener = this
    }


    override fun screenSelect(videoScreenModel: VideoScreenModel) {
        mVideoScreenModel = videoScreenModel
    }

    override fun setRootLayout(): View {
        mBinding = ScreenSizeFragmentBinding.inflate(layoutInflater)
        vb = mBinding
        return vb.root
    }

    /**
     * This returns the last preset tapped or restored, or the 4:3 preset at index 0 when none is
     * set. Before the binding exists it returns null.
     */
    val screenModel: VideoScreenModel?
        get() {
            if (::vb.isInitialized) {
                return if(mVideoScreenModel != null){
                    mVideoScreenModel
                }else{
                    listData[0]
                }
            }else{
                return null
            }
        }
}
