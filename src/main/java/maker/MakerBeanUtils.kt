package maker

import app.maker.isGeneralMode
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.ImageScene

/**
 * General mode splits the user's own story into subtitles; the other modes let the AI write it.
 */
@get:JvmName("isPasteStoryOf")
val CreateVideoBean.isPasteStory: Boolean get() = isGeneralMode()

fun isPasteStory(bean: CreateVideoBean): Boolean = bean.isPasteStory

fun CreateVideoBean.saveVideoBean() = app.maker.saveVideoBean(this)

/**
 * A bean without images has nothing to export as pictures.
 */
fun CreateVideoBean.isBeanEmpty(): Boolean = images.isEmpty()

/**
 * The scene is a video, or has a video task.
 */
fun isSceneVideo(scene: ImageScene?): Boolean =
    scene?.isVideo == true || !scene?.videoTaskId.isNullOrEmpty()
