/*
 * Shows the user's saved video projects in a list and handles each row action from the adapter and
 * from an options dialog. Rows come from the local database in loadData, which runs on start and
 * on every resume. It drops rows whose workspace path starts with "http" and refills mData on the
 * UI thread before notifying the adapter. Tapping a row re-reads it from the database and either
 * plays it or opens the editor, and an interstitial ad may be shown first depending on a stored
 * counter. Deletes update storage off the main thread and update mData at once, switching between
 * the empty view and the list. vb is lateinit, so setRootLayout must run before initView or any
 * method that touches the views.
 */
package com.ellerix.main.fragment.mine

import app.adapter.VideoListAdapter
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.VideoPlayActivity
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.hasMediaPermission
import com.ellerix.main.utils.requestStoragePermission
import com.ellerix.main.utils.tryRun
import com.ellerix.main.view.WrapContentLinearLayoutManager
import com.ellerix.main.viewmodel.NovelViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import app.ui.binding.ShortVideoFragmentBinding
import app.dialog2.ConfirmDeleteDialog
import app.dialog2.LocationDialog
import app.dialog2.VideoOptionsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refresh.RefreshUtils
import app.res.StringRes
import app.audio.UserInfoStore
import app.media.AppConfig
import app.media.EventReporter
import app.media.ImageUtils
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.MediaFileUtils
import app.media.NetworkMonitor
import app.media.TextHelper
import com.ellerix.main.utils.launchSafely
import java.io.File

/**
 * Acts as the VideoOptionsDialog listener, so the dialog built in more() routes deleteFile, edit,
 * preview, share and showLocation back to this class.
 */
class ShortVideoFragment : BaseMVVMFragment<Any>(), VideoOptionsDialog.OptionsListener {
    /**
     * Created in initCreateList and backed by mData itself, so every change to mData is followed
     * by an adapter notify call on the UI thread.
     */
    lateinit var mAdapter: VideoListAdapter
    /**
     * Holds the last item passed to saveFile; saveFileVideo runs the save again for it.
     */
    private var actionVideo: CreateVideoInfo? = null
    /**
     * Set only through create(); when it is null, playVideo and edit skip the ad and open their
     * screen directly.
     */
    private var interstitialAd: InterstitialAdManager? = null

    val novelViewModel by lazy { ViewModelProvider(this)[NovelViewModel::class.java] }
    /**
     * Set in initView by casting the host activity, which throws ClassCastException if the
     * fragment is attached to any other activity.
     */
    private var mActivity: MainActivity? = null
    /**
     * Shared by the adapter, loadData and both delete paths; loadData refills it in place, so the
     * adapter's reference to this list stays valid.
     */
    var mData = ArrayList<CreateVideoInfo>()
    private lateinit var mBinding: ShortVideoFragmentBinding
    private var mFragment: MutableList<BaseMVVMFragment<Any>> = ArrayList()
    private lateinit var vb: ShortVideoFragmentBinding

    companion object {
        /**
         * Factory that hands in the ad manager; a fragment recreated by the system through the
         * no-arg constructor ends up with interstitialAd null.
         */
        fun create(interstitialAd: InterstitialAdManager?): ShortVideoFragment {
            val fragment = ShortVideoFragment()
            fragment.interstitialAd = interstitialAd
            return fragment
        }

        const val TAG: String = "ShortVideoFragment"
    }

    /**
     * Private and not assigned anywhere in this class, so both delete paths set the RecyclerView's
     * item animator to null.
     */
    private var defaultAnima: RecyclerView.ItemAnimator? = null

    /**
     * Sets the image's load state from the size of its file. A missing or empty file (length 0)
     * gets a blank placeholder from getTempImage and is marked loaded. A file under 30 KB, for
     * example 20,000 bytes against 30,720, is marked loading. Anything larger is marked loaded.
     */
    private fun checkImageRes(image: MakerImageBean, bean: CreateVideoBean) {
        var createVideoImageBean = image
        var path = createVideoImageBean.imagePath

        val file = File(path)
        Logger.log("checkRes1 = " + file.length())
        if (file.length() == 0L) {
            getTempImage(createVideoImageBean.id, bean)
            createVideoImageBean.setLoadSuccess()
        } else if (file.length() < 30 * 1024) {// 小于30K
            ///设置生成状态
            createVideoImageBean.setLoading()
        } else {
            createVideoImageBean.setLoadSuccess()
        }
    }

    /**
     * Runs block only when media permission is already held; otherwise it only requests the
     * permission and drops block, so the caller has to act again after the user grants it.
     */
    private fun checkPermission(block: () -> Unit = {}) {
        if (!requireActivity().hasMediaPermission(requireActivity())) {
            Logger.log("没有权限申请权限")
            requireActivity().requestStoragePermission(requireActivity())
        } else {
            Logger.log("有权限")
            block.invoke()
        }
    }

    /**
     * Prepares a parsed project for the editor. It marks the project as being edited, gives
     * DEFAULT to every scene that has no video state, and checks the image files of the top-level
     * images and of each scene's image.
     */
    internal fun checkRes(bean: CreateVideoBean) {
        bean.isEditState = true
        for (image in bean.images) {
            checkImageRes(image, bean)
        }
        for (item in bean.scenes) {
            if (item.videoState == null) {
                item.videoState = I2VVideoState.DEFAULT
            }
            checkImageRes(item.image, bean)
        }
    }

    /**
     * Picks the Source value for the delete event. State 0 or 1 gives "Processing Videos".
     * Otherwise, a remote outPath gives "Sample Video" when imgPath contains that text and
     * "Creation Tutorial" when it does not. A local outPath gives "Failed to Create" for state -1
     * and "Created Videos" for state 2; other states send no Source event.
     */
    private fun deleteUmEvent(info: CreateVideoInfo) {
        if (info.state == 1 || info.state == 0) {
            EventReporter.reportWithValue("Video_Delete_Click", "Source", "Processing Videos")
        } else {
            if (info.outPath.startsWith("http")) {
                EventReporter.reportWithValue("Video_Delete_Click", "Source", if (info.imgPath?.contains("Sample Video")==true) {"Sample Video"} else {"Creation Tutorial"})
            } else {
                if (info.state == -1) {
                    EventReporter.reportWithValue("Video_Delete_Click", "Source", "Failed to Create")
                } else if (info.state == 2) {
                    EventReporter.reportWithValue("Video_Delete_Click", "Source", "Created Videos")
                }
            }
        }
    }

    /**
     * Writes only when the file is absent or zero-length, so an existing image is never
     * overwritten; the placeholder is an empty-text bitmap sized to the project's screen.
     */
    private fun getTempImage(id: Int, bean: CreateVideoBean) {
        val imagePath = bean.videoPath + "/image_$id.png"
        val imgFile = File(imagePath)
        if (!imgFile.exists() || imgFile.length() == 0L) {
            ImageUtils.createTextBitmap(
                bean.screen.width, bean.screen.height,
                "", imagePath
            )
        }
    }

    private fun initClick() {
    }

    /**
     * Builds a fresh adapter over mData and attaches the row-action listener; initView calls it
     * before the first loadData.
     */
    private fun initCreateList() {
        Logger.log("initCreateList 重新加载列表数据")
        mAdapter = VideoListAdapter(requireActivity(), mData)
        val layoutManager = WrapContentLinearLayoutManager(requireActivity(), 3)
        vb.recyclerView.layoutManager = layoutManager
        vb.recyclerView.adapter = mAdapter

        mAdapter.listener = object : VideoListAdapter.Listener {

            // The row is removed from the list at once on the main thread while the storage work
            // continues on IO. A row in state 1 gets state -3 in memory and deleteFlag by id in
            // the database, and its workspace folder is not deleted here. Any other state deletes
            // the workspace folder and the database row.
            override fun delete(position: Int) {
                val createVideoInfo = mData.get(position)
                if (createVideoInfo.state == 1) {
                    createVideoInfo.state = -3
                    lifecycleScope.launch(Dispatchers.IO) {
                        NoviAiDatabase.getDatabase(requireActivity()).createVideoInfoDao().deleteFlag(createVideoInfo.id)
                    }
                } else {
                    showLoading()
                    lifecycleScope.launch(Dispatchers.IO) {
                        MediaFileUtils.deleteDir(createVideoInfo.workSpacePath)
                        NoviAiDatabase.getDatabase(requireActivity()).createVideoInfoDao().delete(createVideoInfo)
                        if (createVideoInfo.state != 0) {
                            hideLoading()
                        } else {
                            hideLoading()
                        }
                    }
                }
                vb.recyclerView.itemAnimator = defaultAnima
                // Removing index 2 of 6 leaves 5 rows, so notifyItemRangeChanged(2, 3) rebinds
                // indices 2 to 4, the rows that shifted up.
                mData.removeAt(position)
                mAdapter.notifyItemRemoved(position)
                mAdapter.notifyItemRangeChanged(position, mData.size - position)
                if (mData.isEmpty()) {
                    vb.emptyView.visibility = View.VISIBLE
                    vb.recyclerView.visibility = View.GONE
                } else {
                    vb.emptyView.visibility = View.GONE
                    vb.recyclerView.visibility = View.VISIBLE
                }
                deleteUmEvent(createVideoInfo)
                
                EventReporter.reportWithValue("Video_Delete_Click", "Status", "Success")
            }

            // Reports the retry tap before anything else, then shows a network toast and returns
            // when there is no connection.
            override fun retry(position: Int) {
                EventReporter.reportUmeng(requireActivity(), "Video_Creation_Failed_Retry")
                val createVideoInfo = mData.get(position)
                if (!NetworkMonitor.isConnected()) {
                    toast(getString(StringRes.networkUnavailable))
                    return
                }
            }

            // Passes this fragment as the dialog's listener, so the chosen option calls back into
            // this class with the row's item and position.
            override fun more(position: Int) {
                val dialog = VideoOptionsDialog(requireActivity(), mData.get(position), position, this@ShortVideoFragment)
                dialog.show()
            }

            // Re-reads the row by id from the database on IO instead of using the in-memory copy.
            // Only SAVE_VIDEO projects report Exported. A null projectType plays the video, and
            // any other type opens the editor. Both playVideo and edit post their UI work with
            // runOnUiThread, which lets this IO coroutine call them.
            override fun onClick(position: Int) {
                launchSafely(this@ShortVideoFragment, Dispatchers.IO) {
                    val createVideoInfo = NoviAiDatabase.getDatabase(requireActivity()).createVideoInfoDao().queryById(mData.get(position).id)
                    if (createVideoInfo.projectType == ProjectType.SAVE_VIDEO) {
                        EventReporter.reportWithValue("Video_Edit_Click", "Status", "Exported")
                    } else {
                        EventReporter.reportWithValue("Video_Edit_Click", "Status", "Not_Exported")
                    }
                    if (createVideoInfo.projectType == null) {
                        playVideo(createVideoInfo)
                    } else {
                        edit(createVideoInfo)
                    }
                }
            }

        }
    }

    private fun initData() {
    }

    private fun initFragment() {

    }

    private fun initList() {
    }

    /**
     * Pull-to-refresh is off and load-more is on, but both listeners only finish the gesture at
     * once; rows are loaded only by loadData.
     */
    private fun initRefresh() {
        RefreshUtils.setup(vb.recyclerView, true)
        val footerLayout = ClassicsFooter(requireActivity())
        vb.refreshLayout.setRefreshFooter(footerLayout)
        vb.refreshLayout.setOnRefreshListener{ refreshLayout ->
            refreshLayout.finishRefresh()
        }
        vb.refreshLayout.setOnLoadMoreListener{ refreshLayout ->
            refreshLayout.finishLoadMore()
        }
        vb.refreshLayout.setEnableRefresh(false)
        vb.refreshLayout.setEnableScrollContentWhenLoaded(false)
        vb.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * initCreateList has to run before loadData, because the UI step of loadData notifies
     * mAdapter.
     */
    override fun initView() {
        mActivity = requireActivity() as MainActivity
        setIsImmersive(false)
        initCreateList()
        loadData()
        initFragment()

        initClick()
        initList()
        initData()
        initRefresh()
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    /**
     * Reloads from the database each time the fragment resumes; on first display this runs in
     * addition to the load from initView.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Hides the empty view, then queries all rows on IO. Rows whose workspace path starts with
     * "http" are deleted from the database instead of being shown. The remaining rows replace
     * mData on the UI thread, the empty view or the list is shown, and the whole data set is
     * marked changed.
     */
    private fun loadData() {
        vb.emptyView.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            val list = NoviAiDatabase.getDatabase(requireActivity()).createVideoInfoDao().queryAll() as ArrayList<CreateVideoInfo>
            val tempList = ArrayList<CreateVideoInfo>()
            list.forEach {
                if (it.workSpacePath.startsWith("http")) {
                    NoviAiDatabase.getDatabase(requireActivity()).createVideoInfoDao().delete(it)
                } else {
                    tempList.add(it)
                }
            }
            requireActivity().runOnUiThread {
                mData.clear()
                mData.addAll(tempList)
                Logger.log("刷新列表，从新取数据库")
                if (mData.isEmpty()) {
                    vb.emptyView.visibility = View.VISIBLE
                    vb.recyclerView.visibility = View.GONE
                } else {
                    vb.emptyView.visibility = View.GONE
                    vb.recyclerView.visibility = View.VISIBLE
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Acts only for state 2; any other state does nothing. It prefers the local
     * workSpacePath/fileName.mp4 and falls back to outPath when that file is missing. An ad shows
     * when the stored play count is odd and an ad manager exists: counts 0, 1, 2, 3 give no ad,
     * ad, no ad, ad. The counter goes up on every play either way.
     */
    fun playVideo(createVideoInfo: CreateVideoInfo) {
        requireActivity().runOnUiThread {
            if (createVideoInfo.state == 2) {
                if (!createVideoInfo.outPath.startsWith("http")) {
                    EventReporter.reportWithValue("Video_Play_Click", "Source", "Created Videos")
                }
                var playPath = createVideoInfo.workSpacePath + "/" + createVideoInfo.fileName + ".mp4"
                if (!File(playPath).exists()) {
                    playPath = createVideoInfo.outPath
                }
                // 播放次数为奇数时先展示插屏广告
                if (UserInfoStore.getVideoPlayAd() % 2 == 1 && interstitialAd != null) {
                    interstitialAd?.showAd("PLAY_VIDEO") {
                        startActivity(Intent(requireActivity(), VideoPlayActivity::class.java).putExtra("url", playPath).putExtra("id", createVideoInfo.id))
                    }
                    Logger.log("展示 广告")
                } else {
                    startActivity(Intent(requireActivity(), VideoPlayActivity::class.java).putExtra("url", playPath).putExtra("id", createVideoInfo.id))
                    Logger.log("不展示广告")
                }
                UserInfoStore.incrementVideoPlayAd()
            }
        }

    }

    /**
     * Runs saveFile again for the last item given to it, with an empty dismiss callback; it does
     * nothing before any save has started.
     */
    private fun saveFileVideo() {
        actionVideo?.let {
            saveFile(it) {
            }
        }
    }

    /**
     * Reads config.txt from the project's workspace and parses it with fastjson. checkRes then
     * gives missing images placeholders before the editor opens with the bean as an extra. The
     * file read and parse run on IO.
     */
    private fun startEdit(info: CreateVideoInfo) {
        launchSafely(this@ShortVideoFragment, Dispatchers.IO) {
            val txt = File(info.workSpacePath + "/config.txt").readText()
            val bean = JSON.parseObject(txt, CreateVideoBean::class.java)
            checkRes(bean)
            startActivity(Intent(requireActivity(), AiMakerActivity::class.java).putExtra("createVideoBean", bean))
        }
    }

    /**
     * Deletes only after the confirm dialog's callback runs. Files and the database row are
     * removed on IO while the list updates at once, and the isEmpty guard returns before removeAt
     * when the list has no rows. If the workspace path matches an inspiration video's path, that
     * sample is recorded as deleted in UserInfoStore.
     */
    override fun deleteFile(createVideoInfo: CreateVideoInfo, position: Int) {
        ConfirmDeleteDialog(requireActivity()) {
            Logger.log("删除视频")
            showLoading()
            lifecycleScope.launch(Dispatchers.IO) {
                MediaFileUtils.deleteDir(createVideoInfo.workSpacePath)
                NoviAiDatabase.getDatabase(requireActivity()).createVideoInfoDao().delete(createVideoInfo)
                hideLoading()
            }
            vb.recyclerView.itemAnimator = defaultAnima
            if (mData.isEmpty()) return@ConfirmDeleteDialog
            mData.removeAt(position)
            mAdapter.notifyItemRemoved(position)
            mAdapter.notifyItemRangeChanged(position, mData.size - position)
            toast(getString(StringRes.deleteSuccess))
            if (mData.isEmpty()) {
                vb.emptyView.visibility = View.VISIBLE
                vb.recyclerView.visibility = View.GONE
            } else {
                vb.emptyView.visibility = View.GONE
                vb.recyclerView.visibility = View.VISIBLE
            }
            val firstOrNull = AiConfig.getInspirationVideos().firstOrNull { it.video == createVideoInfo.workSpacePath }
            firstOrNull?.let {
                Logger.logWithTag("添加删除视频", "isDeleteSampleVideo")
                UserInfoStore.addDeleteSampleVideo(it)
            }

        }.show()
    }

    /**
     * Does nothing unless the host is MainActivity with non-null appPrefs. It uses its own
     * counter, editAdCount: an odd count opens the editor from the ad callback, and an even count
     * opens it at once. The counter goes up after either branch.
     */
    override fun edit(createVideoInfo: CreateVideoInfo) {
        val activity = requireActivity()
        if (activity !is MainActivity) return
        val prefs = activity.appPrefs
        if (prefs == null) return
        activity.runOnUiThread {
            if (prefs.editAdCount % 2 == 1 && interstitialAd != null) {
                tryRun {
                    interstitialAd?.showAd("PLAY_VIDEO") {
                        startEdit(createVideoInfo)
                    }
                }
            } else {
                startEdit(createVideoInfo)
            }
            prefs.editAdCount += 1
        }

    }

    /**
     * Uses the same path as a tap on a plain video, including the state 2 check and the play-ad
     * counter.
     */
    override fun preview(createVideoInfo: CreateVideoInfo) {
        playVideo(createVideoInfo)
    }

    /**
     * Closes the dialog first and remembers the item in actionVideo. On IO it copies
     * workSpacePath/fileName.mp4 to outPath, overwriting any existing file, then tells the gallery
     * about the new file. It creates AppConfig's output directory if absent. Without media
     * permission, only the request is made and nothing is copied.
     */
    fun saveFile(createVideoInfo: CreateVideoInfo, dismiss: () -> Unit) {
        dismiss.invoke()
        actionVideo = createVideoInfo
        checkPermission {
            showLoading()
            launchSafely(this@ShortVideoFragment, Dispatchers.IO) {
                val input = createVideoInfo.workSpacePath + "/" + createVideoInfo.fileName + ".mp4"
                val output = createVideoInfo.outPath
                File(AppConfig.getOutputDir()).let { target ->
                    if (!target.exists()) target.mkdirs()
                }
                File(input).copyTo(File(output), true)
                MediaFileUtils.notifyGallery(requireActivity(), output)
                toast(getString(StringRes.saveSuccess))
                hideLoading()
            }
        }
    }

    fun makeSame(createVideoInfo: CreateVideoInfo, dismiss: () -> Unit) {

    }

    /**
     * Inflates the binding once and stores it in both mBinding and vb; the rest of the class reads
     * views through vb.
     */
    override fun setRootLayout(): View {
        mBinding = ShortVideoFragmentBinding.inflate(layoutInflater)
        vb = mBinding
        return vb.root
    }

    override fun share(createVideoInfo: CreateVideoInfo, dismiss: () -> Unit) {
        EventReporter.reportWithValue("Video_Share_Click", "Source", "Created Videos")
        dismiss.invoke()
        val outPath = createVideoInfo.outPath
        Logger.log("分享视频 $outPath")
        try {
            MediaFileUtils.shareFile(
                requireActivity(),
                File(outPath), "video/*"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            tryRun {
                MediaFileUtils.shareFile(requireActivity(), File(outPath))
            }

        }

    }

    /**
     * Closes the options dialog, then shows the location dialog, whose callback copies outPath to
     * the clipboard and reports a Copy event.
     */
    override fun showLocation(createVideoInfo: CreateVideoInfo, dismiss: () -> Unit) {
        EventReporter.reportWithValue("Video_Location_Click", "Source", "Created Videos")
        dismiss.invoke()
        LocationDialog(requireActivity(), createVideoInfo) {
            TextHelper.copyToClipboard(requireActivity(), createVideoInfo.outPath)
            toast(getString(StringRes.copySuccess))
            EventReporter.reportWithValue("Video_Location_Click", "Status", "Copy")

        }.show()
    }

}
