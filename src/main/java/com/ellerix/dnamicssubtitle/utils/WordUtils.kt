/*
 * Turns per-character timing data from an Alignment into TimedWord lists for subtitles. The data
 * is three parallel lists: characters, start seconds and end seconds. Three public shapes are
 * built: one entry per character, one entry per word split on spaces and ASCII punctuation, or
 * subtitle lines. Subtitle lines are cut at any Unicode punctuation and then wrapped to a width
 * derived from a ratio. Each wrapped line is timed again by matching its text back against the
 * alignment, with a cursor that only moves forward so later lines match later occurrences. The
 * object holds no state; the getters read the three lists off the Alignment and delegate, and
 * several steps log their results at error level.
 */
package com.ellerix.dnamicssubtitle.utils

import android.util.Log
import androidx.annotation.Keep
import com.ellerix.myapplication.Alignment
import model.TimedWord
import tuple.AlignedSpan

/**
 * Keeps the object from being stripped or renamed by code shrinking.
 */
@Keep
object WordUtils {

    private fun mergeWordsIntoSentences(
        timedWords: List<TimedWord>,
        threshold: Double = 0.2
    ): List<TimedWord> {
        val merged = mutableListOf<TimedWord>()
        if (timedWords.isEmpty()) return merged

        var currentText = StringBuilder(timedWords[0].text)
        var sentenceStart = timedWords[0].start
        var sentenceEnd = timedWords[0].end

        for (i in 1 until timedWords.size) {
            val prev = timedWords[i - 1]
            val curr = timedWords[i]
            val gap = curr.start - prev.end

            if (gap > threshold) {
                // 结束当前句子
                merged.add(
                    TimedWord(
                        text = currentText.toString().trim(),
                        start = sentenceStart,
                        end = sentenceEnd
                    )
                )
                // 重置，开始新句子
                currentText = StringBuilder(curr.text)
                sentenceStart = curr.start
                sentenceEnd = curr.end
            } else {
                // 合并到当前句子
                currentText.append(" ").append(curr.text)
                sentenceEnd = curr.end
            }
        }

        // 添加最后一个句子
        if (currentText.isNotEmpty()) {
            merged.add(
                TimedWord(
                    text = currentText.toString().trim(),
                    start = sentenceStart,
                    end = sentenceEnd
                )
            )
        }

        for (d in merged) {
            Log.e("TAG", "mergeWordsIntoSentences:$d", )
        }
        return merged
    }

    /**
     * Builds one TimedWord per character. Any null list yields an empty result. When the lists
     * differ in length, only the common prefix is read, and an index whose character, start or end
     * is null is skipped. Blank characters are dropped unless includeWhitespace is true.
     */
    fun extractCharTimings(
        characters: List<String?>?,
        charStartTimes: List<Double?>?,
        charEndTimes: List<Double?>?,
        includeWhitespace: Boolean = false
    ): List<TimedWord> {
        val result = mutableListOf<TimedWord>()
        if (characters == null || charStartTimes == null || charEndTimes == null) return result

        val length = minOf(characters.size, charStartTimes.size, charEndTimes.size)

        for (i in 0 until length) {
            val char = characters[i]?:continue
            val start = charStartTimes[i]?:continue
            val end = charEndTimes[i]?:continue
            if (!includeWhitespace && char.isBlank() ) continue

            // Swaps reversed times so start never exceeds end: start 1.5 and end 1.2 become 1.2 to
            // 1.5.
            val normalizedStart = if (start <= end) start else end
            val normalizedEnd = if (start <= end) end else start

            result.add(
                TimedWord(
                    text = char,
                    start = normalizedStart,
                    end = normalizedEnd
                )
            )
        }

        return result
    }

    /**
     * Groups characters into words split on a space or on , . ! ? ; : ' and ", so an apostrophe
     * splits a contraction into two words. A word takes the start time of its first character and
     * the end time of its last. Because of getOrNull, a time list shorter than the character list
     * drops the word instead of throwing. Example: h, i, space, y, o gives hi from start[0] to
     * end[1] and yo from start[3] to end[4].
     */
    fun extractWordTimings(
        characters: List<String?>?,
        charStartTimes: List<Double?>?,
        charEndTimes: List<Double?>?
    ): List<TimedWord> {
        if (characters == null || charStartTimes == null || charEndTimes == null) return mutableListOf()
        val separators = setOf(",", ".", "!", "?", ";", ":", "'", "\"")
        characters.forEach { char ->
            if (char in separators) {
                // replaceAll 只作用于 toMutableList() 生成的副本，characters 本身不变
                characters.toMutableList().replaceAll { if (it != " ") " " else it }
            }
        }

        val result = mutableListOf<TimedWord>()
        var wordBuilder = StringBuilder()
        // Points at the first character of the word being built; it is set again when the next
        // word's first character arrives.
        var wordStartIndex = 0
        for ((index, char) in characters.withIndex()) {

            // 空格/标点分割单词
            if (char in setOf(",", ".", "!", "?", ";", ":", "'", "\"", " ")) {
                // A run of separators makes no empty words because only a non-empty builder is
                // flushed; the word ends at the character just before the separator.
                if (wordBuilder.isNotEmpty()) {
                    val wordStartTime = charStartTimes.getOrNull(wordStartIndex)
                    val wordEndTime = charEndTimes.getOrNull(index - 1)
                    if (wordStartTime != null && wordEndTime != null) result.add(
                        TimedWord(
                            text = wordBuilder.toString(),
                            start = wordStartTime,
                            end = wordEndTime
                        )
                    )
                    wordBuilder = StringBuilder()
                }
                wordStartIndex = index + 1 // 下一个字符开始新词
            } else {
                if (wordBuilder.isEmpty()) {
                    wordStartIndex = index
                }
                wordBuilder.append(char)
            }

            // 最后一个单词
            if (index == characters.size - 1 && wordBuilder.isNotEmpty()) {
                val wordStartTime = charStartTimes.getOrNull(wordStartIndex)
                val wordEndTime = charEndTimes.getOrNull(index)
                if (wordStartTime != null && wordEndTime != null) result.add(
                    TimedWord(
                        text = wordBuilder.toString(),
                        start = wordStartTime,
                        end = wordEndTime
                    )
                )
            }
        }
        for (d in result) {
            Log.e("TAG", "processVoiceData: $d")
        }
        return result
    }

    /**
     * Like extractCharTimings without whitespace: one TimedWord per character over the common
     * length of the three lists, skipping null entries. It also drops the listed ASCII punctuation
     * and keeps start and end exactly as given, even when reversed.
     */
    fun extractNoSpaceNonAlphabeticLanguagesWordTimings(characters: List<String?>?,
                                                        charStartTimes: List<Double?>?,
                                                        charEndTimes: List<Double?>?):List<TimedWord>{

        if (characters == null || charStartTimes == null || charEndTimes == null){
            return mutableListOf<TimedWord>()
        }
        val result = mutableListOf<TimedWord>()

        val separators = setOf(",", ".", "!", "?", ";", ":", "'", "\"")
        val len = minOf(characters.size,charStartTimes.size,charEndTimes.size)


        for (i in 0 until len) {
            val char = characters[i]?:continue
            val start = charStartTimes[i]?:continue
            val end = charEndTimes[i]?:continue
            if (char.isBlank() || separators.contains(char)) continue

            result.add(
                TimedWord(
                    text = char,
                    start = start,
                    end = end
                )
            )
        }

        for (d in result) {
            Log.e("TAG", "processVoiceDataChar: $d")
        }

        return result
    }

    /**
     * Breaks text into pieces whose weighted length fits maxLength. It prefers to break at the last
     * space and splits mid-run only when no space has been seen.
     */
    private fun splitTextPreserveWords(input: String, maxLength: Int): List<String> {
        if (input.isEmpty() || maxLength <= 0) return emptyList()
        val result = mutableListOf<String>()
        var start = 0
        // Weighted width of the input from start through the current character.
        var visualLength = 0
        var lastSpaceIndex = -1

        for (i in input.indices) {
            val char = input[i]
            // Characters above code 127 count double. With maxLength 10, five such characters already
            // fill a line.
            val weight = if (char.code > 127) 2 else 1
            visualLength += weight

            // On overflow, if a space was seen since start, the piece ends before that space and
            // the next piece begins after it. Otherwise the piece ends before the current
            // character, which opens the next piece. Example: "hello world" at width 8 overflows
            // on the r, cuts "hello" at the space at index 5 and restarts at 6.
            if (visualLength > maxLength) {
                if (lastSpaceIndex != -1) {
                    // 有空格，按空格断
                    result.add(input.substring(start, if (lastSpaceIndex > start) lastSpaceIndex else start))
                    start = lastSpaceIndex + 1
                    lastSpaceIndex = -1
                } else {
                    // 无空格，按长度断
                    result.add(input.substring(start, i))
                    start = i
                }
                // Recomputes the width of what now runs from start through i: each character
                // counts one, plus one more if above code 127, so "wor" gives 3.
                visualLength = input.substring(start, i + 1).count { it.code > 127 } + (i + 1 - start)
            }

            // The space is recorded after the overflow check, so a space that itself overflows
            // still becomes the break point for the next overflow.
            if (char == ' ') lastSpaceIndex = i
        }

        // 最后剩余部分
        if (start < input.length) {
            // Whatever follows the last break is added as the final piece without another width
            // check.
            result.add(input.substring(start))
        }

        return result
    }

    /**
     * Builds subtitle lines in two passes. First it cuts the character stream into clauses at
     * punctuation. Then it wraps each clause to width 40/ratio and re-times every wrapped line
     * against the same alignment. A smaller ratio gives wider lines: ratio 1.0 gives 40, ratio 2.0
     * gives 20.
     */
    private fun processVoiceDataChar(
        audioAlignment: Alignment?,
        ratio: Float
    ): List<TimedWord> {
        // 空字符串、行/段分隔符以及各类标点都视为分隔符
        fun isDelimiter(s: String?): Boolean {
            if (s.isNullOrEmpty()) return true
            // Only the first code point's Unicode category is checked. Spaces are SPACE_SEPARATOR,
            // not delimiters, so a clause keeps its inner spaces and whole phrases stay together.
            return when (Character.getType(s.codePointAt(0))) {
                Character.LINE_SEPARATOR.toInt(),
                Character.PARAGRAPH_SEPARATOR.toInt(),
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),
                Character.DASH_PUNCTUATION.toInt(),
                Character.START_PUNCTUATION.toInt(),
                Character.END_PUNCTUATION.toInt(),
                Character.CONNECTOR_PUNCTUATION.toInt(),
                Character.OTHER_PUNCTUATION.toInt() -> true
                else -> false
            }
        }

        val characters = audioAlignment?.characters
        val starts = audioAlignment?.character_start_times_seconds
        val ends = audioAlignment?.character_end_times_seconds
        if (characters == null || starts == null || ends == null) {
            return mutableListOf<TimedWord>()
        }
        // Equal sizes keep starts[index] and ends[index] in range for every character index.
        if (characters.size != starts.size || characters.size != ends.size) {
            return mutableListOf<TimedWord>()
        }

        //返回结果
        val result = mutableListOf<TimedWord>()

        //临时存放对象
        val wordBuilder = StringBuilder()

        // Set from the first non-delimiter character of each clause; before any such character it
        // stays 0.0.
        var wordStart = 0.0

        var wordEnd = 0.0

        //每个音的开始结束时间戳，和拼接目标文本中的坐标是一一对应的关系，

        characters.forEachIndexed { index, char ->
            val start = starts[index] ?: return@forEachIndexed
            // A null start or end skips the character completely, so its text is not added and
            // wordEnd is not moved.
            val end = ends[index] ?: return@forEachIndexed
            if (isDelimiter(char)) {
                if (wordBuilder.isNotEmpty()) {
                    result.add(
                        TimedWord(
                            text = wordBuilder.toString().trim(),
                            start = wordStart,
                            end = wordEnd
                        )
                    )
                    wordBuilder.clear()
                }
            } else {
                if (wordBuilder.isEmpty()) {
                    wordStart = start
                }
                wordBuilder.append(char)
            }
            // Updated after the delimiter check, so a clause closed by a delimiter ends at the
            // character before it. Example: "Hi, you" gives Hi ending at the i, and you starting
            // at the space after the comma; that space is trimmed from the text but its start time
            // is kept.
            wordEnd = end
        }
        // The final clause has no closing delimiter, so it is flushed here.
        if (wordBuilder.isNotEmpty()) {
            result.add(
                TimedWord(
                    text = wordBuilder.toString().trim(),
                    start = wordStart,
                    end = wordEnd
                )
            )
        }

        val timedLines = mutableListOf<TimedWord>()
        for (element in result) {
            val subTexts = splitTextPreserveWords(element.text, (40/ratio).toInt())
            val lineTexts = mutableListOf<String>()
            // Below ratio 1.2, any piece after the first that is shorter than 9 characters is
            // joined to the line before it, so a line can exceed the wrap width.
            if (ratio < 1.2){
                val charsIterator = subTexts.iterator()
                charsIterator.withIndex().forEach { (index,value) ->
                    if (index > 0){
                        val length = value.length
                        //过短的片段合并到上一段
                        if (length < 9){
                            val lastIndex = lineTexts.size - 1
                            val previous = lineTexts.removeAt(lastIndex)
                            // Joins without a space when the clause holds the two pieces back to
                            // back, meaning the cut fell mid-run. Otherwise it puts back the space
                            // dropped at a word break. Example: "see you" and "soon" become "see
                            // you soon".
                            val newString = if (element.text.contains(previous + value)) previous + value else "$previous $value"
                            lineTexts.add(lastIndex,newString)
                            return@forEach
                        }
                    }
                    lineTexts.add(value)
                }
            }else{
                lineTexts.addAll(subTexts)
            }
            // A clause that fits on one line keeps its own clause timing, with no re-matching.
            if (lineTexts.size <= 1) {
                timedLines.add(element)
                continue
            }
            //根据拼接的目标文本需要排版的分割文本依次拿时间戳
            var intStart = 0
            lineTexts.forEach { text ->
                val span = getStringTimingInAlignmentSafe(audioAlignment, text, intStart)

                //如果命中这里那就是比较异常的情况了，只能使用目标文本中最原始的时间戳数据了
                if (span == null) {
                    // When a line cannot be found from intStart, the whole clause with its
                    // original timing is appended in its place, and intStart stays where it was.
                    timedLines.add(element)
                    return@forEach
                }
                val (start, end, lastMatchedIndex) = span
                val timedWord = TimedWord(
                    text = text,
                    start = start,
                    end = end
                )
                timedLines.add(timedWord)
                // The cursor is capped at the character count; at that value the next search loop
                // runs zero times and returns null.
                intStart = (lastMatchedIndex + 1).coerceAtMost(audioAlignment?.characters!!.size)
            }
        }

        return timedLines
    }

    private fun processVoiceDataCharAtCommasAndStops(
        audioAlignment: Alignment?,
        ratio: Float
    ): List<TimedWord> {
        val characters = audioAlignment?.characters
        val starts = audioAlignment?.character_start_times_seconds
        val ends = audioAlignment?.character_end_times_seconds
        if (characters == null || starts == null || ends == null) {
            return mutableListOf<TimedWord>()
        }

        //返回结果
        val result = mutableListOf<TimedWord>()

        //临时存放对象
        val wordBuilder = StringBuilder()

        var wordStart = 0.0

        var wordEnd = 0.0

        characters.forEachIndexed { index, char ->
            val start = starts[index] ?: return@forEachIndexed
            val end = ends[index] ?: return@forEachIndexed
            if (char == "," || char == "." || char == "，") {
                if (wordBuilder.isNotEmpty()) {
                    result.add(
                        TimedWord(
                            text = wordBuilder.toString().trim(),
                            start = wordStart,
                            end = wordEnd
                        )
                    )
                    wordBuilder.clear()
                }
            } else {
                if (wordBuilder.isEmpty()) {
                    wordStart = start
                }
                wordBuilder.append(char)
            }
            wordEnd = end
        }
        if (wordBuilder.isNotEmpty()) {
            result.add(
                TimedWord(
                    text = wordBuilder.toString().trim(),
                    start = wordStart,
                    end = wordEnd
                )
            )
        }

        val timedLines = mutableListOf<TimedWord>()
        for (element in result) {
            val subTexts = splitTextPreserveWords(element.text, (40/ratio).toInt())
            val lineTexts = mutableListOf<String>()
            if (ratio < 1.2){
                val charsIterator = subTexts.iterator()
                charsIterator.withIndex().forEach { (index,value) ->
                    if (index > 0){
                        //过短的片段合并到上一段
                        if (value.length < 9){
                            val lastIndex = index - 1
                            val newString = lineTexts.removeAt(lastIndex)+value
                            lineTexts.add(lastIndex,newString)
                            return@forEach
                        }
                    }
                    lineTexts.add(value)
                }
            }else{
                lineTexts.addAll(subTexts)
            }
            if (lineTexts.size <= 1) {
                timedLines.add(element)
                continue
            }
            //根据拼接的目标文本需要排版的分割文本依次拿时间戳
            lineTexts.forEach { text ->
                val pair = getStringTimingInAlignment(audioAlignment, text)
                //如果命中这里那就是比较异常的情况了，只能使用目标文本中最原始的时间戳数据了
                if (pair == null) {
                    timedLines.add(element)
                    return@forEach
                }
                val (start, end) = pair
                val timedWord = TimedWord(
                    text = text,
                    start = start,
                    end = end
                )
                timedLines.add(timedWord)
            }
        }

        return timedLines
    }


    private  fun getStringTimingInAlignment(alignment: Alignment?, targetString: String): Pair<Double, Double>? {
        if (alignment == null || targetString.isEmpty()) return null

        val chars = alignment.characters ?: return null
        val text = chars.joinToString("")

        val startIndex = text.indexOf(targetString)
        if (startIndex == -1) return null

        val endIndex = startIndex + targetString.length - 1  // 对应 CharacterAlignment 下标

        val startTime = alignment.character_start_times_seconds?.get(startIndex)
        val endTime = alignment.character_end_times_seconds?.get(endIndex)

        if (startTime == null || endTime == null) return null
        return Pair(startTime, endTime)
    }

    /**
     * 获取目标字符串在 alignment 中的开始/结束时间
     * @param alignment Alignment 数据
     * @param targetString 目标字符串（未 trim、可含空格和标点）
     * @param startFromIndex alignment 中从哪个索引开始匹配
     * @return (start, end, lastMatchedIndex) 或 null
     */
    private fun getStringTimingInAlignmentSafe(
        alignment: Alignment?,
        targetString: String,
        startFromIndex: Int = 0
    ): AlignedSpan? {
        if (alignment == null || targetString.isEmpty()) return null

        val chars = alignment.characters ?: return null
        val starts = alignment.character_start_times_seconds ?: return null
        val ends = alignment.character_end_times_seconds ?: return null

        // 确保三个数组长度一致
        if (chars.size != starts.size || chars.size != ends.size) return null

        // Tries each alignment index from startFromIndex in turn as the start of a match, so the
        // search is quadratic in the worst case; a negative startFromIndex is treated as 0.
        var alignmentIndex = startFromIndex.coerceAtLeast(0)

        // 从 alignmentIndex 开始匹配 targetString
        while (alignmentIndex < chars.size) {
            var temp = alignmentIndex // 临时指针
            var matchedLength = 0

            // Greedily consumes alignment entries while each one is a prefix of the unmatched
            // rest, so one entry may hold several characters. A null entry becomes an empty
            // string, which always matches and adds no length, so null entries inside the span are
            // stepped over.
            while (temp < chars.size && matchedLength < targetString.length) {
                val ch = chars[temp] ?: ""
                // 判断 targetString 当前未匹配部分是否以 ch 开头
                val remaining = targetString.substring(matchedLength)
                if (remaining.startsWith(ch)) {
                    matchedLength += ch.length
                    temp++
                } else {
                    break
                }
            }

            // Example: entries H, i, space, y, o and target "i y". Index 0 fails on H; index 1
            // consumes i, space and y for length 3, so temp ends at 4 and lastMatchedIndex is 3.
            if (matchedLength == targetString.length) {
                val lastMatchedIndex = (temp - 1).coerceAtLeast(alignmentIndex)
                // 遍历计算 start 和 end 时间
                var start: Double? = null
                var end: Double? = null

                var i = alignmentIndex
                // Start time comes from the first entry in the span that has one, end time from
                // the last. If no entry in the span has one, null is returned at once rather than
                // trying a later index.
                while (i <= lastMatchedIndex && start == null) {
                    start = starts[i]
                    i++
                }

                var j = lastMatchedIndex
                while (j >= alignmentIndex && end == null) {
                    end = ends[j]
                    j--
                }

                return if (start != null && end != null) AlignedSpan(start, end, lastMatchedIndex) else null
            }

            // 当前 alignmentIndex 开头不匹配，继续下一个
            alignmentIndex++
        }

        return null // 没匹配到剩余 CharacterAlignment 都无法映射，返回空
    }


    /**
     * Word-level timing for text split by spaces and ASCII punctuation; it logs the raw
     * characters, then delegates to extractWordTimings.
     */
    fun getWords(audioAlignment: Alignment?): List<TimedWord> {
        Log.e("TAG", "processVoiceDataxxx: ${audioAlignment?.characters}")
        return extractWordTimings(
            audioAlignment?.characters,
            audioAlignment?.character_start_times_seconds,
            audioAlignment?.character_end_times_seconds,

        )
    }

    /**
     * One TimedWord per non-blank character, punctuation included, with reversed times swapped,
     * read from the alignment's three lists through extractCharTimings.
     */
    fun getNoSpaceNonAlphabeticLanguagesWordTimingsWords(audioAlignment: Alignment?): List<TimedWord> {

        return extractCharTimings(
            audioAlignment?.characters,
            audioAlignment?.character_start_times_seconds,
            audioAlignment?.character_end_times_seconds
        )
    }
    /**
     * Subtitle lines wrapped to width 40/ratio and timed against the alignment through
     * processVoiceDataChar.
     */
    fun getWordsInChar(audioAlignment: Alignment?,ratio:Float): List<TimedWord> {
        return processVoiceDataChar(audioAlignment,ratio)
    }

}
