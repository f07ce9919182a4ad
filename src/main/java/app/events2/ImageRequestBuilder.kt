/*
 * Turns a CreateVideoBean into an AiCreateImageRequest and splits lists into batches.
 * buildImageRequest copies the screen size and picks one scene prompt per MakerImageBean id. It
 * falls back to empty lists and a fixed style name when the bean lacks values. splitIntoGroups
 * chunks any list, using AiConfig's task number by default.
 */
package app.events2

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.bean.AiCreateImageRequest
import com.ellerix.main.config.AiConfig

object ImageRequestBuilder {

fun buildImageRequest(
    createVideoBean: CreateVideoBean,
    makerImageBeans: MutableList<MakerImageBean>
): AiCreateImageRequest {
    return AiCreateImageRequest().apply {
        width = createVideoBean.screen.imageWidth
        height = createVideoBean.screen.imageHeight
        // Ids with no matching prompt are skipped, so with 3 prompts the ids [0, 5] yield one
        // scene.
        scenes = makerImageBeans.mapNotNull { makerImage ->
            createVideoBean.scenesPrompts?.getOrNull(makerImage.id)
        }.toMutableList()
        characters = createVideoBean.characters?.toMutableList() ?: mutableListOf()
        style = createVideoBean.videoStyle?.style ?: "modern_style"
        characters_stable_diffusion_prompt = createVideoBean.charactersPrompt?.toMutableList() ?: mutableListOf()
    }
}

/**
 * Consecutive elements are grouped in runs of taskNumber: with taskNumber 2, [a, b, c] gives
 * [[a, b], [c]].
 */
fun <T> splitIntoGroups(
    array: MutableList<T>,
    taskNumber: Int = AiConfig.getFirebaseFunctionSwitch().useTaskNumber()
): List<MutableList<T>> {
    // groupBy keeps keys in first-seen order, so groups stay in input order, and an empty list
    // gives no groups.
    return array
        .withIndex()
        .groupBy { it.index / taskNumber }
        .map { entry -> entry.value.map { it.value }.toMutableList() }
}
}
