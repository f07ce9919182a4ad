/*
 * Turns per-character subtitle or voice data into display strings, either as single characters, as
 * space-separated words, or as punctuation-free runs cut to a width budget.
 * processVoiceDataCharToStrings is the longest path: it first breaks the characters into runs at
 * punctuation via isDelimiter, then cuts each run with splitTextPreserveWords, and for small
 * ratios joins short trailing pieces back onto the piece before. extractWordTimings picks between
 * extractCharTimingsChar and extractWordTimingsWord by counting space elements. The functions keep
 * no state between calls; they work only on locals and return new lists.
 */
package com.ellerix.dnamicssubtitle.utils

import androidx.annotation.Keep
import kotlin.math.max
import kotlin.math.roundToInt

@Keep
object PreviewSubtitleUtils {
    // 非字母文字语言代码
    val nonAlphabeticLanguageCodes = arrayOf(
        "zh", "ja", "ko", // CJK文字中文、日文、韩文
        "ar", "he", "hi", "bn", "ta", "te", "ml", "kn", "gu", "pa", "mr",
        "th", "lo", "km", "my", "si",
        "am", "fa", "ur", "ps", "dv", "mn",
        "ru", "uk", "bg", "sr-Cyrl", "kk", "ky", "uz-Cyrl", "be", "tt",
        "hy", "ka",
        "el", "bo", "dz"
    )

    // 判断字符串是否为分隔数据，空值或空字符串也视为分隔
    private fun isDelimiter(s: String?): Boolean {
        // 分隔符为各类标点符号以及行、段落分隔符
        if (!s.isNullOrEmpty()) {
            // Only the first code point is checked, so "," is a delimiter but ",a" and "a," are
            // judged by their first character alone.
            val type = Character.getType(s.codePointAt(0))
            return when (type) {
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),// 分隔符（FIRST_QUOTE_PUNCTUATION）
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),// 分隔符（LAST_QUOTE_PUNCTUATION）
                Character.DASH_PUNCTUATION.toInt(),// 连接号
                Character.START_PUNCTUATION.toInt(),// 开始括号
                Character.END_PUNCTUATION.toInt(),// 结束括号
                Character.CONNECTOR_PUNCTUATION.toInt(),// 连接符（如下划线）
                Character.OTHER_PUNCTUATION.toInt(),//标点符号（通常包括如 , . ? ! 等）other_punctuation
                Character.LINE_SEPARATOR.toInt(), // 行分隔符（异体符号）
                Character.PARAGRAPH_SEPARATOR.toInt() -> true // 段落分隔符（异体符号）
                else -> false
            }
        }
        // A null or empty element counts as a delimiter, so it ends the current run in
        // processVoiceDataCharToStrings.
        return true
    }

    /**
     * 按照游标最大长度分割字符串（计算混合语言字符宽度），尽量不截断单词
     */
    private fun splitTextPreserveWords(input: String, maxLength: Int): List<String> {
        // An empty input or a non-positive budget gives an empty list, never a list holding an
        // empty string.
        if (input.isEmpty() || maxLength <= 0) return emptyList()

        val result = mutableListOf<String>()
        // -1 means no space has been seen since the current piece started.
        var lastSpaceIndex = -1
        var startIndex = 0
        var currentLength = 0

        // Example with maxLength 3 and "ab cd": a, b and the space bring the width to 3, c makes 4
        // and overflows, so "ab" is cut at the space, the next piece starts at c with width 1, d
        // makes 2, and the tail adds "cd", giving ["ab", "cd"].
        for (index in input.indices) {
            // 非ASCII字符按2个宽度计算
            val charWidth = if (input[index] > '\u007f') 2 else 1
            currentLength += charWidth
            if (currentLength > maxLength) {
                if (lastSpaceIndex != -1) {
                    // 在最后一个空格处截断，不要空格
                    result.add(input.substring(startIndex, if (lastSpaceIndex > startIndex) lastSpaceIndex else startIndex))
                    // The space itself is dropped; the next piece begins just after it.
                    startIndex = lastSpaceIndex + 1
                    lastSpaceIndex = -1
                } else {
                    // 没有空格，直接在当前位置截断
                    result.add(input.substring(startIndex, index))
                    // With no space to break at, the overflowing char starts the next piece, so
                    // "abcd" with maxLength 2 gives ["ab", "cd"].
                    startIndex = index
                }
                // The count restarts with the chars carried into the new piece, up to and
                // including the char that overflowed.
                currentLength = (index + 1 - startIndex) + input.substring(startIndex, index + 1).count { it > '\u007f' }
            }
            // The space is recorded after the overflow check, so a space that overflows is still
            // remembered as a break point for the new piece.
            if (input[index] == ' ') {
                lastSpaceIndex = index
            }
        }

        // 添加剩余子串
        if (startIndex < input.length) {
            result.add(input.substring(startIndex))
        }

        return result
    }

    /**
     * 提取字符列表，跳过空值，并按需过滤空白字符。
     *
     * @param characters 包含字符的列表。
     * @param includeWhitespace 一个布尔值，指示是否包括空白字符。
     * @return 过滤后的字符串列表。
     */
    fun extractCharTimingsChar(
        characters: List<String?>?,
        includeWhitespace: Boolean = false,
    ): List<String> {
        val result = mutableListOf<String>()

        if (characters.isNullOrEmpty()) {
            return result
        }

        for (char in characters) {
            // && binds tighter than ||: nulls are always skipped, and blank strings, "" included,
            // are skipped only when includeWhitespace is false.
            if (char == null || !includeWhitespace && char.isBlank()) continue
            result.add(char)
        }
        return result
    }

    /**
     * 空格少于2个时按字符提取，否则按单词分组.
     * @param characters 字符数组 "A", "B", " ", "C", " ", "D"
     * @return ["AB", "C", "D"]
     */
    fun extractWordTimings(characters: List<String>): List<String> {
        // Only elements exactly equal to " " count; ["A", "B", " ", "C"] has one space and so
        // yields ["A", "B", "C"].
        val spaceCount = characters.count { it == " " }
        return if (spaceCount < 2) {
            extractCharTimingsChar(characters, false)
        } else {
            extractWordTimingsWord(characters)
        }
    }

    /**
     * 根据传递的字符组分组.
     * @param characters 字符数组 "A", "B", "C", "D", " ", "E", "F"
     * @return ["ABCD", "EF"]
     */
    fun extractWordTimingsWord(characters: List<String?>): List<String> {
        val result = mutableListOf<String>()
        if (characters.isEmpty()) {
            return result
        }
        // Each element is matched whole against this set, so other marks such as "，" or "-" stay
        // inside words.
        val delimiter = setOf(",", ".", "!", "?", ";", ":", "'", "\"")

        val word = StringBuilder()

        for (char in characters) {
            if (char == null) continue
            if (char == " " || char in delimiter) {
                if (word.isNotEmpty()) {
                    result.add(word.toString())
                    word.clear()
                }
            } else {
                // Elements are appended whole, so a multi-character element adds all of its
                // characters to the word.
                word.append(char)
            }
        }

        // 添加最后一个单词
        if (word.isNotEmpty()) {
            result.add(word.toString())
        }

        return result
    }

    /**
     * 合并分割处理真人配音字符组
     *
     * @param chars 原始字符传
     * @param ratio 比例
     * @return 字符数组
     */
    fun processVoiceDataCharToStrings(chars: List<String>, ratio: Float): List<String> {
        // 以分割符分割字符为字符串组
        var tmpVoiceWordList = mutableListOf<String>()
        var curWord = StringBuilder()
        // Runs are split wherever isDelimiter is true; the delimiter elements themselves never
        // reach the result.
        for (char in chars) {
            // 如果存在是分隔符则需要保存独立字符组
            if (isDelimiter(char)) {
                if (curWord.isNotEmpty()) {
                    tmpVoiceWordList.add(curWord.toString())
                    curWord.clear()
                }
            } else {
                curWord.append(char)
            }
        }
        // 最后追加最后节数据
        if (curWord.isNotEmpty()) {
            tmpVoiceWordList.add(curWord.toString())
        }

        // The budget is 40 divided by ratio, rounded, at least 1: ratio 1.0 gives 40, ratio 2.0
        // gives 20, ratio 100 gives 0.4, which rounds to 0 and is raised to 1; ratio 0 gives
        // Infinity, which rounds to Int.MAX_VALUE, so nothing is cut.
        var result = mutableListOf<String>()

        // 原始的剪切规则
        val maxLength = max(1, (40f / ratio).roundToInt())

        for (word in tmpVoiceWordList) {
            val splitList = splitTextPreserveWords(word, maxLength)

            val newList = mutableListOf<String>()

            // 小于1.2时合并字符规则
            if (ratio < 1.2f) {
                // Below 1.2 the budget is at least 33, and any later piece shorter than 9 chars is
                // glued onto the previous output piece; the glue is nothing if that exact join
                // occurs in the run, otherwise a space, so merged lines can exceed the budget.
                for ((index, wordData) in splitList.withIndex()) {
                    if (index > 0) {
                        if (wordData.length < 9 && newList.isNotEmpty()) {
                            newList.add(newList.removeAt(newList.lastIndex).let { if (word.contains(it + wordData)) it + wordData else "$it $wordData" })
                        } else {
                            newList.add(wordData)
                        }
                    } else {
                        newList.add(wordData)
                    }
                }
            } else {
                newList.addAll(splitList)
            }

            // With no pieces the whole run is kept unchanged.
            if (newList.isEmpty()) {
                result.add(word)
            } else {
                result.addAll(newList)
            }
        }

        return result
    }

}
