/*
 * A mutable holder for an alignment and an audio string; @Keep stops code shrinking from stripping
 * it.
 */
package com.ellerix.aimaker.test.model

import androidx.annotation.Keep

import com.ellerix.myapplication.Alignment

@Keep
class TTS {
    var alignment: Alignment? = null
    var audio_base64: String? = null
}
