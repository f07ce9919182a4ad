package app.media

/** Per-feature daily limits a DailyQuota starts from when its owner gives none. */
object DefaultLimits {
    fun defaults(): Map<String, Int> = emptyMap()
}
