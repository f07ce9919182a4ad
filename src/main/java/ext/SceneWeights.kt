package ext

import com.ellerix.aimaker.test.model.CreateVideoBean

/**
 * Each scene makes one video, so every scene weighs the same when coins are split over them.
 */
fun CreateVideoBean.sceneWeights(): List<Int> = scenes.map { 1 }
