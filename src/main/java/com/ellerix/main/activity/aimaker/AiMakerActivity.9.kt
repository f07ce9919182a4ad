package com.ellerix.main.activity.aimaker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.lifecycleScope
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.fragment.maker.BgmFragment
import com.ellerix.main.fragment.maker.DynamicSubtitlesFragment
import com.ellerix.main.fragment.maker.EffectFragment
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.fadeIn
import com.ellerix.main.utils.hideView
import app.res.StringRes
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.TabPagerSync
import app.adapter.FragmentPageAdapter
import hd.MakerEvent
import app.maker.isShortVideo
import app.imageloader.LogFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.MessageListener
import app.media2.ExportTask
import app.dialog2.MakerExitDialog
import app.ui.binding.HomeScreenBinding

class AiMakerActivity : BaseActivity<HomeScreenBinding>(), MessageListener,
    InterstitialAdManager.AdLoadListener, StrokeTextView.TouchListener {

    private var exportTask: ExportTask? = null
    /**
     * Each tab fragment is built on first access only; in short-video mode the dynamic subtitles
     * fragment is never requested, so it is never created.
     */
    private val dynamicSubtitlesFragment = lazy { DynamicSubtitlesFragment() }
    private val bgmFragment = lazy { BgmFragment() }
    private val effectFragment = lazy { EffectFragment() }
    /**
     * Multiplier from sp to px in applyFontSize; starts at 0f. Example: 16 sp with fontScale 1.5
     * gives 24 px.
     */
    var fontScale = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registers this activity for event delivery to onEvent
        fj.u6e5u6dfu6df_2.`ۥ۟۟`().`ۥ۠۠`(this)
    }

    /**
     * Back press does not finish directly. Cancel stops any export and then finishes, while
     * confirm forwards to the back button's click handler.
     */
    override fun onBackPressed() {
        MakerExitDialog(this, object : MakerExitDialog.MakerExitListener {
            override fun cancel() {
                exportTask?.stop()
                EventReporter.instance.track("Video_Creation_Export", "Option", "Other")
                showToast(getString(StringRes.exit_toast))
                finish()
            }

            override fun confirm() {
                bindingOf().backButton.callOnClick()
            }
        }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure stopping audio is swallowed so the export release and event unregistration
        // below still run.
        runCatching {
            getAudioFragment().stopPlayAudio()
        }
        exportTask?.release()
        // stopCurrentTask is queued to run on the GL rendering thread, not the main thread.
        bindingOf().glSurfaceView.queueEvent {
            stopCurrentTask()
        }
        // unregisters this activity from event delivery
        fj.u6e5u6dfu6df_2.`ۥ۟۟`().`ۥ۠ۢ`(this)
    }

    @fj.u6e5u6e0_2
    fun onEvent(event: MakerEvent) {
        // Events may arrive on any thread, so handling is moved to the UI thread.
        runOnUiThread {
            onPromptEvent(event)
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleScope.launch {
            runCatching {
                bindingOf().glSurfaceView.onPause()
                exportTask?.stop()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Logger.log("requestCode = $requestCode")
        Logger.log("permissions = ${LogFormat.format(permissions)}")
        Logger.log("permissions = ${LogFormat.format(grantResults)}")

        // Request code 1 leads to the create dialog; for write storage, the first grant result
        // must be granted.
        if (requestCode == 1) {
            if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                    showCreateDialog()
                }
            }
        }
        if (requestCode == 1) {
            if (permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                showCreateDialog()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Scenes load first, then images preload on IO, then the image fragment reloads. The
            // outer catch ensures glSurfaceView.onResume always runs.
            try {
                loadScenes()
                withContext(Dispatchers.IO) {
                    preloadImages()
                }
                // A failure here skips refreshCount but not the surface resume.
                try {
                    imageFragmentOf().reloadImageAll()
                    refreshCount()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            bindingOf().glSurfaceView.onResume()
        }
    }

    fun getBgmFragment(): BgmFragment {
        return bgmFragment.value
    }

    fun initTabs() {
        val vb = bindingOf()
        // This list must match the fragments list below index for index: four tabs for short
        // video, six otherwise.
        val titles = if (isShortVideo(getCreateVideoBean())) {
            listOf(
                getString(StringRes.tab_image),
                getString(StringRes.tab_bgm),
                getString(StringRes.tab_text_style),
                getString(StringRes.tab_effect)
            )
        } else {
            listOf(
                getString(StringRes.tab_image),
                getString(StringRes.tab_audio),
                getString(StringRes.tab_dynamic_subtitles),
                getString(StringRes.tab_bgm),
                getString(StringRes.tab_text_style),
                getString(StringRes.tab_effect),
            )
        }

        for (title in titles) {
            vb.dslTabLayout.addView(createTextView(title))
        }
        val tabLayoutConfig = vb.dslTabLayout.tabLayoutConfig
        tabLayoutConfig?.`ۥۡۡ`(true)
        val fragments = if (isShortVideo(getCreateVideoBean())) {
            listOf(
                getImageFragment(),
                getBgmFragment(),
                getTextStyleFragment(),
                getEffectFragment(),
            )
        } else {
            listOf(
                getImageFragment(),
                getAudioFragment(),
                getDynamicSubtitlesFragment(),
                getBgmFragment(),
                getTextStyleFragment(),
                getEffectFragment(),
            )
        }
        vb.fragmentContainer.adapter = FragmentPageAdapter(
            fragments,
            supportFragmentManager,
            lifecycle
        )
        // Swiping is disabled, so pages change only through tab selection.
        bindingOf().fragmentContainer.isUserInputEnabled = false
        vb.dslTabLayout.setupViewPager(TabPagerSync(vb.fragmentContainer, vb.dslTabLayout))
        vb.dslTabLayout.tabLayoutConfig?.`ۥ۟ۥ` { view, index, selectorDrawable, unSelectorDrawable ->
            onTabLayout(view, index, selectorDrawable, unSelectorDrawable)
        }
        // Assumes at least one scene and throws on an empty list. The I2V panel shows only when
        // the first scene is DEFAULT or ERROR.
        val scene = getCreateVideoBean().scenes[0]
        showI2vPanel(scene.videoState == I2VVideoState.DEFAULT || scene.videoState == I2VVideoState.ERROR)
    }

    /**
     * @param fontSizeSP
     * @param isPreView 是否是预览， 非预览的话，需要记录字体信息
     */
    fun applyFontSize(fontSizeSP: Float, isPreView: Boolean) {
        val tvTitle = bindingOf().tvTitle
        // Values are stored before the negative check, so a negative size is still recorded before
        // the title is hidden.
        if (!isPreView) {
            getCreateVideoBean().scale = fontScale
            getCreateVideoBean().subtitleFontSize = fontSizeSP * fontScale
        }
        if (fontSizeSP < 0) {
            tvTitle.hideView()
            return
        }
        if (!isPreView) {
            EventReporter.instance.track("Video_Creation_Text_Change_Process", "Status", "Success")
        }
        tvTitle.fadeIn()
        tvTitle.updateTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeSP * fontScale)
        Logger.log("vb.tvTitle.textSize = ${tvTitle.textSize} , fontSizeScale = $fontScale ,fontSize = $fontSizeSP")
    }

    fun getDynamicSubtitlesFragment(): DynamicSubtitlesFragment {
        return dynamicSubtitlesFragment.value
    }

    fun getEffectFragment() = effectFragment.value

    fun isAllImagesLoaded(): Boolean {
        // Reads scenes[0], so an empty scene list throws here.
        Logger.log("isAllImageLoadSuccess = ${getCreateVideoBean().scenes[0].videoState}")
        getCreateVideoBean().images.forEach {
            if (!it.isSuccess) {
                return false
            }
        }
        // Any scene still CREATING or WAITING, or in ERROR, counts as not loaded. Empty image and
        // scene lists would otherwise yield true.
        getCreateVideoBean().scenes.forEach { scene ->
            if (scene.videoState == I2VVideoState.CREATING || scene.videoState == I2VVideoState.ERROR || scene.videoState == I2VVideoState.WAITING) {
                return false
            }
        }
        return true
    }

}
