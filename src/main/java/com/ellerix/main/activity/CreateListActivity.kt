/*
 * Shows the user's created videos from the local database as a list and handles each row's
 * actions: play, share, show location, delete, and saving a finished video to the gallery. On
 * start it loads rows on an IO coroutine and hands them to the shared videoList on the UI thread.
 * Progress updates arrive as CreateVideoInfo posts on EventBus and are merged into the matching
 * row. A failed creation surfaces through failedLiveData as a retry dialog, which charges coins
 * through IntegralViewModel before posting a START event. Saving needs storage permission;
 * pendingVideo remembers the video so the save can run again after the user returns from the app
 * settings.
 */
package com.ellerix.main.activity

import com.ellerix.main.utils.launchSafely
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.setClick
import app.media.Logger
import app.adapter.VideoListAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.audio.UserInfoStore
import app.ui.binding.HomeBinding
import com.ellerix.main.App
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.db.simple.getDatabase
import com.ellerix.main.model.CreateVideoMsgEvent
import com.ellerix.main.model.MsgType
import com.ellerix.main.utils.hasMediaPermission
import com.ellerix.main.utils.isTrue
import com.ellerix.main.utils.requestStoragePermission
import com.ellerix.main.view.WrapContentLinearLayoutManager
import com.ellerix.main.viewmodel.IntegralViewModel
import app.dialog2.PermissionSettingsDialog
import app.dialog2.CoinsPopupDialog
import app.dialog2.ConfirmDeleteDialog
import app.dialog2.CreateFailedDialog
import app.dialog2.CreateKind
import app.dialog2.LocationDialog
import app.dialog2.VideoOptionsDialog
import app.events2.ActionType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.AppConfig
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.MediaFileUtils
import app.media.NetworkMonitor
import app.media.TextHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res.StringRes

/**
 * Also acts as the interstitial ad's load listener, showing loading while an ad loads, and as
 * VideoOptionsDialog's listener for the share, location and delete choices.
 */
class CreateListActivity : BaseActivity<HomeBinding>(),
    InterstitialAdManager.AdLoadListener,
    VideoOptionsDialog.OptionsListener {
    /**
     * Assigned in initAdapter. initViews calls initAdapter before refreshList, whose UI callback
     * calls notifyDataSetChanged on it.
     */
    lateinit var mAdapter: VideoListAdapter

    private val viewModel by lazy {
        ViewModelProvider(this).get(IntegralViewModel::class.java)
    }

    /**
     * The adapter is given this same instance, so every change to it must be followed by a notify
     * call on mAdapter.
     */
    private val videoList=ArrayList<CreateVideoInfo>()

    var interstitialAd: InterstitialAdManager?=null
    private var dialog: CreateFailedDialog? = null
    /**
     * Set by retryCreate before the permission check, so retryPending can run the save again once
     * permission is granted.
     */
    private var pendingVideo:CreateVideoInfo?=null

    override fun createBinding() = HomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; while registered, createProgressListen receives
        // every CreateVideoInfo posted on the default bus.
        EventBus.getDefault().register(this)
    }

    override fun initViews(){
        val isCreateScreen=intent.getBooleanExtra("isCreate", false)

        val onboardingFlag = UserInfoStore.getCreateListGuide()
        if(onboardingFlag=="0") {
            // 如果新用户标记为0，则修改为1
            if(isCreateScreen) {
                UserInfoStore.setCreateListGuide("1")
            }
        }
        // initAdapter must run before refreshList, because the lateinit mAdapter is used when the
        // loaded list arrives.
        initTableLayout()
        initAdapter()
        refreshList()
        initCreateButton()
        initAd()
        // The observer also fires after showFailedDialog resets the value to null;
        // showFailedDialog returns early in that case.
        App.app.appViewModel.failedLiveData.observe(this) {
            showFailedDialog()
        }
        showFailedDialog()
    }

    /**
     * ASYNC delivery runs on a background thread, so updateProgress moves its work onto the UI
     * thread before touching the list or views.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun createProgressListen(createVideoInfo: CreateVideoInfo) {
        updateProgress(createVideoInfo)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Replaces createState with a copy whose first field is false; if createState was null it
        // stays null.
        App.app.appViewModel.createState.value = App.app.appViewModel.createState.value?.copy(false)
        dismissDialog()
        dialog=null
        EventBus.getDefault().unregister(this)
    }

    private fun initAd() {
        val ad = InterstitialAdManager()
        interstitialAd = ad
        ad.loadAd(this, "")
    }

    private fun initCreateButton() {
        binding.btnCreate.setClick {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the
            // activities above it instead of starting a new one; this screen then finishes.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
    }

    private fun refreshList(){
        // Hidden while loading; updateEmptyState decides its final visibility once the rows
        // arrive.
        binding.emptyLayout.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            val dataList = NoviAiDatabase.getDatabase(this@CreateListActivity).createVideoInfoDao().queryAll() as ArrayList<CreateVideoInfo>
            val list=ArrayList<CreateVideoInfo>()
            dataList.forEach {
                if(it.workSpacePath.startsWith("http")){
                    // 清理历史缓存数据
                    NoviAiDatabase.getDatabase(this@CreateListActivity).createVideoInfoDao().delete(it)
                }else{
                    list.add(it)
                }
            }
            // The list is swapped on the UI thread because the adapter reads videoList there.
            runOnUiThread {
                videoList.clear()
                videoList.addAll(list)
                Logger.d("刷新列表，从新取数据库")
                updateEmptyState()
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    fun showFailedDialog(){
        // Returns when no failed video is pending.
        val createFailLastVideo= App.app.appViewModel.failedLiveData.value ?:return
        // Any dialog already showing is closed before the dialog reference is replaced.
        dismissDialog()
        Logger.d("createFailLastVideo = $createFailLastVideo")
        Logger.d("createFailLastVideo = ${createFailLastVideo.id}")
        dialog= CreateFailedDialog(this) {
            // Without a network the dialog stays open and only a toast is shown.
            if(!NetworkMonitor.isConnected()){
                showToast(getString(StringRes.noNetwork))
                return@CreateFailedDialog
            }
            dismissDialog()
            // The retry callback runs only after consume succeeds and the database writes finish;
            // it resets progress to 0 and posts a START event for the same video.
            createVideoWithPayment(createFailLastVideo) {
                createFailLastVideo.progress=0
                EventReporter.reportUmeng(this@CreateListActivity,"Video_Creation_Failed_Retry")
                Logger.d("createFailLastVideo = $createFailLastVideo")
                EventBus.getDefault().post(CreateVideoMsgEvent(createFailLastVideo,MsgType.START))
            }
        }
        dialog?.show()
        // Cleared so the same failure does not reopen the dialog on later observer calls.
        App.app.appViewModel.failedLiveData.value=null
    }

    fun dismissDialog() {
        // Wrapped so it can be called from any thread; isTrue treats a null dialog as not showing.
        runOnMainThread {
            if(dialog?.isShowing.isTrue()){
                dialog?.dismiss()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to every attached fragment; null entries are skipped by the safe
        // call.
        supportFragmentManager.fragments.forEach {
            it?.onRequestPermissionsResult(requestCode,permissions,grantResults)
        }
        when (requestCode) {
            // After a denial in the runtime prompt, manually=true opens PermissionSettingsDialog so the user
            // can grant storage access in the app settings.
            100 -> checkPermission(true)
        }
        Logger.log("requestCode:$requestCode")
    }

    /** The title bar: its back arrow closes the list. */
    private fun initTableLayout() {
        binding.backImage.setOnClickListener { finish() }
    }

    fun initAdapter(){
        Logger.d("initCreateList 重新加载列表数据")
        // The adapter receives the videoList instance, not a copy of its rows.
        mAdapter= VideoListAdapter(this,videoList)
        binding.recyclerView.layoutManager=WrapContentLinearLayoutManager(this, 3)
        binding.recyclerView.adapter = mAdapter
        mAdapter.listener = (object: VideoListAdapter.Listener{
            override fun onClick(index: Int) {
                // Re-reads the row by id on IO, so openVideo sees the stored state rather than the
                // in-memory copy.
                val id = videoList[index].id
                launchSafely(this@CreateListActivity, Dispatchers.IO) {
                    val queryById = getDatabase().createVideoInfoDao().queryById(id)
                    runOnUiThread {
                        openVideo(queryById)
                    }
                }
            }

            override fun more(index: Int) {
                val data=videoList[index]
                // The row index is passed along so a later deleteFile callback knows which list
                // position to remove.
                val dialog = VideoOptionsDialog(this@CreateListActivity,data,index,this@CreateListActivity)
                dialog.show()
            }

        })
    }

    fun openPurchase(){
        EventReporter.reportWithValue("Purchase_Page_Show","Source","AI Story to Video")
        // The purchase screen class is chosen by isMergeVersion.
        startActivity(Intent(this, if(UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java).putExtra("subscribe",UserInfoStore.isVip()).putExtra("subscribe",!UserInfoStore.isVip()))
    }

    private fun openVideo(queryById:CreateVideoInfo){
        val data=queryById
        // Only rows in state 2, the finished state used in updateProgress, open; a click on any
        // other row does nothing.
        if(data.state != 2){
            return
        }
        if(!data.outPath.startsWith("http")){
            EventReporter.reportWithValue(
                "Video_Play_Click","Source", "Created Videos"
            )
        }
        // Prefers the local workspace file: workSpacePath "/w/a" with fileName "clip" gives
        // "/w/a/clip.mp4"; if that file is missing, outPath is used.
        var url=data.workSpacePath+"/"+data.fileName+".mp4"
        var file= File(url)
        if(!file.exists()){
            url=data.outPath
        }
        // The counter is incremented after every open, so opens alternate: a count of 0 plays
        // directly, 1 shows the interstitial and starts the player in its callback, and 2 plays
        // directly again.
        if(UserInfoStore.getVideoPlayAd()%2==1){
            interstitialAd?.showAd("PLAY_VIDEO") {
                startActivity(
                    Intent(this, VideoPlayActivity::class.java)
                        .putExtra("url",url)
                        .putExtra("id",data.id)
                )
            }

            Logger.d("展示 广告")
        }else{
            startActivity(Intent(this, VideoPlayActivity::class.java)
                .putExtra("url",url)
                .putExtra("id",data.id))
            Logger.d("不展示广告")
        }
        UserInfoStore.incrementVideoPlayAd()
    }
    /**
     * The files and the database row are removed on IO, while the list row is removed at once
     * without waiting for that work.
     */
    private fun deleteVideo(position: Int, createVideoInfo: CreateVideoInfo) {
        Logger.d("删除视频")
        showLoading()
        lifecycleScope.launch(Dispatchers.IO){
            MediaFileUtils.deleteDir(createVideoInfo.workSpacePath)
            NoviAiDatabase.getDatabase(this@CreateListActivity).createVideoInfoDao().delete(createVideoInfo)
            hideLoading()
        }

        // updateProgress sets the animator to null; this applies whatever the itemAnimator field
        // holds before the removal is animated.
        binding.recyclerView.itemAnimator = itemAnimator
        if(videoList.isEmpty()){
            return
        }
        videoList.removeAt(position)
        mAdapter.notifyItemRemoved(position)
        // Rebinds the rows after the removed one so the indexes their click listeners report match
        // the shortened list.
        mAdapter.notifyItemRangeChanged(position, videoList.size - position)
        showToast(getString(StringRes.videoDeleted))
        updateEmptyState()
        // 检查要删除的视频是否是样本视频
        val aiConfig = AiConfig
        // If the deleted video's workspace path matches an inspiration video's video field, that
        // entry is recorded through addDeleteSampleVideo.
        val list = aiConfig.getInspirationVideos()
        val targetList = list.firstOrNull { it.video== (createVideoInfo.workSpacePath) }
        if (targetList != null) {
            Logger.d("添加删除视频","isDeleteSampleVideo")
            UserInfoStore.addDeleteSampleVideo(targetList)
        }
    }

    var itemAnimator: RecyclerView.ItemAnimator?=null

    /**
     * With manually false, a missing permission returns silently. With manually true, it opens the
     * settings dialog, whose result comes back as request 100 and leads back here with manually
     * false, so the dialog does not open again in a loop.
     */
    private fun checkPermission(manually: Boolean = false){
        if(!hasMediaPermission(this)){
            Logger.d("没有给权限！")
            if(!manually){
                return
            }
            PermissionSettingsDialog(this){
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, 100)
            }.show()
        }else{
            Logger.d("给了权限！")
            retryPending()
        }
    }
    fun retryPending(){
        pendingVideo?.let {
            // Runs the save again with a no-op dismiss callback.
            retryCreate(it){}
        }
    }

    override fun showLocation(createVideoInfo: CreateVideoInfo, dismiss:()->Unit){
        EventReporter.reportWithValue("Video_Location_Click","Source", "Created Videos")
        dismiss()
        // The dialog's action copies outPath to the clipboard and reports a copy event.
        val dialog = LocationDialog(this,createVideoInfo) {
            TextHelper.copyToClipboard(this@CreateListActivity, createVideoInfo.outPath)
            showToast(getString(StringRes.copied))
            EventReporter.reportWithValue("Video_Location_Click","Status", "Copy")
        }
        dialog.show()

    }

    fun updateProgress(createVideoInfo: CreateVideoInfo) {
        runOnUiThread {
            // Rows are matched by id; an id not in the list, such as a deleted row or one not yet
            // loaded, is logged and ignored.
            val createdInfo = videoList.find{it.id == createVideoInfo.id}
            Logger.d("updateProgressListen createVideoInfo = $createdInfo")
            if(createdInfo==null){
                Logger.d("id 无效 $createVideoInfo")
                return@runOnUiThread
            }
            createdInfo.progress = createVideoInfo.progress
            createdInfo.state = createVideoInfo.state
            createdInfo.startTime = createVideoInfo.startTime
            createdInfo.videoTimeFormat = createVideoInfo.videoTimeFormat
            createdInfo.imgPath = createVideoInfo.imgPath
            createdInfo.workSpacePath = createVideoInfo.workSpacePath
            // State 2 means a finished video. Its duration is read from outPath, and "00:00:00"
            // is used if reading fails, so the row still shows a value.
            if(createVideoInfo.state == 2){
                val timeString = try {
                    MediaFileUtils.formatDuration(createVideoInfo.outPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    "00:00:00"
                }
                createdInfo.videoTimeFormat = timeString
                // The incoming event object gets the same formatted duration as the list row.
                createVideoInfo.videoTimeFormat = timeString
            }

            // The animator is cleared before notifyItemChanged, so progress updates redraw the row
            // in place without an item animation.
            binding.recyclerView.itemAnimator=null
            mAdapter.notifyItemChanged(videoList.indexOf(createdInfo))
            Logger.d("刷新位置：${videoList.indexOf(createdInfo)} ,进度 ${createdInfo.progress} ,状态：${createdInfo.state}")
        }
    }

    override fun share(createVideoInfo: CreateVideoInfo, dismiss: () -> Unit) {
        EventReporter.reportWithValue("Video_Share_Click", "Source", "Created Videos")
        dismiss()
        // Shares the workspace copy, not outPath; if shareFile throws, the same file is opened
        // instead on the main thread.
        val path = "${createVideoInfo.workSpacePath}/${createVideoInfo.fileName}.mp4"
        Logger.d("分享视频 $path")
        try {
            MediaFileUtils.shareFile(this, File(path),"video/*")
        }catch (_: Exception){
            runOnMainThread {
                MediaFileUtils.openFile(this, File(path))
            }
        }
    }

    private fun updateEmptyState() {
        if (videoList.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * 检查并申请存储权限，已有权限时直接执行
     */
    fun withStoragePermission(execute: () -> Unit) {
        // Without permission, execute is dropped after the request; the save runs again later
        // through pendingVideo and checkPermission.
        if (!hasMediaPermission(this)) {
            Logger.d("没有权限申请权限")
            requestStoragePermission(this)
            return
        }
        Logger.d("有权限")
        execute()
    }

    override fun deleteFile(createVideoInfo: CreateVideoInfo,p:Int){
        // Deletion happens only after the user confirms.
        ConfirmDeleteDialog(this@CreateListActivity){
            deleteVideo(p,createVideoInfo)
        }.show()
    }

    fun retryCreate(createVideoInfo:CreateVideoInfo, dismiss: () -> Unit){
        dismiss()
        // Stored before the permission check so the save can be rerun from retryPending.
        pendingVideo=createVideoInfo
        withStoragePermission {
            showLoading()
            launchSafely(this, Dispatchers.IO) {
                val tempVideo = "${createVideoInfo.workSpacePath}/${createVideoInfo.fileName}.mp4"
                val path = createVideoInfo.outPath
                // Makes sure the AppConfig video folder exists before the copy.
                val file=File(AppConfig.videoDir())
                if(!file.exists()){
                    file.mkdirs()
                }
                // 将视频拷贝到指定路径
                File(tempVideo).copyTo(File(path),true)

                // 用于通知系统图库（如 MediaStore）有新文件添加，让图库应用能够扫描并识别新文件，使其立即可用
                MediaFileUtils.notifyGallery(this@CreateListActivity,path)
                showToast(getString(StringRes.savedToAlbum))

                // 隐藏进度条
                hideLoading()
            }
        }
    }

    fun createVideoWithPayment(createVideoInfo: CreateVideoInfo, func:()->Unit){
        // The charge is the number of 20-character pages in the text; null text charges 0.
        val pageCount = if(createVideoInfo.txtContext!=null)
            pageCount(createVideoInfo.txtContext!!.length) else 0
        // A null consume result means the user lacks coins, so the coins popup opens and nothing
        // is saved. Otherwise a ConsumeInfo with state 1 and the returned log ids is inserted, the
        // video row is updated on IO, and then func runs on Main.
        viewModel.consume(ActionType.CREATE_VIDEO, pageCount) {
            if(it==null){
                // 金币不足
                val popupDialog = CoinsPopupDialog(this@CreateListActivity) {
                    openPurchase()
                }
                popupDialog.showPrompt(CreateKind.Kind.CREATE_VIDEO,pageCount)
                return@consume
            }
            val consumeInfo = ConsumeInfo(TextHelper.generateUniqueNumber(""))
            consumeInfo.coin = pageCount
            consumeInfo.state = 1
            consumeInfo.consumeId = it.integralLogIds()
            consumeInfo.type = ActionType.CREATE_VIDEO.code
            consumeInfo.name = createVideoInfo.createName()
            consumeInfo.userId=UserInfoStore.getCoinUserId()
            lifecycleScope.launch(Dispatchers.IO) {
                NoviAiDatabase.getDatabase(this@CreateListActivity).consumeInfoDao().insert(consumeInfo)
                NoviAiDatabase.getDatabase(this@CreateListActivity).createVideoInfoDao().update(createVideoInfo)
                withContext(Dispatchers.Main){
                    func()
                }
            }
        }
    }

    // 文本分页数量按每20字分页算取
    fun pageCount(length: Int): Int {
        // 取余
        val pageCount = length / 20 + if (length % 20 != 0) 1 else 0
        // Ceiling division by 20: a length of 45 gives 2 + 1 = 3, 40 gives exactly 2, and 0 gives
        // 0.
        return pageCount
    }

    // 视频列表
    fun getVideoList() = videoList

    override fun loadStart() {
        // A loading indicator covers the interstitial load; both the success and failure callbacks
        // hide it.
        showLoading()
    }

    override fun loadSuccess() {
        hideLoading()
    }

    override fun loadFail() {
        hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("requestCode onActivityResult:$requestCode")
        when (requestCode) {
            100->{
                // After returning from the app settings, permission is checked without the dialog;
                // if it was granted, the pending save is retried.
                checkPermission()
            }
            11 -> {
                // Result code 11 is handled as a completed share, which shows a toast and reports
                // success.
                showToast(getString(StringRes.shareSuccess))
                EventReporter.reportWithValue("Video_Share_Click","Status","Success")
            }
            else->{
            }
        }
    }

}
