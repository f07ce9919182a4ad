package app.events2

import com.ellerix.aimaker.test.model.ImageScene

/** Posted when a scene's image-to-video generation failed: the scene and the prompt it used. */
data class SceneRetryEvent(val imageScene: ImageScene, val prompt: String)
