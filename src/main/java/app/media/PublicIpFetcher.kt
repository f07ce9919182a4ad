/*
 * Fetches this device's public IP as text from the ipify service; if the call returns null, a
 * fixed fallback message is returned instead.
 */
package app.media

import api.aimaker.ApiService2
import com.ellerix.kidsguard.net.Api

object PublicIpFetcher {
    suspend fun fetchPublicIp(): String {
        return Api.withOther(ApiService2::class.java).fetchUrl("https://api.ipify.org/") ?: "未获取到IP"
    }
}
