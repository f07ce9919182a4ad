package app.maker

import app.util4.ArrayUtils
import app.util.ListUtils
import app.imageloader.toJsonString
import android.util.Log
import app.media.Logger
import com.ellerix.aimaker.test.model.CreateMode
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.main.utils.tryRun

val VIDEO_BEAN_TAG = "VIDEOBEAN"

/**
 * Any style outside this list, including "auto", "vlog" and "catman_style", makes isNotPresetStyle
 * true.
 */
val PRESET_STYLES = arrayOf(
    "modern_style","japanese_comics","pixar_style","children_illustrations","mystery_thriller",
    "hollywood_style", "baroque_style"
)

fun CreateVideoBean.isVlog(): Boolean {
    return videoStyle?.style == "vlog" || createMode == CreateMode.VLOG
}

fun CreateVideoBean.isAvdVoiceEnabled(): Boolean {
    return isAvdVoice == true
}

fun CreateVideoBean.isNotPresetStyle(): Boolean {
    return !ArrayUtils.containsObject(PRESET_STYLES, videoStyle?.style)
}

fun CreateVideoBean.isGeneralMode(): Boolean {
    return createMode == CreateMode.General
}

fun CreateVideoBean.isConsistent(): Boolean {
    return consistent == true
}

fun CreateVideoBean.isAutoStyle(): Boolean {
    return videoStyle?.style == "auto"
}

fun CreateVideoBean.isCatmanStyle(): Boolean {
    return videoStyle?.style == "catman_style"
}

fun CreateVideoBean.getSceneCount(): Int {
    return if (isGeneralMode()) this.subtitles.size else getAutoCreateScreenCount()
}

fun isImageFailed(item: ImageScene?): Boolean {
    return item?.image?.isFail() == true
}

/**
 * Volume and speed go back to 1. The scene list is replaced, while roles and subtitles are cleared
 * in place.
 */
fun CreateVideoBean.resetAutoCreate() {
    audioVolume = 1f
    audioSpeed = 1f
    autoCreateScences = arrayListOf()
    autoCreateRole?.clear()
    subtitles.clear()
}

/**
 * Each scene costs 5, plus 5 when consistent, plus 20 for vlog or isAvdVideo. Vlog always uses the
 * auto scene count, even in general mode. Example: a consistent vlog of 60 seconds costs
 * (5+5+20)*12 = 360.
 */
fun CreateVideoBean.calcImageCoinTotal(): Int {
    var imageCoin = 5
    if (isConsistent()) {
        imageCoin += 5
    }
    Logger.log("imageCoin = " + imageCoin)
    return if (isVlog()) {
        Logger.log("isVlog imageCoin = " + imageCoin + " getAutoCreateScreenCount() = " + getAutoCreateScreenCount())
        imageCoin += 20
        imageCoin * getAutoCreateScreenCount()
    } else {
        if (isAvdVideo == true) {
            val count = if (isGeneralMode()) {
                Logger.log("isGeneral isAvdVideo imageCoin = " + imageCoin + " isGeneral() = " + subtitles.size)
                subtitles.size
            } else {
                Logger.log("isGeneral isAvdVideo imageCoin = " + imageCoin + " isGeneral() = " + getAutoCreateScreenCount())
                getAutoCreateScreenCount()
            }
            imageCoin += 20
            imageCoin * count
        } else {
            if (isGeneralMode()) {
                Logger.log("isGeneral imageCoin = " + imageCoin + " isGeneral() = " + subtitles.size)
                imageCoin * subtitles.size
            } else {
                Logger.log("isGeneral imageCoin = " + imageCoin + " isGeneral() = " + getAutoCreateScreenCount())
                imageCoin * getAutoCreateScreenCount()
            }
        }

    }
}

/**
 * This uses the same per-scene base as calcImageCoinTotal, without the vlog or isAvdVideo
 * surcharge.
 */
fun CreateVideoBean.calcGeneralCoinTotal(): Int {
    var imageCoin = 5
    if (isConsistent()) {
        imageCoin += 5
    }
    return if (this.isGeneralMode()) {
        Logger.log("isGeneral imageCoin = " + imageCoin + " isGeneral() = " + subtitles.size)
        imageCoin * subtitles.size
    } else {
        Logger.log("isGeneral imageCoin = " + imageCoin + " isGeneral() = " + getAutoCreateScreenCount())
        imageCoin * getAutoCreateScreenCount()
    }
}

/**
 * There is one scene per 5 seconds, and a null time defaults to 30, giving 6. Integer division
 * drops the remainder, so 32 also gives 6.
 */
fun CreateVideoBean.getAutoCreateScreenCount() = (autoCreateTime ?: 30) / 5

fun CreateVideoBean.getText2ImagePrompt(index: Int): String {
    if (!isGeneralMode()) {
        return autoCreateScences?.let { ListUtils.getItemOrNull(it, index) }?.text2imagePrompt ?: ""
    } else {
        return scenesPrompts?.let { ListUtils.getItemOrNull(it, index) }?.environment_prompt ?: ""
    }
}

fun CreateVideoBean.getImage2VideoPrompt(index: Int): String {
    // Unlike getText2ImagePrompt, a vlog reads auto-created scenes even in general mode. An index
    // out of range gives "".
    if (!isGeneralMode() || isVlog()) {
        return autoCreateScences?.let { ListUtils.getItemOrNull(it, index) }?.image2videoPrompt ?: ""
    } else {
        return scenesPrompts?.let { ListUtils.getItemOrNull(it, index) }?.environment_prompt ?: ""
    }
}

fun isVideoInProgress(item: ImageScene?): Boolean {
    tryRun {
        Log.e(VIDEO_BEAN_TAG, "isDyLoading: ${item?.videoState}")
    }
    // A null item or a null state counts as not in progress.
    return item?.videoState == I2VVideoState.CREATING || item?.videoState == I2VVideoState.WAITING
}

fun isVideoSuccess(item: ImageScene?): Boolean {
    tryRun {
        Log.e(VIDEO_BEAN_TAG, "isDyLoading: ${item?.videoState}")
    }
    return item?.videoState == I2VVideoState.SUCCESS
}

/**
 * A vlog has neither voiceover nor dynamic subtitles, so the editor shows its short tab set.
 */
fun isShortVideo(bean: CreateVideoBean): Boolean = bean.isVlog()

/**
 * A vlog carries no narration, so it needs no subtitle style choice.
 */
fun isNoSubtitleNeeded(bean: CreateVideoBean): Boolean = bean.isVlog()

/**
 * Split subtitles need the voiceover's word alignment on the scenes.
 */
fun hasSplitSubtitle(bean: CreateVideoBean): Boolean = bean.scenes.any { it.audioAlignment != null }

/**
 * Expected length over 120 s (the 180 s and 300 s choices).
 */
fun isLongVideo(bean: CreateVideoBean): Boolean = (bean.autoCreateTime ?: 30) > 120

/**
 * Expected length of 90 s or 120 s.
 */
fun isMediumVideo(bean: CreateVideoBean): Boolean = (bean.autoCreateTime ?: 30) in 61..120

/**
 * Writes the bean as JSON to videoPath/config.txt; nothing is written while videoPath is empty.
 */
fun saveVideoBean(bean: CreateVideoBean) {
    if (bean.videoPath.isEmpty()) return
    tryRun {
        val dir = java.io.File(bean.videoPath)
        dir.mkdirs()
        java.io.File(dir, "config.txt").writeText(bean.toJsonString())
    }
}
