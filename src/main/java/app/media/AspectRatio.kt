/*
 * Builds a "w:h" ratio string by dividing width and height by their greatest common divisor, so
 * 1920x1080 gives "16:9".
 */
package app.media

import java.math.BigInteger

object AspectRatio {
    fun toRatio(width: Int, height: Int): String {
        val bigWidth = width.toBigInteger()
        val bigHeight = height.toBigInteger()
        val gcd = bigWidth.gcd(bigHeight).toInt()
        return "${width / gcd}:${height / gcd}"
    }
}
