/*
 * Groups five optional string lists, one per star level, and picks one by index.
 */
package com.ellerix.main.bean

data class RatingStarModel(
    val star1: List<String>?,
    val star2: List<String>?,
    val star3: List<String>?,
    val star4: List<String>?,
    val star5: List<String>?
) {
    /**
     * Takes a zero-based index, so 0 returns star1 and 4 returns star5. Any other index gives an
     * empty list, while an unset level gives null.
     */
    fun getStar(star: Int): List<String>? {
        return when (star) {
            0 -> star1
            1 -> star2
            2 -> star3
            3 -> star4
            4 -> star5
            else -> ArrayList()
        }
    }
}
