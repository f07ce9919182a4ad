package com.ellerix.main.activity.aimaker

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.aimaker.test.model.SubtitleType
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.runDeferred
import com.ellerix.main.utils.runDeferredTask
import com.ellerix.main.viewmodel.IntegralViewModel
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.VideoLogReporter
import hd.PromptEvent
import app.maker.hasSplitSubtitle
import app.maker.isNoSubtitleNeeded
import app.imageloader.toJsonString
import kotlinx.coroutines.launch
import app.common.MessageListener
import app.audio.UserInfoStore
import app.ui.binding.HomeScreenBinding

class AiMakerActivity : BaseActivity(), MessageListener, InterstitialAdManager.AdLoadListener,
    StrokeTextView.TouchListener {

    private var voicesId = 0
    private var voiceover: String? = null

    private fun applyVoiceSelection() {
        createVideoBean.voicesId = voicesId
        // Only slot 1 of voiceoverParma is written; a null voiceover is stored as the string
        // "null", because Kotlin's toString() on null gives that text.
        createVideoBean.voiceoverParma[1] = voiceover.toString()
        audioFragment.updateSelectPosition()
        refreshVoices()
    }

    private fun dismissDialogSafely() {
        // Errors from dismiss are swallowed, for example when the dialog's window is already gone.
        kotlin.runCatching {
            if (networkDialog.isShowing)
                networkDialog.dismiss()
        }
    }

    private fun onPromptEvent(event: PromptEvent) {
        showVideoFailDialog(event.imageScene, event.prompt)
    }

    private fun openPurchasePage() {
        EventReporter.reportEvent(
            "Purchase_Page_Show", "Source", "Home"
        )
        EventReporter.reportEvent(
            "Icon_Click", "Option", "Coin"
        )
        val intent = Intent(
            this, if (UserInfoStore.useMergeActivity()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            }
        ).apply {
            putExtra("subscribe", UserInfoStore.isSubscribed())
        }
        // This second put uses the same "subscribe" key, so it replaces the value set in apply;
        // the purchase page receives !hasPaidBefore(), not isSubscribed().
        intent.putExtra("subscribe", !UserInfoStore.hasPaidBefore())
        intent.putExtra("activity", "aimaker")
        intent.putExtra("dialog", "")
        startActivity(intent)

    }

    private val integralViewModel by lazy {
        ViewModelProvider(this).get(IntegralViewModel::class.java)
    }

    private fun initFromIntent() {
        // With no extra, a fresh CreateVideoBean is used, so later steps never see null.
        createVideoBean =
            intent.getParcelableExtra("createVideoBean") ?: CreateVideoBean()
        runDeferred { logCreateVideoBean() }

        // Images pair with scenes by position; getOrNull skips images beyond the last scene
        // instead of throwing.
        createVideoBean.images.forEachIndexed { index, makerImageBean ->
            createVideoBean.scenes.getOrNull(index)?.image = makerImageBean
            val videoState = createVideoBean.scenes.getOrNull(index)?.videoState
            // Scenes still waiting for their video are marked as failed
            if (videoState == I2VVideoState.WAITING) {
                // Clearing loadVideo keeps the image from still showing as loading once the scene
                // is ERROR.
                createVideoBean.scenes.getOrNull(index)?.run {
                    this.videoState = I2VVideoState.ERROR
                    this.image.loadVideo = false
                }
            }
        }
        // The type is set before updateBean so the shared model receives CREATING.
        createVideoBean.projectType = ProjectType.CREATING
        sharedViewModel.updateBean(createVideoBean)
        UserInfoStore.setLoadingProgress(1.0f)
        trackClipShow()
        lifecycleScope.launch {
            VideoLogReporter.reportCreate(createVideoBean)
            VideoLogReporter.reportPage(
                createVideoBean, "进入预览界面"
            )


            dispatchProjectType(ProjectType.CREATING) {}

        }
        // Without subtitles the type is always General; otherwise a language label picks a named
        // type and an empty label falls back to Split, both only when split subtitles exist.
        if (isNoSubtitleNeeded(createVideoBean)) {
            createVideoBean.subtitleType = SubtitleType.General
        } else {
            val languageLabel =
                UserInfoStore.languageLabel(createVideoBean.contentLang)
            if (languageLabel.isNotEmpty()) {
                if (hasSplitSubtitle(createVideoBean)) {
                    createVideoBean.subtitleType =
                        SubtitleType.values().firstOrNull { it.name == languageLabel }
                } else {
                    createVideoBean.subtitleType = SubtitleType.General
                }
            } else {
                if (hasSplitSubtitle(createVideoBean)) {
                    createVideoBean.subtitleType = SubtitleType.Split
                } else {
                    createVideoBean.subtitleType = SubtitleType.General
                }
            }
        }
    }

    private fun logCreateVideoBean() {
        Logger.log("createVideoBeanxxxx = ${createVideoBean.autoCreateScences?.toJsonString()}")
        Logger.log("createVideoBeanxxxx = ${createVideoBean.audioVolume}")
        Logger.log("创作的bgm ${createVideoBean.bgmPath}")
    }

    private fun setStatusText(text: String?) {
        (binding as HomeScreenBinding).statusText.text = text ?: ""

    }

    private fun onImageReloadRequested(index: Int) {
        // runOnUiThread posts to the main thread, or runs at once if already on it.
        runOnUiThread { reloadImageOnUi(index) }
    }

    private fun reloadImageOnUi(index: Int) {
        imageFragment.reloadImage(index)
    }

    private fun applyAliasChoice(
        alias: String,
        subscribed: Boolean,
        dismiss: () -> Unit
    ) {
        runDeferredTask { reapplyLayoutAndSubtitles() }
        if (createVideoBean.scenes.any { it.isVideo == true }) {
            EventReporter.reportEvent(
                "Video_Creation_Export_Process",
                "Source",
                "Is_Include_Dynamic"
            )
        }
        saveProjectAndRun(ProjectType.CREATING) {
            navigateToExport(alias, subscribed, dismiss)
        }
    }


}
