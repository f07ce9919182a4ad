/*
 * Groups unrelated text helpers: clipboard copying, counting characters left after punctuation is
 * removed, finding a countryCode value with a regex, and making random five-digit codes absent
 * from a given string.
 */
package app.media

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.util.regex.Pattern
import kotlin.random.Random

object TextHelper {
    fun copyToClipboard(context: Context, copyStr: String): Boolean {
        try {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("Label", copyStr)
            // A null clipboard service skips this call, yet the method still returns true; only an
            // exception gives false.
            clipboard?.setPrimaryClip(clip)
        } catch (e: Exception) {
            return false
        }
        return true
    }


    fun countNonPunctuation(input: String): Int {
        // 定义正则表达式，匹配标点符号
        val punctuationRegex =
            """([!"#$%&'()*+,-./:;<=>?@\[\\\]^_`{|}~，。、；：“”‘’《》（）！？【】])""".toRegex()
        // 使用正则表达式移除所有标点符号
        val filteredString = punctuationRegex.replace(input, "")
        // The count is in UTF-16 units and keeps spaces: "你好，世界！" gives 4.
        return filteredString.length
    }

    fun extractCountryCode(jsonString: String?): String? {
        // 定义正则表达式来匹配 "countryCode" 后面的值
        val pattern = Pattern.compile("\"countryCode\":\\s*\"([A-Z]+)\"")
        val matcher = jsonString?.let { pattern.matcher(it) }

        // 如果找到匹配项，返回匹配的值
        return if (matcher?.find() == true) {
            matcher.group(1)
        } else {
            null  // 如果未找到匹配，返回 null
        }
    }

    fun emptyText(): String {
        return ""
    }


    fun generateUniqueNumber(result: String?): String{
        // Draws from 10000 to 99999. If result contains those digits anywhere, for example 12345
        // in "a12345b", it draws again; a null result takes the first draw.
        val newCode = Random.nextInt(10000, 100000)
        val codeStr = newCode.toString()
        return if(result?.contains(codeStr) == true) {
            generateUniqueNumber(result)
        } else {
            codeStr
        }
    }

}
