/*
 * A bottom sheet that lets the user pick a video aspect ratio from a horizontal list and reports
 * the choice. newInstance stores the preselected index and the callback. initData fills screenList
 * according to the hosting activity, and initView passes selectedIndex to the adapter. The Apply
 * button reads the adapter's selectedPosition back, converts that entry's name to a ScreenType for
 * the callback and persists the name through UserInfoStore.
 */
package app.voice

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ScreenAdapter
import app.audio.UserInfoStore
import app.dialog2.BaseBottomSheetDialog
import app.media.Logger
import app.res.DrawableIds
import app.ui.binding.ScreenRatioDialogBinding
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.main.activity.role.VlogCreateActivity
import com.ellerix.main.bean.VideoScreenModel
import com.ellerix.main.utils.setClick

class ScreenRatioDialog<T : Any?>() : BaseBottomSheetDialog<T, ScreenRatioDialogBinding>() {
    companion object {
        fun <T> newInstance(selectedIndex: Int, updateScreen: (ScreenType) -> Unit) = ScreenRatioDialog<T>().apply {
            this.selectedIndex = selectedIndex
            this.updateScreen = updateScreen
        }


    }

    /**
     * This is an index into screenList, so the same number means different ratios depending on the
     * host. For example, 1 is 9:16 in VlogCreateActivity but 16:9 elsewhere.
     */
    var selectedIndex: Int = 0
    var updateScreen: (ScreenType) -> Unit = {}
    val screenList: MutableList<VideoScreenModel> = mutableListOf()
    /**
     * The adapter is lazy because requireActivity() needs the fragment to be attached. It shares
     * screenList, so later changes to the list appear after notifyDataSetChanged.
     */
    val soundSettingsAdapter: ScreenAdapter by lazy {
        ScreenAdapter(requireActivity(), screenList)
    }

    override fun initClick() {
        vb.ivClose.setClick {
            dismiss()
        }

        vb.tvApply.setClick {
            // getOrNull means an out-of-range selection, such as index 4 when only two entries
            // exist, skips both the callback and persistence, yet the sheet still closes.
            screenList.getOrNull(soundSettingsAdapter.selectedPosition)?.let {
                updateScreen(ScreenType.getScreenType(it.name))
                UserInfoStore.setVideoCreationStyle(it.name)
            }
            dismiss()
        }
    }

    override fun initData() {
        screenList.clear()
        if (requireActivity() is VlogCreateActivity){
            screenList.add(VideoScreenModel("16:9", 1280, 720, DrawableIds.ratio16x9Normal, DrawableIds.ratio16x9Selected))
            screenList.add(VideoScreenModel("9:16", 720, 1280, DrawableIds.ratio9x16Normal, DrawableIds.ratio9x16Selected))
        }else{
            screenList.add(VideoScreenModel("4:3", 1280, 960, DrawableIds.ratio4x3Normal, DrawableIds.ratio4x3Selected))
            screenList.add(VideoScreenModel("16:9", 1280, 720, DrawableIds.ratio16x9Normal, DrawableIds.ratio16x9Selected))
            screenList.add(VideoScreenModel("3:4", 960, 1280, DrawableIds.ratio3x4Normal, DrawableIds.ratio3x4Selected))
            screenList.add(VideoScreenModel("1:1", 1280, 1280, DrawableIds.ratio1x1Normal, DrawableIds.ratio1x1Selected))
            screenList.add(VideoScreenModel("9:16", 720, 1280, DrawableIds.ratio9x16Normal, DrawableIds.ratio9x16Selected))
        }
        soundSettingsAdapter.notifyDataSetChanged()
        Logger.log("listData = ${screenList.size}")
    }

    override fun initView() {
        soundSettingsAdapter.selectedPosition = selectedIndex
        vb.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            adapter = soundSettingsAdapter
        }
    }

    override fun getViewBinding() = ScreenRatioDialogBinding.inflate(layoutInflater)
}
