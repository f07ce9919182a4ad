/*
 * Gives each user a lasting test group: the first getTestType call draws a random number, picks a
 * paid or free bucket by VIP status and configured thresholds, and stores it for later calls.
 */
package com.ellerix.main.utils

import androidx.annotation.Keep
import app.audio.UserInfoStore
import app.media.Logger
import com.ellerix.main.config.AiConfig
import com.ellerix.main.config.BuyTest

@Keep
object ABTestUtils {

    private fun initType(): TYPE {
        val test: BuyTest = AiConfig.buyTest
        // typeVal lies in [0, 100); with test.A = 30, a draw of 12.5 gives PAY_A and 45.0 gives
        // PAY_B.
        var typeVal = (Math.random() * 100)
        Logger.debugLog("getTestType 种子 = $typeVal")
        return if (UserInfoStore.isVip()) {
            if (test.A > typeVal) {
                TYPE.PAY_A
            } else {
                TYPE.PAY_B
            }
        } else {
            if (test.C > typeVal) {
                TYPE.FREE_C
            } else {
                TYPE.FREE_D
            }
        }
    }


    @Keep
    enum class TYPE {
        PAY_A, PAY_B, FREE_C, FREE_D
    }


    /**
     * Any stored string matching no enum name falls back to PAY_A.
     */
    private fun toType(typestr: String): TYPE {
        return when (typestr) {
            TYPE.PAY_A.name -> TYPE.PAY_A
            TYPE.PAY_B.name -> TYPE.PAY_B
            TYPE.FREE_C.name -> TYPE.FREE_C
            TYPE.FREE_D.name -> TYPE.FREE_D
            else -> TYPE.PAY_A
        }
    }

    fun getTestType(): TYPE {
        var typestr = UserInfoStore.getTestType()
        if (typestr.isNullOrEmpty()) {
            val initType = initType()
            typestr = initType.name
            UserInfoStore.setTestType(typestr)
        }
        Logger.debugLog("getTestType = $typestr")
        return toType(typestr)
    }


}
