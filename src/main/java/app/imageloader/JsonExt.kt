/*
 * Reads typed values from a fastjson object by trying alternative key names in order, falling back
 * to a default, and serializes any object to JSON text. The typed readers delegate to getByKeys,
 * which yields null when no key is present or conversion fails.
 */
package app.imageloader

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.serializer.SerializerFeature

fun JSONObject.getIntByKeys(keys: Array<String>, defValue: Int = 0): Int {
    val value = getByKeys(Int::class.java, keys)
    if (value != null) {
        return value
    }
    return defValue
}

fun JSONObject.getStringByKeys(keys: Array<String>, defValue: String = ""): String {
    val value = getByKeys(String::class.java, keys)
    if (value == null) {
        return defValue
    }
    return value
}

// Returns the value of the first key present; null if none is present or conversion fails.
fun <T> JSONObject.getByKeys(clazz: Class<T>, keys: Array<String>): T? {
    try {
        for (key in keys) {
            if (containsKey(key)) {
                // Only the first present key is read. If that key holds null or fails conversion,
                // the search does not fall through to later keys.
                return getObject(key, clazz)
            }
        }
    } catch (e: Exception) {
    }
    return null
}

fun Any.toJsonString(): String {
    return try {
        // Circular-reference detection is off, so repeated references are written out in full
        // rather than as reference markers. Any serialization error yields an empty string.
        JSON.toJSONString(this, SerializerFeature.DisableCircularReferenceDetect)
    } catch (e: Exception) {
        ""
    }
}
