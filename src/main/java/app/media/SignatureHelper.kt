package app.media

import app.audio.UserInfoStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object SignatureHelper {

    @JvmStatic
    fun memberSign(time: String): String {
        return sha1Hex(UserInfoStore.getTestType() + time + "member_sign")
            .uppercase(Locale.ROOT)
    }

    fun md5Hex(string: String): String {
        var result = ""
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val data = md5.digest(string.toByteArray())
            for (i in data.indices) {
                val code = Integer.toHexString(data[i].toInt() and 0xFF)
                result += if (code.length == 1) "0$code" else code
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return result
    }

    fun sha1Hex(decript: String): String {
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            digest.update(decript.toByteArray())
            val messageDigest = digest.digest()
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                val shaHex = Integer.toHexString(aMessageDigest.toInt() and 0xFF)
                if (shaHex.length < 2) {
                    hexString.append(0)
                }
                hexString.append(shaHex)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}
