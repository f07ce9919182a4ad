/*
 * A SizeResolver whose size() always returns the Size it was given.
 */
package image.size

internal data class RealSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun size() = size
}
