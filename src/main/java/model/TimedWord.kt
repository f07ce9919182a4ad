package model

/** A piece of subtitle text with its start and end time in seconds. */
data class TimedWord(
    val text: String,
    val start: Double,
    val end: Double,
)
