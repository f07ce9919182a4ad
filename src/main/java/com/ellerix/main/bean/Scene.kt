/*
 * Identifies a scene by its index and the list of sentence indices it covers.
 */
package com.ellerix.main.bean

data class Scene(
    val scene_idx: Int?,
    val sentence_idx: List<Int>?
) {
    override fun equals(other: Any?): Boolean {
        // Null or any non-Scene is unequal, and the sentence_idx lists compare element by element.
        when (other) {
            is Scene -> {
                return when {
                    scene_idx != other.scene_idx -> false
                    sentence_idx != other.sentence_idx -> false
                    else -> true
                }
            }

            else -> return false
        }
    }

    override fun hashCode(): Int {
        var result = scene_idx?.hashCode() ?: 0
        result = 31 * result + (sentence_idx?.hashCode() ?: 0)
        return result
    }
}
