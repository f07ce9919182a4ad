package app.storyvideo

import app.imageloader.toJsonString
import api.aimaker.RoleApi
import app.media.Logger
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.bean.TextEnvironmentCharacter
import com.ellerix.main.bean.TextEnvironmentPromptRequest
import com.ellerix.main.bean.TextEnvironmentScene
import kotlin.coroutines.cancellation.CancellationException

/**
 * 角色分析类
 * 负责调用API分析角色和场景
 */
class CharacterAnalyzer {

    /**
     * 调用接口分析角色和场景
     * @param modelBean 视频数据
     * @return 是否成功
     */
    suspend fun analyzeCharacters(token: String, modelBean: CreateVideoBean): Boolean {
        // Any failure, including a network error or a null response, is reported as false instead
        // of being thrown; coroutine cancellation is still propagated.
        try {
            // 准备角色数据
            val characterList = mutableListOf<TextEnvironmentCharacter>()

            // 泛型场景描述 - 从故事脚本(subtitles)中提取
            val genericScenes = mutableListOf<TextEnvironmentScene>()

            // 添加角色信息 - 从modelBean.characters获取所有角色名称
            modelBean.characters?.forEach { character ->
                characterList.add(
                    TextEnvironmentCharacter(character.name)
                )
            }

            // 每条字幕对应一个场景，序号从0开始
            modelBean.subtitles.forEachIndexed { index, subtitle ->
                genericScenes.add(TextEnvironmentScene(index, subtitle))
            }

            // 构建请求体
            // 只传characters和descriptions，backgrounds和loraTags不传
            val requestBody = TextEnvironmentPromptRequest(
                characters = characterList,
                descriptions = genericScenes
            )

            // 调用API
            val roleApi = Api.withOther(RoleApi::class.java)
            // Each scene index sent here is the subtitle's position, starting at 0. A null
            // response fails at the !! below before scenesPrompts is assigned, so the bean keeps
            // its previous prompts.
            val response = roleApi.getEnvironmentPrompt(requestBody)

            // 保存 scenesPrompts 到 modelBean
            modelBean.scenesPrompts = response!!.scenes?.toMutableList()
            Logger.log("characterAnalysis.scenesPrompts = ${modelBean.scenesPrompts?.toJsonString()}")

            // True means scenesPrompts now holds the response's scenes, which may itself be null.
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

}
