package tuple

/** Start and end time (seconds) of a matched string, and the last alignment index it used. */
data class AlignedSpan(
    val start: Double,
    val end: Double,
    val lastMatchedIndex: Int,
)
