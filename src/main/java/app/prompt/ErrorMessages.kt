/*
 * Maps a numeric error code to a localized message from string resources, falling back to the
 * unknown-code string.
 */
package app.prompt

import android.content.Context
import app.res.StringRes

/**
 * 根据错误码返回国际化错误信息字符串。
 * 未知错误码返回默认错误字符串。
 */
fun getErrorMessage(code: Int, context: Context): String {
    return when (code) {
        // Codes 60501 through 60515 each map to the resource with the same number; for example,
        // 60503 returns the text of error_code_60503.
        60501 -> context.getString(StringRes.error_code_60501)
        60502 -> context.getString(StringRes.error_code_60502)
        60503 -> context.getString(StringRes.error_code_60503)
        60504 -> context.getString(StringRes.error_code_60504)
        60505 -> context.getString(StringRes.error_code_60505)
        60506 -> context.getString(StringRes.error_code_60506)
        60507 -> context.getString(StringRes.error_code_60507)
        60508 -> context.getString(StringRes.error_code_60508)
        60509 -> context.getString(StringRes.error_code_60509)
        60510 -> context.getString(StringRes.error_code_60510)
        60511 -> context.getString(StringRes.error_code_60511)
        60512 -> context.getString(StringRes.error_code_60512)
        60513 -> context.getString(StringRes.error_code_60513)
        60514 -> context.getString(StringRes.error_code_60514)
        60515 -> context.getString(StringRes.error_code_60515)

        // Codes 1 and 2 are handled alongside the 605xx range; any other value, including 0 or
        // negatives, takes the else branch.
        1 -> context.getString(StringRes.error_code_1)
        2 -> context.getString(StringRes.error_code_2)
        else -> context.getString(StringRes.error_code_unknown)
    }
}
