package common

/**
 * Splits a coin total over parts in proportion to their weights. Whole coins only: each part gets
 * its floor share, and the coins left over go one each to the parts with the largest remainders,
 * so the parts always add up to the total. No weights give no parts.
 */
object CoinSplitter {
    fun split(total: Int, weights: List<Number>): List<Int> {
        if (weights.isEmpty()) return emptyList()
        val sum = weights.sumOf { it.toDouble() }
        if (sum <= 0.0) {
            // Equal weights when none is positive.
            return split(total, List(weights.size) { 1 })
        }
        val exact = weights.map { total * it.toDouble() / sum }
        val parts = exact.map { kotlin.math.floor(it).toInt() }.toMutableList()
        var left = total - parts.sum()
        val order = exact.indices.sortedByDescending { exact[it] - parts[it] }
        var i = 0
        while (left > 0) {
            parts[order[i % order.size]]++
            left--
            i++
        }
        return parts
    }
}
