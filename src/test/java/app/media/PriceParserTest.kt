/*
 * Checks that PriceParser.parsePrice turns shop price labels into plain decimal strings: grouping
 * commas and currency signs are dropped, a decimal comma becomes a dot, trailing zeros are kept,
 * and text without a number gives null.
 */
package app.media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriceParserTest {
    @Test
    fun parsesPricesOfEachLocaleFormat() {
        assertEquals("1234.56", PriceParser.parsePrice("$1,234.56"))
        assertEquals("12.50", PriceParser.parsePrice("12,50 zł"))
        assertEquals("1234", PriceParser.parsePrice("₩1,234"))
        assertNull(PriceParser.parsePrice("free"))
    }
}
