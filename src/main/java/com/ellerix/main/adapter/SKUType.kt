/*
 * Maps numeric plan codes to period types, whether they arrive as text or as an Int. Codes 4, 5,
 * unknown codes and null all map to OTHER.
 */
package com.ellerix.main.adapter

import androidx.annotation.Keep

@Keep
enum class SKUType(val type: Int) {
    MONTH(1),
    YEAR(2),
    LIFETIME(3),
    WEEK(6),
    OTHER(-1);

    companion object {
        fun fromString(text: String?): SKUType {
            return when (text) {
                "1" -> MONTH
                "2" -> YEAR
                "3" -> LIFETIME
                "6" -> WEEK
                else -> OTHER
            }
        }
        fun fromType(type: Int?): SKUType {
            return when (type) {
                1 -> MONTH
                2 -> YEAR
                3 -> LIFETIME
                6 -> WEEK
                else -> OTHER
            }
        }
    }
}
