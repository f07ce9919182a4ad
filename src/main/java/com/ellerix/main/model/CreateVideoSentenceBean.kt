/*
 * Sentence texts, plus frame strings and AudioInfo lists in maps keyed by Int; LinkedHashMap keeps
 * insertion order.
 */
package com.ellerix.main.model

import com.ellerix.main.bean.AudioInfo

class CreateVideoSentenceBean {
    var sentences: MutableList<String> = ArrayList()

    // 分镜
    var sentenceFrames: MutableMap<Int, MutableList<String>> = LinkedHashMap()

    // 音频
    var audios: MutableMap<Int, MutableList<AudioInfo>> = LinkedHashMap()
}
