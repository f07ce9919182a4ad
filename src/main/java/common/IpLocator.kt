package common

import com.alibaba.fastjson.JSON

/**
 * Reads the country of the device's public IP from the shop server's IP lookup answer.
 */
object IpLocator {
    /**
     * The answer is the shop envelope {code, data, msg} whose data holds country_code; a bare
     * object with country_code is read the same way. Empty when the answer has none.
     */
    fun parseCountryCode(response: String?): String {
        if (response.isNullOrEmpty()) return ""
        val json = JSON.parseObject(response) ?: return ""
        val data = json.getJSONObject("data") ?: json
        return data.getString("country_code") ?: ""
    }
}
