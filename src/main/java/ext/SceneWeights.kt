package ext

import app.maker.getSceneCount
import com.ellerix.aimaker.test.model.CreateVideoBean

/**
 * Each scene makes one video, so every scene weighs the same when coins are split over them. The
 * scenes are those the price counts (getSceneCount): in auto mode the scene list is built only
 * while creating.
 */
fun CreateVideoBean.sceneWeights(): List<Int> = List(getSceneCount()) { 1 }
