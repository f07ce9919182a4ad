/*
 * Signs a parameter map: pairs are joined as k=v& in key order, the key is appended, and the text
 * is encoded, hashed and upper-cased.
 */
package app.util

import app.media.SignatureHelper
import app.media.Logger
import java.util.TreeMap

private const val TIMESTAMP = "timestamp"
private const val SIGN = "sign"

private const val REAL_SOURCE_KEY = "key"

private const val CLOUD_STORAGE_SCAN_QRCODE_SIGN_KEY = "YOUR_SIGN_KEY"

/**
 * 签名算法 并添加
 */
fun TreeMap<String, String>.addSignature(key: String = CLOUD_STORAGE_SCAN_QRCODE_SIGN_KEY) {
    // This is added before computeSign runs, so the timestamp in seconds is covered by the
    // signature.
    this[TIMESTAMP] = (System.currentTimeMillis() / 1000).toString()
    this[SIGN] = computeSign(key)
}

/**
 * 签名算法
 */
fun TreeMap<String, String>.computeSign(key: String = CLOUD_STORAGE_SCAN_QRCODE_SIGN_KEY): String {
    //添加参数
    var stringA = ""
    for ((k, v) in this) {
        // TreeMap iterates in key order, so {b=2, a=1} gives "a=1&b=2&".
        stringA += "$k=$v&"
    }
    stringA += REAL_SOURCE_KEY + "=" + key
    val stringTmp = Logger.encode(stringA)
    val sign = SignatureHelper.md5Hex(stringTmp).uppercase()
    return sign
}
