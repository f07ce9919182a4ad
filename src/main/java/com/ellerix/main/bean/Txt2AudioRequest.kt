package com.ellerix.main.bean

/**
 * A dubber's text-to-speech settings: volume, speech rate and pitch rate, and the SSML template
 * (with %s slots for the voice attributes and the text) or "" for plain text.
 */
data class Txt2AudioRequest(
    val volume: Int,
    val speech_rate: Int,
    val pitch_rate: Int,
    val template: String,
)
