/*
 * Mutable pair of a Long time, default 0, and a subtitle.
 */
package com.ellerix.aimaker.test.model

class SceneItemModel {
    var time = 0L
    var subtitle = ""
}
