/*
 * Builds one text prompt per MakerImageBean, using each bean's id as an index into the
 * CreateVideoBean's auto-created scenes or roles. Scene prompts get a Chinese realistic-style
 * prefix only for realistic videos. Role prompts join the style prompt, a Chinese character
 * close-up label and the role's own prompt.
 */
package app.events2

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.bean.ArtStyle
import app.maker.isAnimeStyle
import app.maker.isCartoonStyle
import app.maker.isRealisticStyle

object ScenePromptUtils {

internal fun buildScenePrompts(
    createVideoBean: CreateVideoBean,
    makerImageBeans: List<MakerImageBean>
): MutableList<String> {
    // Realistic is checked first; the anime, cartoon and fallback branches all yield the same
    // unprefixed prompts.
    return when {
        createVideoBean.isRealisticStyle -> {
            // autoCreateScences must be non-null and contain every id as a valid index, or this
            // throws.
            makerImageBeans.map {
                "写实风格," + createVideoBean.autoCreateScences!![it.id].text2imagePrompt
            }.toMutableList()
        }
        isAnimeStyle(createVideoBean) -> {
            makerImageBeans.map { createVideoBean.autoCreateScences!![it.id].text2imagePrompt }.toMutableList()
        }
        isCartoonStyle(createVideoBean) -> {
            makerImageBeans.map { createVideoBean.autoCreateScences!![it.id].text2imagePrompt }.toMutableList()
        }
        else -> {
            makerImageBeans.map { createVideoBean.autoCreateScences!![it.id].text2imagePrompt }.toMutableList()
        }
    }
}

internal fun buildRolePrompts(
    createVideoBean: CreateVideoBean,
    makerImageBeans: List<MakerImageBean>
): MutableList<String> {
    return makerImageBeans.map {
        // The same precondition holds for autoCreateRole.
        val makerImageBean = createVideoBean.autoCreateRole!![it.id]
        ArtStyle.getStylePrompt(createVideoBean.videoStyle) + ",角色特写，" + makerImageBean.prompt
    }.toMutableList()
}
}
