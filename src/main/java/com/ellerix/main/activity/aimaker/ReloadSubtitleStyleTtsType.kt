/*
 * TypeToken subclass giving Gson the nullable TTS type for deserialization.
 */
package com.ellerix.main.activity.aimaker

import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.TTS

class ReloadSubtitleStyleTtsType : TypeToken<TTS?>()
