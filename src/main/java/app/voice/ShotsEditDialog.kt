/*
 * A bottom sheet that pages between an animation tab and a shot edit tab for one scene. Both pages
 * get the same CreateVideoBean and index, plus a callback that dismisses the sheet. initView runs
 * initFragment only once newInstance has set the bean. initFragment builds the pages and binds the
 * tab layout to the ViewPager2 through TabPagerSync. It also resizes the pager to the current
 * page's measured height on each global layout pass.
 */
package app.voice

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.adapter.FragmentPageAdapter
import app.dialog2.BaseBottomSheetDialog
import app.media.EventReporter
import app.media.Logger
import app.media.TabPagerSync
import app.maker.isVlog
import app.maker.isVideoSuccess
import app.res.ColorIds
import app.ui.binding.ShotsEditDialogBinding
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.fragment.BaseMVVMFragment

/**
 * This bottom sheet holds edit tabs over a ViewPager2. Build it through newInstance: initView
 * needs createVideoBean, which is lateinit; a recreated dialog without it dismisses itself.
 */
class ShotsEditDialog : BaseBottomSheetDialog<AiMakerActivity, ShotsEditDialogBinding>() {
    private lateinit var createVideoBean: CreateVideoBean
    /**
     * The value is -1 until newInstance sets it, and scenes.getOrNull then yields null rather than
     * throwing.
     */
    private var index = -1



    override fun setting() {
        setDraggable(false)
    }

    override fun getViewBinding(): ShotsEditDialogBinding {
        return ShotsEditDialogBinding.inflate(layoutInflater)
    }





    private fun initFragment() {
        val animationFragment = OptionImage2VideoDialog.newInstance(createVideoBean, index) {
            dismiss()
        }
        val shotEditFragment = ShotEditFragment.newInstance(createVideoBean, index) {
            dismiss()
        }
        val scene = createVideoBean.scenes.getOrNull(index)

        val fragments = mutableListOf<BaseMVVMFragment<*>>()
        fragments.add(animationFragment)
        fragments.add(shotEditFragment)

        // For a non-vlog bean whose scene is already a video, or passes isVideoSuccess, the first
        // tab view and the animation page are both dropped, so tabs and pages stay aligned from
        // index 0.
        if (!createVideoBean.isVlog() && (scene?.isVideo == true || isVideoSuccess(scene))){
            vb.dslTabLayout.removeViews(0,1)
            fragments.remove(animationFragment)
        }

        vb.dslTabLayout.onPageSelected(0)
        vb.tvTitle.setTextColor(getResources().getColor(ColorIds.TITLE_TEXT))
        vb.vpPager2.adapter = FragmentPageAdapter(fragments, childFragmentManager, lifecycle)
        vb.dslTabLayout.setupViewPager(
            TabPagerSync(
                vb.vpPager2,
                vb.dslTabLayout
            )
        )
        vb.dslTabLayout.tabLayoutConfig?.apply {
            setAnimated(true)
        }
        Logger.log("进入：initFragment")

        //切换viewpager2高度适配
        vb.dslTabLayout.tabLayoutConfig?.setOnTabSelectListener { _, index, select, fromUser ->
            if (index == 1 && select){
                // These branches only log the page height; the resize happens in the layout
                // listener below.
                Logger.log("element.view?.height = ${shotEditFragment.view?.height}")
            } else if ( index == 0 && select){
                Logger.log("create.view?.height = ${animationFragment.view?.height}")
            }
            Log.e("lifecycle","initTool: a = 0 ,b = $index ,c = $select ,d = $fromUser ,b == 5:${index == 5}")
            false
        }
        vb.vpPager2.viewTreeObserver.addOnGlobalLayoutListener{
            // currentItem indexes the possibly trimmed fragments list, so with one page it is 0.
            val item = fragments[vb.vpPager2.currentItem].view
            setPagerHeight(item,vb.vpPager2)
        }
    }

    fun setPagerHeight(item : View?, viewPager2: ViewPager2){
        item?.let {
            // Posting defers measuring until after the current layout pass, when the view has its
            // width.
            it.post {
                // The width is fixed to the view's width while the height is unbounded, so
                // measuredHeight is the content's full natural height.
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                // Only a changed height reassigns layoutParams. The listener fires on every
                // layout, so an unconditional assignment would request another layout on each
                // pass.
                if (viewPager2.layoutParams.height != it.measuredHeight) {
                    viewPager2.layoutParams = viewPager2.layoutParams.apply {
                        height = it.measuredHeight
                    }
                }
            }
        }
    }


    override fun initView() {
        if (!::createVideoBean.isInitialized) {
            dismiss()
            return
        }
        initFragment()
    }

    override fun initData() {

    }

    override fun initClick() {

    }

    companion object {
        fun newInstance(index: Int, createVideoBean: CreateVideoBean): ShotsEditDialog {
            // The event is reported on every construction, even if the sheet is never shown.
            EventReporter.reportEvent("Video_Creation_Shots_Edit")
            val dialog = ShotsEditDialog()
            dialog.index = index
            dialog.createVideoBean = createVideoBean
            return dialog
        }

    }
}
