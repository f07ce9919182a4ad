/*
 * Helpers that answer questions about a CreateVideoBean from its mode, style string, flags and
 * scene lists, and that count scenes, price image generation, pick per-scene prompts and save the
 * bean. Scene counts and prompts branch on the same mode test: general mode reads subtitles and
 * scenesPrompts, while every other mode reads autoCreateTime and autoCreateScences. A vlog
 * overrides that choice for image-to-video prompts and for pricing. A few switches come from
 * AiConfig.config instead of the bean, so their answer follows the config at call time.
 */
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
import com.ellerix.main.utils.runInBackground
import com.ellerix.main.bean.ArtStyle
import com.ellerix.main.config.AiConfig
import app.media.AppConfig
import app.imageloader.toJsonString
import java.io.File

val VIDEO_BEAN_TAG = "VIDEOBEAN"

/**
 * Styles that isNotPresetStyle treats as preset; catman_style and auto are not in this list.
 */
val PRESET_STYLES = arrayOf(
    "modern_style","japanese_comics","pixar_style","children_illustrations","mystery_thriller",
    "hollywood_style", "baroque_style"
)

/**
 * Either marker is enough, so a bean counts as a vlog when only its style or only its create mode
 * says so.
 */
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

/**
 * General mode makes one scene per subtitle; other modes make one scene per five seconds of
 * autoCreateTime, so 30 s gives 6.
 */
fun CreateVideoBean.getSceneCount(): Int {
    return if (isGeneralMode()) this.subtitles.size else getAutoCreateScreenCount()
}

fun isImageFailed(item: ImageScene?): Boolean {
    return item?.image?.isFail() == true
}

/**
 * Volume and speed go back to 1. The scene list is replaced with a new empty list, and the role
 * list is cleared only when it is non-null.
 */
fun CreateVideoBean.resetAutoCreate() {
    audioVolume = 1f
    audioSpeed = 1f
    autoCreateScences = arrayListOf()
    autoCreateRole?.clear()
    subtitles.clear()
}

/**
 * The per-scene price starts at 5, adds 5 when consistent, and adds 20 for a vlog or an isAvdVideo
 * bean; it is then multiplied by the scene count. For example, a consistent 30 s vlog costs
 * (5+5+20)*6 = 180, and a plain general bean with 4 subtitles costs 5*4 = 20.
 */
fun CreateVideoBean.calcImageCoinTotal(): Int {
    var imageCoin = 5
    if (isConsistent()) {
        imageCoin += 5
    }
    Logger.log("imageCoin = " + imageCoin)
    // The vlog test comes before isAvdVideo, so a vlog always uses the auto-create count, even in
    // general mode.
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
 * Matches the non-vlog, non-isAvdVideo path of calcImageCoinTotal: the per-scene price of 5, or 10
 * when consistent, times getSceneCount.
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
 * Integer division drops the remainder: 32 s gives 6 and 4 s gives 0. A null time counts as 30 s.
 */
fun CreateVideoBean.getAutoCreateScreenCount() = (autoCreateTime ?: 30) / 5

/**
 * Returns an empty string when the list, the item at index or its prompt is null. General mode
 * reads environment_prompt from scenesPrompts.
 */
fun CreateVideoBean.getText2ImagePrompt(index: Int): String {
    if (!isGeneralMode()) {
        return autoCreateScences?.let { ListUtils.getItemOrNull(it, index) }?.text2imagePrompt ?: ""
    } else {
        return scenesPrompts?.let { ListUtils.getItemOrNull(it, index) }?.environment_prompt ?: ""
    }
}

/**
 * Unlike getText2ImagePrompt, a vlog takes image2videoPrompt from the auto-created scenes even in
 * general mode.
 */
fun CreateVideoBean.getImage2VideoPrompt(index: Int): String {
    if (!isGeneralMode() || isVlog()) {
        return autoCreateScences?.let { ListUtils.getItemOrNull(it, index) }?.image2videoPrompt ?: ""
    } else {
        return scenesPrompts?.let { ListUtils.getItemOrNull(it, index) }?.environment_prompt ?: ""
    }
}

/**
 * A null item or a null state is not in progress. Only CREATING and WAITING count.
 */
fun isVideoInProgress(item: ImageScene?): Boolean {
    tryRun {
        Log.e(VIDEO_BEAN_TAG, "isDyLoading: ${item?.videoState}")
    }
    return item?.videoState == I2VVideoState.CREATING || item?.videoState == I2VVideoState.WAITING
}

fun isVideoSuccess(item: ImageScene?): Boolean {
    tryRun {
        Log.e(VIDEO_BEAN_TAG, "isDyLoading: ${item?.videoState}")
    }
    return item?.videoState == I2VVideoState.SUCCESS
}

/**
 * Auto-created scenes (every mode but general) carry their own text-to-image prompts, which go to
 * the DouBao endpoint one prompt per image.
 */
fun CreateVideoBean.isDouBao(): Boolean {
    return !isGeneralMode()
}

fun CreateVideoBean.isUseDouBao(): Boolean = isDouBao()

/** A vlog reads its auto-created scene prompts even in general mode. */
fun CreateVideoBean.isPromptModel(): Boolean {
    return isVlog()
}

/** General mode builds one image request from its characters and scene prompts. */
fun CreateVideoBean.isRequestModel(): Boolean {
    return isGeneralMode()
}

/** With the new image API on, each character prompt is rewritten and generated on its own. */
fun CreateVideoBean.isSpecialMode(): Boolean {
    // Ignores the bean and reads the global config on every call.
    return AiConfig.config.useNewApi
}

/** Image-to-video tasks of this bean go to the Duomi service when the switch selects it. */
fun CreateVideoBean.isDuomiBean(): Boolean {
    return AiConfig.config.useDuomiI2V
}

/**
 * Style groups used by the membership checks below. Three styles appear in both REALISTIC_STYLES
 * and PRESET_STYLES, while catman_style appears only here.
 */
val REALISTIC_STYLES = arrayOf("modern_style", "hollywood_style", "catman_style")
val ANIME_STYLES = arrayOf("ghibli_style", "japanese_comics", "school_uniform")
val CARTOON_STYLES = arrayOf("cartoon_style", "pixar_style", "clay_style", "children_illustrations")

val CreateVideoBean.isRealisticStyle: Boolean
    get() = ArrayUtils.containsObject(REALISTIC_STYLES, videoStyle?.style)

fun isAnimeStyle(bean: CreateVideoBean): Boolean {
    return ArrayUtils.containsObject(ANIME_STYLES, bean.videoStyle?.style)
}

fun isCartoonStyle(bean: CreateVideoBean): Boolean {
    return ArrayUtils.containsObject(CARTOON_STYLES, bean.videoStyle?.style)
}

/** A style without a prompt of its own (auto, vlog ...) follows the reference images. */
fun isFollowReferenceStyle(bean: CreateVideoBean): Boolean {
    return !ArtStyle.checkStyle(bean.videoStyle?.style)
}

/** A vlog has no narration: each scene takes the stand-in temp.mp3 copied from the assets. */
fun hasTempAudio(bean: CreateVideoBean): Boolean {
    // The file check runs on every call, so the answer can change once the file is written into
    // auditionDir.
    return bean.isVlog() && File(AppConfig.auditionDir() + "/temp.mp3").exists()
}

fun isNoSubtitleNeeded(bean: CreateVideoBean): Boolean {
    return bean.subtitles.isEmpty()
}

/** Split subtitles need the voice's per-character timing. */
fun hasSplitSubtitle(bean: CreateVideoBean): Boolean {
    return bean.isAvdVoiceEnabled()
}

/** A vlog has no narration, so the editor shows no audio or dynamic-subtitle tab. */
fun isShortVideo(bean: CreateVideoBean): Boolean {
    return bean.isVlog()
}

/** 180 s and more. */
fun isLongVideo(bean: CreateVideoBean): Boolean {
    // A null time counts as 30 s, so such a bean is neither long nor medium.
    return (bean.autoCreateTime ?: 30) >= 180
}

/** 90 s to 179 s. */
fun isMediumVideo(bean: CreateVideoBean): Boolean {
    // The range is half-open: 179 is medium and 180 is long.
    return (bean.autoCreateTime ?: 30) in 90 until 180
}

/** Writes the bean as JSON to config.txt in its folder, which the editor and the list read back. */
@JvmName("saveVideoBeanOf")
fun CreateVideoBean.saveVideoBean() {
    val bean = this
    // The write runs off the calling thread, so config.txt may not exist or be current when this
    // returns. mkdirs runs first so the folder exists, and writeText replaces any earlier content.
    runInBackground {
        File(bean.videoPath).mkdirs()
        File(bean.videoPath + "/config.txt").writeText(bean.toJsonString())
    }
}

/**
 * On the JVM this has the same signature as the extension above, which is why the extension
 * carries a JvmName.
 */
fun saveVideoBean(bean: CreateVideoBean) = bean.saveVideoBean()

fun isDraft(bean: CreateVideoBean): Boolean {
    return bean.isEditState == true
}

fun isVideoScene(scene: ImageScene?): Boolean = isVideoSuccess(scene)

/**
 * Returns the text-to-image prompt at index, so it follows the same mode branch as
 * getText2ImagePrompt.
 */
fun getCharCount(bean: CreateVideoBean, index: Int): String = bean.getText2ImagePrompt(index)

fun CreateVideoBean.sceneValue(index: Int): String = getImage2VideoPrompt(index)

fun CreateVideoBean.usesScenePrompts(): Boolean = isGeneralMode()

/**
 * isVideoBean and isValidVideoBean give the same answer: true only when isAvdVideo is exactly
 * true.
 */
fun isVideoBean(bean: CreateVideoBean): Boolean = bean.isAvdVideo == true

fun isValidVideoBean(bean: CreateVideoBean): Boolean = bean.isAvdVideo == true
