package common

/**
 * Total drag offset of the editor's subtitle, in pixels: each move adds its delta.
 */
object SubtitleDragOffset {
    var x: Int = 0
    var y: Int = 0
}
