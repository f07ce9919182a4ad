/*
 * Shows the host activity's video-creation images in a horizontal list and keeps the list's
 * highlighted item in step with playback. initView builds the adapter from
 * getCreateVideoBean().images and scrolls to the player's current position. Taps come back through
 * onClick, which either seeks the player or opens the shot editor. The activity drives later
 * updates through reloadImage, reloadImageAll and videoProcessChange. videoProcessChange moves the
 * adapter's selection and scrolls only when the new item is off-screen.
 */
package com.ellerix.main.fragment.maker

import app.imageloader.toJsonString
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import app.media.EventReporter
import app.media.Logger
import app.media.TranslateApi
import app.adapter.MakerImageAdapter
import app.ui2.DelayedScroller
import app.voice.ShotsEditDialog
import app.ui.binding.ScrollListBinding

class ImageFragment : BaseMVVMFragment<Any>(), MakerImageAdapter.OnImageClickListener {

    private lateinit var mActivity: AiMakerActivity
    private lateinit var mBinding: ScrollListBinding
    private lateinit var vb: ScrollListBinding
     private lateinit var adapter: MakerImageAdapter
     /**
      * Lazy, so vb is read on first use rather than at construction; that use must come after
      * setRootLayout has bound vb.
      */
     private val mRecyclerViewUpdater by lazy { DelayedScroller(vb.rvImage) }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun setRootLayout(): View {
        mBinding = ScrollListBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }

    private fun initList() {
        val images = mActivity.getCreateVideoBean().images
        adapter = MakerImageAdapter(mActivity, images)
        vb.rvImage.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        adapter.setDelegate(this)
        vb.rvImage.adapter = adapter
    }

    private fun initClick() {

    }

    private fun initData() {

    }

    override fun initView() {
        // The cast throws if the fragment is hosted by any other activity type.
        mActivity = requireActivity() as AiMakerActivity
        setIsImmersive(false)

        initClick()
        initList()
        // This must follow initList, because scrollToPosition casts the layout manager that
        // initList installs.
        scrollToPosition(mActivity.getPlayerPosition())
    }

    /**
     * A null item seeks the player to p and pauses it. An item that is loading or has isLoadVideo
     * set is ignored. Any other item pauses playback and opens the edit dialog for shot p.
     */
    override fun onClick(item: MakerImageBean?, p: Int) {
        if (item == null) {
            mActivity.seekToImage(p)
            mActivity.pausePlayer()
        } else if (item.isLoading() || item.isLoadVideo) {
        } else {
            mActivity.pausePlayer()
            EventReporter.reportWithValue("Video_Creation_Picture_Change", "Option", "OK")
            val instance = ShotsEditDialog.newInstance(p, mActivity.getCreateVideoBean())
            instance.show(mActivity)
        }
    }

    private suspend fun saveInput(str: String, pos: Int) {
        mActivity.getCreateVideoBean()?.let { chatVideoBean ->
            chatVideoBean.scenesPrompts?.let {
                // An out-of-range pos returns from saveInput without changing any prompt.
                val medicalScenePrompt = it.getOrNull(pos) ?: return
                var translated = str
                try {
                    // A null response or empty result throws here. The catch below then leaves
                    // translated as the original text.
                    translated = TranslateApi.translate(str)!!.transResult.getOrNull(0)!!.dst
                } catch (e: Exception) {
                    // keep the untranslated text
                }
                // Holds the translation when it succeeded, otherwise the text as typed.
                medicalScenePrompt.environment_prompt = translated
            }
        }
    }

    fun reloadImage(index: Int?) {
        if (isAdded) {
            vb.rvImage.adapter?.apply {
                // A null index refreshes nothing.
                index?.let {
                    notifyItemChanged(it)
                }
            }
        }
    }

    fun reloadImageAll() {
        if (isAdded) {
            vb.rvImage.adapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    fun scrollToPosition(index: Int?) {
        index?.let {
            val linearLayoutManager = vb.rvImage.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

            // Example: if items 3..7 are visible, index 9 schedules a scroll and index 5 does
            // nothing. With no laid-out views both positions are -1, so any index of 0 or more
            // schedules a scroll.
            if (it < firstVisibleItemPosition || it > lastVisibleItemPosition) {
                mRecyclerViewUpdater.scrollDelayed(it)
            }
        }
    }

    fun videoProcessChange(index: Int) {
        // The activity can call this before initView has run; without this guard, reading the
        // lateinit field would throw.
        if (!::mActivity.isInitialized) {
            return
        }
        Logger.log( "videoProcessChange index = " + index)
        Logger.log( (mActivity.getCreateVideoBean().images[index]).toJsonString() ?: "null")
        if (isAdded) {
            // Only the old and new rows are rebound. For example, a selection change from 2 to 4
            // repaints rows 2 and 4.
            if (adapter.selectedPosition != index) {
                val oldSelect = adapter.selectedPosition
                adapter.selectedPosition = index
                adapter.notifyItemChanged(oldSelect)
                adapter.notifyItemChanged(index)

                scrollToPosition(index)
            }
        }
    }

    /**
     * Runs at construction, before any view or activity is available.
     */
    init {
        initData()
    }

}
