/*
 * Key object that pairs a value with an activity and a loader config; the activity's isEquivalent
 * and hashOf decide how the value is compared and hashed.
 */
package app.coroutine

import image.ImageLoaderFactory
import ui.BaseActivity

class ContextEntry(
    val value: Any?,
    val activity: BaseActivity,
    val config: ImageLoaderFactory,
) {
    // value is compared and hashed through activity, not through its own equals/hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextEntry &&
            activity == other.activity &&
            activity.isEquivalent(value, other.value) &&
            config == other.config
    }

    /**
     * Mixes the three hashes with multiplier 31, so hashOf must agree with isEquivalent for equal
     * entries to land in the same bucket.
     */
    override fun hashCode(): Int =
        (activity.hashCode() * 31 + activity.hashOf(value)) * 31 + config.hashCode()
}
