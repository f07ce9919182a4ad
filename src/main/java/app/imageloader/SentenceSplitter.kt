/*
 * Breaks text into sentence-sized chunks. A regex cuts the text at end punctuation and newlines,
 * short pieces are folded into neighbours, and any piece over 100 characters is cut again at
 * comma-like separators. mergeShortSentences works in place without changing the list size and
 * leaves empty strings behind, which split drops at the end. It runs on the sentences, on each
 * long sentence's parts, and on the final list.
 */
package app.imageloader

import java.util.regex.Matcher
import java.util.regex.Pattern

object SentenceSplitter {

    // Folds sentences shorter than 50 chars into a neighbour, leaving "" in their place.
    fun mergeShortSentences(sentences: MutableList<String>) {
        // Slots are reassigned, never removed, so indices stay valid during iteration. A forward
        // merge moves text into the next slot, which is then checked in turn, so several short
        // pieces can cascade into one. Emptied slots have length 0 and also count as short.
        sentences.forEachIndexed { index, sentence ->
            if (sentence.toCharArray().size < 50 && sentences.size > 1) {
                if (index == 0) {
                    // Pieces are joined with no separator: ["Hi.", "Bye!"] becomes ["",
                    // "Hi.Bye!"].
                    sentences[1] = sentence + sentences[1]
                    sentences[0] = ""
                } else if (index == sentences.size - 1 && sentences[sentences.size - 2].isNotEmpty()) {
                    sentences[sentences.size - 2] = sentences[sentences.size - 2] + sentences[sentences.size - 1]
                    sentences[sentences.size - 1] = ""
                } else if (index != sentences.size - 1) {
                    if (sentences[sentences.size - 1].isEmpty()) {
                        sentences[index + 1] = sentence + sentences[index + 1]
                        sentences[index] = ""
                    } else if (index != sentences.size - 1) {
                        if (sentences[index + 1].isEmpty()) {
                            sentences[index - 1] = sentences[index - 1] + sentence
                            sentences[index] = ""
                        } else if (sentences[index - 1].isNotEmpty()) {
                            // A middle piece goes to its shorter neighbour, and ties go to the
                            // previous one. With neighbours of 60 and 70 chars, "ab" is appended
                            // to the 60-char piece.
                            if (sentences[index - 1].length > sentences[index + 1].length) {
                                sentences[index + 1] = sentence + sentences[index + 1]
                                sentences[index] = ""
                            } else {
                                sentences[index - 1] = sentences[index - 1] + sentence
                                sentences[index] = ""
                            }
                        }
                    }
                }
            }
        }
    }

    // Splits text into sentences; sentences over 100 chars are split further at commas.
    fun split(text: String): List<String> {
        val list = ArrayList<String>()
        // Group 1 is a run with no listed terminator or newline, and group 2 is the terminators
        // after it, so a newline ends a sentence and is dropped. Before matching, one listed
        // character is rewritten to '.'.
        val pattern: Pattern = Pattern.compile("([^\u3002.?!\uff1f\uff01\n]+)([\u3002.?!\uff1f\uff01]*)")
        val matcher: Matcher = pattern.matcher(text.replace("\u0964", "."))
        while (matcher.find()) {
            val sentence: String = matcher.group(1)
            val punctuation: String = matcher.group(2)
            list.add(sentence.trim { it <= ' ' } + punctuation)
        }
        mergeShortSentences(list)
        val result = ArrayList<String>()
        for (s in list) {
            // Length counts UTF-16 chars. A sentence over 100 is replaced in the result by its
            // comma-cut parts, each keeping its trailing separator.
            if (s.toCharArray().size > 100) {
                val commaPattern: Pattern = Pattern.compile("([^,\uff0c\u3001\n]+)([,\uff0c\u3001]*)")
                val commaMatcher: Matcher = commaPattern.matcher(s)
                val parts: MutableList<String> = ArrayList()
                while (commaMatcher.find()) {
                    val part: String = commaMatcher.group(1)
                    val separator: String = commaMatcher.group(2)
                    parts.add(part.trim { it <= ' ' } + separator)
                }
                println(result)
                mergeShortSentences(parts)
                result.addAll(parts)
                continue
            }
            result.add(s)
        }
        mergeShortSentences(result)
        // Every "<#>" becomes "." and newlines are removed before the slots emptied by merging are
        // filtered out.
        return result.map { it.replace("<#>", ".").replace("\n", "") }.filter { it.isNotEmpty() }
    }
}
