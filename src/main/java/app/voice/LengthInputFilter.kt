/*
 * An InputFilter that caps an EditText by a count TextHelper takes over its current text, trimming
 * or rejecting each edit that would push that count past maxLength.
 */
package app.voice

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import app.media.Logger
import app.media.TextHelper

class LengthInputFilter(
    var maxLength: Int,
    private val edit: EditText
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val count = TextHelper.countNonPunctuation(edit.text.toString())
        // Example: maxLength 10, count 8, inserting 5 characters with no selection gives remaining
        // 2, so only the first 2 are kept.
        val remaining = maxLength - (count - (dend - dstart))
        Logger.log("当前输入的内容 count= $count ,maxLength = $maxLength , source = $source")
        if (remaining <= 0) {
            return ""  // 返回空字符串，禁止输入
        }

        // 如果剩余空间小于输入的字符数，只接受前面的部分
        return if (remaining >= end - start) {
            null  // 接受所有输入
        } else {
            source.subSequence(start, start + remaining)  // 只接受部分输入
        }
    }
}
