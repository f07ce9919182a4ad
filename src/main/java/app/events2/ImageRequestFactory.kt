package app.events2

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.bean.AiCreateImageRequest

internal fun createImageRequest(
    width: Int,
    height: Int,
    createVideoBean: CreateVideoBean
): AiCreateImageRequest {
    // Scenes and characters are left null here, so only size, style and character prompts are
    // sent.
    return AiCreateImageRequest().apply {
        this.width = width
        this.height = height
        scenes = null
        characters = null
        // Falls back to "modern_style" when the video style or its style value is null.
        style = createVideoBean.videoStyle?.style ?: "modern_style"
        characters_stable_diffusion_prompt = createVideoBean.charactersPrompt?.toMutableList() ?: mutableListOf()
    }
}
