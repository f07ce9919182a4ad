package app.media

/**
 * Reads the answer out of a chat-model reply: the prompts ask for it between `<OUTPUT>` and
 * `</OUTPUT>`, and JSON answers often come inside a ``` code fence as well.
 */
object TextTagParser {

    private val outputTag = Regex("<OUTPUT>(.*?)</OUTPUT>", setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))
    private val fence = Regex("```[a-zA-Z]*\\s*(.*?)\\s*```", RegexOption.DOT_MATCHES_ALL)

    /** The text inside `<OUTPUT>` (or, without tags, inside a code fence), trimmed; null when there is neither. */
    fun parseTag(text: String?): String? {
        if (text == null) return null
        val tagged = outputTag.find(text)?.groupValues?.get(1)
        val inner = tagged ?: text
        val fenced = fence.find(inner)?.groupValues?.get(1)
        return when {
            fenced != null -> fenced.trim()
            tagged != null -> tagged.trim()
            else -> null
        }
    }

    /** The answer without its tags; the whole text when it has none. */
    fun stripTags(text: String?): String = parseTag(text) ?: text.orEmpty()

    /** Calls [block] with the answer when the reply has one. */
    fun observe(text: String?, block: (String) -> Unit) {
        parseTag(text)?.let(block)
    }
}
