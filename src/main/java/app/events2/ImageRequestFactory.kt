package app.events2

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.bean.AiCreateImageRequest

object ImageRequestFactory {

    /** The bean's image request (characters, style, character prompts) at the given size, with no scenes. */
    fun createImageRequest(width: Int, height: Int, createVideoBean: CreateVideoBean): AiCreateImageRequest {
        return ImageRequestBuilder.buildImageRequest(createVideoBean, mutableListOf()).apply {
            this.width = width
            this.height = height
        }
    }
}
