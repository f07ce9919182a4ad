/*
 * Declares a Retrofit streaming GET that fetches any given URL as a raw response body.
 */
package network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @GET
    @Streaming
    suspend fun download(@Url fileUrl: String): ResponseBody
}
