package app.media

import android.util.Base64
import java.security.MessageDigest

fun digestBytes(bytes: ByteArray, algorithm: String): ByteArray {
    val instance = MessageDigest.getInstance(algorithm)
    instance.update(bytes)
    return instance.digest()
}

// XORs the UTF-8 bytes with the hex MD5 of the key, then Base64-encodes without line wrapping.
fun String.encodeXorBase64(key: String = "acmeapp"): String {
    val bytes = toByteArray(Charsets.UTF_8)
    val keyBytes = key.md5().toHex().toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(xorBytes(bytes, keyBytes), 2)
}

fun ByteArray.toHex(): String {
    val sb = StringBuilder(size * 2)
    for (i in indices) {
        sb.append(java.lang.String.format("%02x", Integer.valueOf(this[i].toInt() and 255)))
    }
    return sb.toString()
}

fun String.md5(): ByteArray {
    return digestBytes(toByteArray(Charsets.UTF_8), "MD5")
}

fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
    val result = ByteArray(data.size)
    for (i in data.indices) {
        result[i] = (data[i].toInt() xor key[i % key.size].toInt()).toByte()
    }
    return result
}
