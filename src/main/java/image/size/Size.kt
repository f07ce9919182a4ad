/*
 * Width and height pair; ORIGINAL has both dimensions Dimension.Undefined.
 */
package image.size

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
