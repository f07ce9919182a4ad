/*
 * Pulls the first number out of a price text and rewrites its separators so the result uses a dot
 * for decimals. filterDigits keeps only digits and dots.
 */
package app.media

object PriceParser {
    fun parsePrice(priceString: String): String? {
        // Drops the leading non-digits, so "$12" becomes "12".
        var cleaned = priceString.replace(Regex("^[^\\d]*"), "")
        val match = Regex("(\\d{1,3}(?:[\\s,]\\d{3})*(?:[,.]\\d{2})?(?!\\d)|\\d+(?:[,.]\\d{2})?)").find(cleaned)

        // Text with no digits returns null.
        return if (match != null) {
            var priceStr = match.value

            // 160 is a non-breaking space used as a thousands separator
            if (priceStr.contains(160.toChar()) && priceStr.contains(",")) {
                priceStr = priceStr.replace(160.toChar().toString(), "")
                priceStr = priceStr.replace(",", ".")
            } else {
                val dotCount = priceStr.count { it == '.' }
                if (dotCount > 1 || (priceStr.contains(".") && priceStr.contains(",") && priceStr.indexOf(".") < priceStr.indexOf(","))) {
                    priceStr = priceStr.replace(".", "")
                    priceStr = priceStr.replace(",", ".")
                } else if (priceStr.contains(",") && priceStr.contains(".") && priceStr.indexOf(",") < priceStr.indexOf(".")) {
                    priceStr = priceStr.replace(",", "")
                } else if (priceStr.contains(",")) {
                    val parts = priceStr.split(",")
                    // A comma followed by at most two digits is a decimal mark, so "12,50" becomes
                    // "12.50". Otherwise the commas are dropped, so "1,234" becomes "1234".
                    if (parts.size == 2 && parts[1].length <= 2) {
                        priceStr = priceStr.replace(",", ".")
                    } else {
                        priceStr = priceStr.replace(",", "")
                    }
                }
            }

            priceStr
        } else {
            null
        }
    }
    /**
     * For example, "$1,299.00" becomes "1299.00", and null gives "".
     */
    fun filterDigits(s: String?): String {
        return try {
            s?.replace(Regex("[^\\d.]"), "") ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
