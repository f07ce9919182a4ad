/*
 * Sends the images of a video-creation job to one of two generators: the legacy TxtToImageService,
 * or ConsistentContextText2ImageUtils when the bean's isConsistent() holds. Each generator is
 * built lazily and kept for the repository's lifetime. Every method passes its callback straight
 * through, so results come back as a Boolean, an Int and the image list from whichever generator
 * ran.
 */
package app.media

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.bean.AiCreateImageRequest
import com.ellerix.main.utils.text2img.ConsistentContextText2ImageUtils
import app.maker.isConsistent
import app.maker.isSpecialMode
import app.image.TxtToImageService
import app.imageloader.toJsonString

class VideoCreationRepository {

  /**
   * Built on first access, so a repository that only ever takes one path never constructs the
   * other generator.
   */
  val legacyGenerator by lazy { TxtToImageService() }

  val contextGenerator by lazy { ConsistentContextText2ImageUtils() }

  suspend fun generateByScreenName(screenName: String, imageList: List<MakerImageBean>, selectedList: List<String>, callback: (Boolean, Int, List<MakerImageBean>) -> Unit) {
    legacyGenerator.processImages(screenName, imageList, selectedList, callback)
  }

  /**
   * On the legacy path the screen's showName is used as the name processImages takes, as
   * generateByScreenName does with a name given directly.
   */
  suspend fun generateByBean(bean: CreateVideoBean, imageList: List<MakerImageBean>, selectedList: List<String>, callback: (Boolean, Int, List<MakerImageBean>) -> Unit) {
    val showName: String
    if (bean.isConsistent()) {
      contextGenerator.processVideoImages(bean, imageList, selectedList, callback)
    } else {
      val legacyGenerator = this.legacyGenerator
      showName = bean.screen.showName
      legacyGenerator.processImages(showName, imageList, selectedList, callback)
    }
  }

  suspend fun generate(bean: CreateVideoBean, imageList: List<MakerImageBean>, request: AiCreateImageRequest, regenerate: Boolean = false, callback: (Boolean, Int, List<MakerImageBean>) -> Unit) {
    // Computed once from bean.isConsistent() so the log line and the branch below use the same
    // value.
    val consistent: Boolean
    if (bean.isConsistent()) {
      consistent = true
    } else {
      consistent = false
    }

    val requestText = "request = " + request.toJsonString()
    Logger.d(requestText)
    val consistentLog = StringBuilder().append("是否使用角色一致功能 ").append(consistent).toString()
    Logger.d(consistentLog)
    // The report is sent before either generator starts, whatever the outcome of generation.
    EventReporter.reportWithValue("Video_Creation_TTP", "Source", "processing")
    if (consistent) {
      contextGenerator.createImages(imageList, request, regenerate, callback)
    } else if (regenerate && bean.isSpecialMode()) {
      // regenerate marks a character call (CreateRoleViewModel): generateCharacters pairs each
      // maker with a character prompt, so scenes go to generate, one request for their scenes.
      legacyGenerator.generateCharacters(imageList, request, regenerate, callback)
    } else {
      // Reached by every call that is not consistent and not a special-mode regeneration,
      // including a regeneration of a bean outside special mode.
      legacyGenerator.generate(imageList, request, regenerate, callback)
    }
  }
}
