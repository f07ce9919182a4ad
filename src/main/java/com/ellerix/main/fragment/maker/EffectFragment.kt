/*
 * Lets the user choose a visual effect for the scene currently playing in AiMakerActivity,
 * downloads that effect's images, and writes the extracted frames into that scene's effect
 * entries, or into every scene's. initData fills the horizontal list with a "none" entry (type -1)
 * plus the list fetched from the resource API. A tap goes through click(): tapping the item that
 * is already selected opens the opacity dialog, and tapping another item starts loadFile on the IO
 * dispatcher. loadFile picks initEffect1 (type 0, a single image) or initEffect2 (background and
 * foreground images); each caches frames under filesDir/effect/<name>/ and hands off to
 * applyEffect1 or applyEffect2 on the main thread. effectJob marks the current load, and the
 * progress dialog's cancel path stops that job and FFmpeg, then restores the selection saved by
 * beforeSelect.
 */
package com.ellerix.main.fragment.maker

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.aimaker.ResourceApi
import app.adapter.EffectSelectAdapter
import app.dialog2.ProgressDialog
import com.ellerix.main.utils.runOnMainThread
import app.media.FrameExtractor
import app.media.ApiClient
import app.media.EventReporter
import app.media.LocaleHelper
import app.media.Logger
import app.media.MediaFileUtils
import app.media2.FFmpegUtils
import app.res.StringRes
import app.ui.binding.HomeListBinding
import app.voice.VolumeDialog
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.EffectModel
import com.ellerix.aimaker.test.model.EffectModels
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.gson
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class EffectFragment : BaseMVVMFragment<Any>(), EffectSelectAdapter.SelectionListener {

    /**
     * Assigned in initView. Everything that reads it, including the lazy dialog below, must run
     * after initView.
     */
    private lateinit var mActivity: AiMakerActivity
    private var mTextStyleAdapter: EffectSelectAdapter? = null
    /**
     * Index 0 is always the "none" entry added in initData, and fetched effects are appended after
     * it. The adapter holds this same list, so changes need notifyDataSetChanged.
     */
    val mData = mutableListOf<EffectModel>()
    /**
     * Last opacity chosen in the dialog, confirmed or restored. Apply All uses it as the alpha for
     * every scene.
     */
    private var mOpacity: Float = 1.0f
    /**
     * Maps each fetched showName, captured before it is replaced by a localized string, to the
     * effect's name.
     */
    val mNames = mutableMapOf<String, String>()
    /**
     * The adapter position from before the latest tap. backPreview restores it when a load is
     * cancelled; -1 means nothing was selected.
     */
    private var selectPosition = -1
    private lateinit var vb: HomeListBinding
    private lateinit var mBinding: HomeListBinding
    /**
     * Lazy because mActivity is only available after initView. The lambda is the dialog's cancel
     * action.
     */
    private val mMakerLoadingDialog by lazy {
        ProgressDialog(mActivity) {
            Logger.log("开始取消")
            // Cancelling the dialog also stops FFmpeg work that is still running, then restores
            // the selection saved in beforeSelect().
            if (effectJob != null && effectJob!!.isActive) {
                Logger.log("执行取消")
                effectJob?.cancel()
                FFmpegUtils.cancelExecution()
            }
            backPreview()
        }
    }
    /**
     * Alpha of the current scene's effect when the opacity dialog opened, restored when the dialog
     * is not confirmed.
     */
    var mTempOpacity: Float = 1.0f


    override fun initView() {
        // mActivity must be set before initData, which reads it both directly and through the
        // dialog.
        mActivity = requireActivity() as AiMakerActivity
        setIsImmersive(false)
        initClick()
        initData()
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    override fun setRootLayout(): View {
        mBinding = HomeListBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }

    /**
     * The most recent loadFile coroutine. Extraction callbacks and the end of loadFile compare
     * against this field, so a cancelled or superseded load neither applies frames nor dismisses
     * the dialog.
     */
    private var effectJob: Job? = null


    /**
     * Ignores the position argument and records the adapter's current selection before it changes.
     */
    override fun beforeSelect(position: Int) {
        selectPosition = mTextStyleAdapter?.selectedPosition ?: -1
    }


    private fun initClick() {
    }


    /**
     * Returns false only when the download yields null. It returns true when cached frames are
     * reused, or once the image is written and extraction has started, whether or not extraction
     * later succeeds. Example: name "glow" gives dir filesDir/effect/glow/, with image.png and the
     * frames placed side by side in it.
     */
    private fun initEffect1(bean: EffectModel): Boolean {
        // This runs on the IO pool; the player's scene is read on the main thread.
        Logger.log("loadFile initEffect1")
        val dir = "${mActivity.filesDir.absolutePath}/effect/${bean.name}/"
        val filePath = "${mActivity.filesDir.absolutePath}/effect/${bean.name}/image.png"

        // The marker is written only after a successful extraction, so its presence skips the
        // network fetch and reuses the extracted frames.
        if (File(dir, ".done").exists()) {
            runOnMainThread {
                mActivity.currentScene?.effectId = bean.name ?: ""
                applyEffect1(dir, bean.name, false)
            }
            return true
        }
        // Blocking network read, acceptable because the caller runs on Dispatchers.IO. A null
        // result stops here, before any file is written.
        val bytesDownload = ApiClient.shared.getBytes(
            "https://static.vendor.example//noviai/resource/effect/${bean.name}/image.png",
            mutableMapOf()
        )
        if (bytesDownload != null) {
            MediaFileUtils.writeBytes(
                bytesDownload, filePath, null
            )
        } else {
            return false
        }
        // 提取帧
        FrameExtractor.extractFrames(filePath, dir) { ok ->
            if (ok) File(dir, ".done").createNewFile()
            // Even though the marker above is written whenever extraction succeeds, the frames are
            // applied only while effectJob is still active, so a load cancelled through the dialog
            // leaves the scene unchanged.
            if (effectJob?.isActive == true) {
                runOnMainThread {
                    mActivity.currentScene?.effectId = bean.name ?: ""
                    applyEffect1(dir, bean.name, false)
                }
            }

        }
        return true
    }

    /**
     * Returns false if either download is null, in which case nothing is written, or if effectJob
     * is no longer active after extraction starts. Returns true on a cache hit, or when extraction
     * was started while the job was still active.
     */
    private fun initEffect2(bean: EffectModel): Boolean {
        Logger.log("loadFile initEffect2")
        val bgPath = "${mActivity.filesDir.absolutePath}/effect/${bean.name}/imageBG/"
        val fgPath = "${mActivity.filesDir.absolutePath}/effect/${bean.name}/imageFG/"
        val bgPath2 = "${mActivity.filesDir.absolutePath}/effect/${bean.name}/imageBG.png"
        val fgPath2 = "${mActivity.filesDir.absolutePath}/effect/${bean.name}/imageFG.png"

        val bgFile = File(bgPath)
        if (!bgFile.exists()) {
            bgFile.mkdirs()
        }
        val fgFile = File(fgPath)
        if (!fgFile.exists()) {
            fgFile.mkdirs()
        }
        // Both directories are created above, so existence alone proves nothing here. The marker
        // beside them is written only after both extractions succeed, so its presence skips the
        // network fetch and reuses the extracted frames.
        val done = File(bgFile.parentFile, ".done")
        if (done.exists()) {
            runOnMainThread { applyEffect2(bgPath, fgPath, bean.name, false) }
            return true
        } else {
            val bytesBg = ApiClient.shared.getBytes(
                "https://static.vendor.example//noviai/resource/roundEffect/${bean.name}/imageBG.png",
                mutableMapOf()
            )
            if (bytesBg == null) {
                return false
            }
            val bytesFg = ApiClient.shared.getBytes(
                "https://static.vendor.example//noviai/resource/roundEffect/${bean.name}/imageFG.png",
                mutableMapOf()
            )
            if (bytesFg == null) {
                return false
            }
            MediaFileUtils.writeBytes(
                bytesBg, bgPath2, null
            )
            MediaFileUtils.writeBytes(
                bytesFg, fgPath2, null
            )

            // 提取帧
            var bgDone = false
            FrameExtractor.extractFrames(bgPath2, bgPath) { ok ->
                bgDone = ok
            }
            FrameExtractor.extractFrames(fgPath2, fgPath) { ok ->
                if (ok && bgDone) done.createNewFile()
            }
            // If the job was cancelled meanwhile, the files stay on disk but the scene is left
            // alone and the method reports failure.
            if (effectJob?.isActive == true) {
                runOnMainThread { applyEffect2(bgPath, fgPath, bean.name, false) }
                return true
            }
        }

        return false
    }


    /**
     * Only one load runs at a time: any active previous job is cancelled before the new one is
     * launched. The job runs in lifecycleScope, so it also ends with the fragment's lifecycle.
     */
    private fun loadFile(bean: EffectModel) {
        Logger.log("loadFile bean.type =${bean.type}")
        if (effectJob?.isActive == true) {
            effectJob?.cancel()
        }
        effectJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 类型 0 为整屏特效，其余为前后景特效
                if (if (bean.type == 0) initEffect1(bean) else initEffect2(bean)) {
                    // Success here means the frames were found or extraction was started, not that
                    // they have already been applied.
                    EventReporter.reportWithValue(
                        "Video_Creation_Effects_Apply_Process",
                        "Status", "Success"
                    )
                } else {
                    EventReporter.reportWithValue("Video_Creation_Effects_Apply_Process", "Status", "Failed")
                    toast(getString(StringRes.apply_failed))
                }
            } catch (e: Exception) {
                toast(getString(StringRes.apply_failed))
                e.printStackTrace()
            }
            // Captures this coroutine's Job, so that only the load still registered in effectJob
            // dismisses the dialog. A superseded load that finishes late leaves the newer load's
            // dialog showing.
            val self = coroutineContext[Job]
            runOnMainThread {
                if (effectJob === self && mMakerLoadingDialog.isShowing) {
                    mMakerLoadingDialog.dismiss()
                }
            }
        }

    }

    /**
     * The starting alpha is taken from the current scene's entry whose name equals the scene's
     * effectId. It falls back to 1.0 when the player position is missing (-1 makes getOrNull
     * return null) or no entry matches. Here "opacity" holds the player position.
     */
    private fun showAdjustOpacity() {
        //默认透明度都是1.f
        val opacity = mActivity.playerPosition ?: -1
        val name = mActivity.currentScene?.effectId
        val values = mActivity.createVideoBean.scenes
        val value = values.getOrNull(opacity)
        val opacity1 = value?.effects?.firstOrNull { it.name == name }?.alpha ?: 1.0f
        mTempOpacity = opacity1
        //展示透明度自定义弹窗
        VolumeDialog(opacity1).setOnConfirm(fun(f, b) {
            mActivity.pausePlayer()
            if (b) {
                mOpacity = f
                applyAlpha1(f, false)
                applyAlpha2(f, false)
            } else {
                mOpacity = mTempOpacity
                applyAlpha1(mOpacity, false)
                applyAlpha2(mTempOpacity, false)
            }
        }).show(mActivity)
    }


    /**
     * Sets alpha on BIG_EFFECT entries only, in the current scene or, with isAll, in every scene.
     * A missing player position becomes -1, which changes nothing.
     */
    private fun applyAlpha1(f: Float, isAll: Boolean) {
        Logger.log("修改透明度 ${f}")
        val playerPosition = mActivity.playerPosition ?: -1
        if (!isAll) {
            mActivity.createVideoBean.scenes.getOrNull(playerPosition)?.effects?.forEach {
                if (it.type == EffectType.BIG_EFFECT) {
                    it.alpha = f
                }
            }
        } else {
            mActivity.createVideoBean.scenes.forEach {
                it.effects.forEach { bean ->
                    if (bean.type == EffectType.BIG_EFFECT) {
                        bean.alpha = f
                    }
                }
            }
        }


    }

    /**
     * Same as applyAlpha1, but for the FILL_BG and FILL_FG entries used by two-layer effects.
     */
    private fun applyAlpha2(f: Float, isAll: Boolean) {
        Logger.log("修改透明度 ${f}")
        val playerPosition = mActivity.playerPosition ?: -1
        if (!isAll) {
            mActivity.createVideoBean.scenes.getOrNull(playerPosition)?.effects?.forEach {
                if (it.type == EffectType.FILL_BG) {
                    it.alpha = f
                } else if (it.type == EffectType.FILL_FG) {
                    it.alpha = f
                }
            }
        } else {
            mActivity.createVideoBean.scenes.forEach {
                it.effects.forEach { bean ->
                    if (bean.type == EffectType.FILL_FG) {
                        bean.alpha = f
                    } else if (bean.type == EffectType.FILL_BG) {
                        bean.alpha = f
                    }
                }
            }
        }

    }


    override fun click(bean: EffectModel, isSelect: Boolean) {
        // Tapping the already selected real effect opens the opacity dialog. Any other tap on a
        // real effect loads it. The "none" entry (type -1) clears the current scene, whether or
        // not it was already selected.
        if (isSelect && bean.type != -1) {
            showAdjustOpacity()
        } else {
            if (bean.type != -1) {
                EventReporter.reportWithValue("Video_Creation_Effects_Apply_Process", "Option", "Effect")
                vb.ivApplyOk.gone()
                val loadingTitle = getString(StringRes.loading_title)
                val loadingMessage = getString(StringRes.loading_message)
                // The dialog is shown before loadFile, so the job's final dismiss always finds it
                // showing unless the user cancelled.
                mMakerLoadingDialog.showProgress(loadingTitle, loadingMessage)
                mActivity.pausePlayer()
                loadFile(bean)
            } else {
                Logger.log("取消特效")
                clearEffect(false)
                vb.ivApplyOk.gone()
            }
        }


    }

    /**
     * Blanks effectId and resets name, path and frameCount on all three effect types. Alpha and
     * fileType keep their values.
     */
    private fun clearEffect(isAll: Boolean) {
        val playerPosition = mActivity.playerPosition ?: -1
        if (!isAll) {
            mActivity.createVideoBean.scenes.getOrNull(playerPosition)?.effectId = ""
            mActivity.createVideoBean.scenes.getOrNull(playerPosition)?.effects?.forEach {
                if (it.type == EffectType.BIG_EFFECT || it.type == EffectType.FILL_BG || it.type == EffectType.FILL_FG) {
                    it.name = ""
                    it.frameCount = 0
                    it.path = ""
                }
            }
        } else {
            mActivity.createVideoBean.scenes.forEach {
                it.effectId = ""
                it.effects.forEach { bean ->
                    if (bean.type == EffectType.BIG_EFFECT || bean.type == EffectType.FILL_BG || bean.type == EffectType.FILL_FG) {
                        bean.name = ""
                        bean.frameCount = 0
                        bean.path = ""
                    }
                }
            }
        }

    }

    /**
     * Clears only the current scene first, even when isAll is true. frameCount counts every entry
     * in each directory; for example, an imageBG/ holding 30 frames gives 30. In the single-scene
     * branch the background alpha is fixed at 1.0 while the foreground takes the opacity argument.
     * bindBean then passes the updated bean to the view model.
     */
    private fun applyEffect2(bgPath: String, fgPath: String, name: String?, isAll: Boolean, opacity: Float = 1.0f) {
        Logger.log("name = $name")
        Logger.log("applyEffect 生效 $bgPath")
        Logger.log("applyEffect 生效 $fgPath")
        clearEffect(false)
        val playerPosition = mActivity.playerPosition ?: -1
        if (!isAll) {
            mActivity.createVideoBean.scenes.getOrNull(playerPosition)?.effectId = name
            mActivity.createVideoBean.scenes.getOrNull(playerPosition)?.effects?.forEach {
                if (it.type == EffectType.FILL_BG) {
                    it.alpha = 1.0f
                    it.path = bgPath
                    it.fileType = FileType.FILE
                    it.name = name
                    val listSize = File(bgPath).list()?.size ?: 0
                    it.frameCount = listSize
                } else if (it.type == EffectType.FILL_FG) {
                    it.alpha = opacity
                    it.path = fgPath
                    it.fileType = FileType.FILE
                    it.name = name
                    val listSize = File(fgPath).list()?.size ?: 0
                    it.frameCount = listSize
                }
            }
        } else {
            mActivity.createVideoBean.scenes.forEach {
                it.effectId = name
                it.effects.forEach { bean ->
                    if (bean.type == EffectType.FILL_BG) {
                        bean.alpha = opacity
                        bean.path = bgPath
                        bean.fileType = FileType.FILE
                        bean.name = name
                        val listSize = File(bgPath).list()?.size ?: 0
                        bean.frameCount = listSize
                    } else if (bean.type == EffectType.FILL_FG) {
                        bean.alpha = opacity
                        bean.path = fgPath
                        bean.fileType = FileType.FILE
                        bean.name = name
                        val listSize = File(fgPath).list()?.size ?: 0
                        bean.frameCount = listSize
                    }
                }
            }
            Logger.log("applyEffect = $bgPath")
        }
        mActivity.videoCreateViewModel.bindBean(mActivity.createVideoBean)
    }

    /**
     * Clears the current scene, then fills BIG_EFFECT entries. frameCount counts only names
     * starting with "frame_", because dir also holds image.png and the .done marker. For example,
     * image.png, .done and 24 frame files give 24.
     */
    private fun applyEffect1(dir: String, name: String?, isAll: Boolean, opacity: Float = 1.0f) {
        clearEffect(false)
        Logger.log("name = $name")
        val playerPosition = mActivity.playerPosition ?: -1
        if (!isAll) {
            mActivity.createVideoBean.scenes.getOrNull(playerPosition)?.effectId = name


            mActivity.createVideoBean.scenes.getOrNull(playerPosition)?.effects?.forEach {
                if (it.type == EffectType.BIG_EFFECT) {
                    it.alpha = 1.0f
                    it.path = dir
                    it.fileType = FileType.FILE
                    it.name = name
                    it.frameCount = File(dir).list()?.count { file -> file.startsWith("frame_") } ?: 0
                }
            }
            Logger.log("createVideoBean.showEffect = ${mActivity.createVideoBean.showEffect} , applyEffect = $dir")
        } else {
            mActivity.createVideoBean.scenes.forEach {
                it.effectId = name
                it.effects.forEach { bean ->
                    if (bean.type == EffectType.BIG_EFFECT) {
                        bean.alpha = opacity
                        bean.path = dir
                        bean.fileType = FileType.FILE
                        bean.name = name
                        bean.frameCount = File(dir).list()?.count { file -> file.startsWith("frame_") } ?: 0
                    }
                }
            }
            Logger.log("applyEffect = $dir")
        }
    }

    private fun initData() {
        runOnMainThread {
            if ("https://static.vendor.example/".contains("static-staging-vendor")) {
                toast("OSS_URL 非正式环境域名！")
            }
        }
        vb.recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        mTextStyleAdapter = EffectSelectAdapter(requireActivity(), mData).apply {
            setSelectionListener(this@EffectFragment)
        }
        vb.recyclerView.adapter = mTextStyleAdapter
        // Clearing first means a repeated call does not duplicate the "none" entry or the names.
        mData.clear()
        mNames.clear()
        mData.add(
            EffectModel(
                -1, "", "", "", "", "", getString(StringRes.effect_none)
            )
        )


        // Any failure in the fetch or the parse leaves effects null, so only the "none" entry is
        // shown.
        lifecycleScope.launch(Dispatchers.IO) {
            var effects: EffectModels? = null
            try {
                val effectsJson = Api.withOther(ResourceApi::class.java).getEffects()
                effects = gson.fromJson<EffectModels>(
                    effectsJson,
                    object : TypeToken<EffectModels>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }


            effects?.forEach {
                val showName = it.showName
                if (showName != null) {
                    mNames.put(showName, it.name ?: "")
                }
                // Looks up a string resource named from the showName with spaces turned into
                // underscores; "Neon Glow" becomes effect_Neon_Glow. The showName is replaced only
                // when the id is positive, meaning the resource exists.
                val stringId = LocaleHelper.stringId(
                    mActivity,
                    "effect_${it.showName?.replace(" ", "_")}"
                )
                if (stringId > 0) {
                    it.showName = getString(stringId)
                }
            }
            runOnMainThread {
                mData.addAll(effects ?: mutableListOf())
                // The player is read on the main thread (ExoPlayer refuses other threads).
                mTextStyleAdapter?.selectedPosition = effects?.indexOfFirst { it.name == mActivity.currentScene?.effectId } ?: 0
                vb.recyclerView.adapter?.notifyDataSetChanged()
                effectProcessChange(mActivity.playerPosition ?: 0)
            }
        }


        // Apply All clears every scene, then applies the selected item's already extracted frames
        // to all scenes using mOpacity. It reads the directories that loadFile filled and does not
        // download anything. If the selection has no valid index, it returns after clearing.
        vb.tvApplyAll.setClick {
            EventReporter.reportEvent("Video_Creation_Effects_Apply_All")
            vb.ivApplyOk.setVisible()
            clearEffect(true)
            val data = mData.getOrNull(mTextStyleAdapter?.selectedPosition ?: -1) ?: return@setClick
            Logger.log("data = $data")
            val value = mActivity.currentScene
            value?.effectId = data.name ?: ""
            when (data.type) {
                0 -> {
                    val dir = "${mActivity.filesDir.absolutePath}/effect/${data.name}/"
                    applyEffect1(dir, data.name, true, mOpacity)
                    applyAlpha1(mOpacity, true)
                }

                1 -> {
                    val bgPath = "${mActivity.filesDir.absolutePath}/effect/${data.name}/imageBG/"
                    val fgPath = "${mActivity.filesDir.absolutePath}/effect/${data.name}/imageFG/"
                    applyEffect2(bgPath, fgPath, data.name, true, mOpacity)
                    applyAlpha2(mOpacity, true)
                }

                else -> {
                    clearEffect(true)
                }

            }
            toast(getString(StringRes.apply_success))
        }
    }

    /**
     * 根据用户切片，变更特效选中状态
     */
    fun effectProcessChange(index: Int) {
        if (!isAdded) return
        try {
            Logger.log("场景特效ID = ${mActivity.createVideoBean.scenes.getOrNull(index)?.effectId}")
            mTextStyleAdapter?.apply {
                selectedPosition = mData.indexOfFirst { it.name == mActivity.createVideoBean.scenes.getOrNull(index)?.effectId }.let {
                    if (it == -1) 0 else it
                }
            }
            mTextStyleAdapter?.notifyDataSetChanged()
            vb.recyclerView.scrollToPosition(mTextStyleAdapter?.selectedPosition ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 恢复原本的选中状态
     */
    private fun backPreview() {
        mTextStyleAdapter?.selectedPosition = selectPosition
        vb.recyclerView.adapter?.notifyDataSetChanged()
    }
}
