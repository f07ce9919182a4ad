/*
 * Hashes a byte array with a named MessageDigest algorithm and can render the result as lowercase
 * hex, with MD5 as the default for the hex form.
 */
package app.media

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DigestUtil {
    @Throws(NoSuchAlgorithmException::class)
    fun digest(rawData: ByteArray, algorithm: String): ByteArray {
        // A new MessageDigest instance is taken for each call, so calls share no digest state.
        return MessageDigest.getInstance(algorithm).run {
            update(rawData)
            digest()
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun digestHex(bytes: ByteArray, algorithm: String = "MD5"): String = toHex(digest(bytes, algorithm))

    private fun toHex(byteArray: ByteArray): String {
        val hex = StringBuilder(byteArray.size * 2)
        byteArray.forEach {
            // Masking maps the signed byte to 0..255, so -1 becomes "ff". Single digits are
            // padded, so 10 becomes "0a".
            var oneHex = (it.toInt() and 0xff).toString(16)
            if (oneHex.length == 1) oneHex = "0$oneHex"
            hex.append(oneHex)
        }
        return hex.toString()
    }
}
