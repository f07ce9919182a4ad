package app.imageloader

object EqualityUtils {
    /** True when both version names are equal (two nulls count as equal). */
    fun isSameVersion(version: String?, other: String?): Boolean = version == other
}
