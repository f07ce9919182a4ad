package util

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds to the nearest Int, halves away from zero (2.5 -> 3, -2.5 -> -3). */
fun Float.roundHalfUp(): Int = BigDecimal(this.toString()).setScale(0, RoundingMode.HALF_UP).toInt()
