/*
 * Sends the bean's story text to the role API for character analysis, stores the returned
 * characters on the bean, then asks for image prompts for those characters in the bean's video
 * style and stores those as well. The two requests must run in this order, because the second one
 * reads the characters that the first one wrote onto the bean.
 */
package app.storyvideo

import app.imageloader.toJsonString
import app.media.Logger
import api.aimaker.RoleApi
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.bean.TextCharacterPromptRequest

class CharacterPromptService {

    suspend fun generateCharacterPrompt(createBean: CreateVideoBean): Boolean {
        val requestBody = mapOf(
            "text" to createBean.content,
            "client_type" to "android",
            "version" to "1.0.0"
        )

        val characterAnalysis = Api.withOther(RoleApi::class.java)
            .getCharacterAnalysis(requestBody)

        // The `!!` throws if the analysis request gave no body; a missing character list leaves
        // the bean's characters null.
        createBean.characters = characterAnalysis!!.characters?.toMutableList()
        Logger.debug("characterAnalysis.characters = ${characterAnalysis.characters?.toJsonString()}")

        val textCharacterPrompt = Api.withOther(RoleApi::class.java)
            .getCharacterPrompt(
                TextCharacterPromptRequest().apply {
                    this.characters = createBean.characters
                    // The video style must be set on the bean before this call, or the `!!` throws
                    // here.
                    this.style = createBean.videoStyle!!.style
                }
            )

        Logger.debug("textCharacterPrompt = ${textCharacterPrompt?.toJsonString()}")
        createBean.charactersPrompt = textCharacterPrompt!!.characters_stable_diffusion_prompt?.toMutableList()

        Logger.debug("characterAnalysis.charactersPrompt = ${createBean.charactersPrompt?.toJsonString()}")

        // The result only reports whether subtitles were already filled in on the bean; it does
        // not depend on either request above.
        return !createBean.subtitles.isNullOrEmpty()
    }
}
