/*
 * Open holder of an optional bitmap, a time, and SceneItemModel entries.
 */
package com.ellerix.aimaker.test.model

import android.graphics.Bitmap

open class SceneModel {
    var imageBitmap: Bitmap? = null
    var time: Long = 0L
    var sceneList = mutableListOf<SceneItemModel>()
}
