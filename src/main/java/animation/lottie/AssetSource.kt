/*
 * Describes where an animation comes from; the only shown case wraps an asset name.
 */
package animation.lottie

sealed interface AssetSource {
    @JvmInline
    value class Asset(val assetName: String) : AssetSource
}
