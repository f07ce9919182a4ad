package com.ellerix.main.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.ellerix.main.App
import com.ellerix.main.R
import java.util.Locale

/** One digit after the point, e.g. 1.25 -> "1.3" (speed and volume labels). */
fun formatOneDecimal(value: Double): String = String.format(Locale.US, "%.1f", value)

/** A seek bar value (volume, font size) with one digit after the point. */
fun Number.formatValue(): String = formatOneDecimal(toDouble())

/** The numbers in the text drawn in the highlight colour. */
fun String.formatHighlight(): Spanned {
    val spannable = SpannableString(this)
    val color = ContextCompat.getColor(App.getContext(), R.color.highlight)
    Regex("\\d+").findAll(this).forEach {
        spannable.setSpan(ForegroundColorSpan(color), it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
