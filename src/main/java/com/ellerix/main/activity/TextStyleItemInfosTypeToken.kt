/*
 * Gson type token that captures TextStyleItemInfos for generic-aware deserialization.
 */
package com.ellerix.main.activity

import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.TextStyleItemInfos

class TextStyleItemInfosTypeToken : TypeToken<TextStyleItemInfos>() {
}
