/*
 * Pulls a single field value out of JSON text with regular expressions instead of a parser and
 * prints each outcome to standard output.
 */
package app.media

object JsonFieldParser {

    /**
     * 提取 JSON 字符串中的字段值（数值类型）
     * @param jsonString JSON 字符串
     * @param fieldName 要提取的字段名
     * @return 字段值的字符串表示，如果未找到则返回 null
     */
    fun extractNumberField(jsonString: String, fieldName: String): String? {
        // No space is allowed after the colon and only digits are taken: {"id":42} gives "42",
        // {"id": 42} gives null, and {"v":1.5} gives "1".
        val pattern = "\"$fieldName\":(\\d+)".toRegex()
        val matchResult = pattern.find(jsonString)

        return if (matchResult != null) {
            val value = matchResult.groupValues[1]
            println("提取到的 $fieldName 是: $value")
            value
        } else {
            println("未提取到 $fieldName")
            null
        }
    }


    fun extractStringField(jsonString: String?, fieldName: String): String? {
        if (jsonString == null) return null
        // The lazy group stops at the next quote, so an escaped quote cuts the value short. The
        // first match in the text wins, even inside a nested object.
        val pattern = "\"$fieldName\":\"(.*?)\"".toRegex()  // 匹配字符串类型字段
        val matchResult = pattern.find(jsonString)

        return if (matchResult != null) {
            val value = matchResult.groupValues[1]
            println("提取到的 $fieldName 是: $value")
            value
        } else {
            println("未提取到 $fieldName")
            null
        }
    }

}
