/*
 * Holds default effect, text style and audio settings. Each field defaults to null, and @Parcelize
 * generates the Parcelable code.
 */
package com.ellerix.aimaker.test.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultUseConfigBean(
    var effect: EffectBean? = null,  var textStyle: String? = null,
    var audioId: String? = null,
    var audioLang: String? = null,
    var audioName: String? = null,
) : Parcelable
