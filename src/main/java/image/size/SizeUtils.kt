/*
 * Builds a Size from two ints and tests for ORIGINAL by equality.
 */
package image.size

fun sizeOf(width: Int, height: Int) =
    Size(width = Dimension(width), height = Dimension(height))

fun Size.isOriginal(): Boolean {
    return this == Size.ORIGINAL
}
