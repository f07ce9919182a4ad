/*
 * Fetches three fixed JSON resources from a CDN as raw strings with no parameters, so a non-2xx
 * status is thrown as an HttpException.
 */
package api.aimaker

import retrofit2.http.GET

interface ResourceApi {
    @GET("https://cdn.example/noviai/resource/effect/effect.json")
    suspend fun getEffects(): String

    @GET("https://cdn.example/noviai/resource/config.json")
    suspend fun getConfig(): String

    @GET("https://cdn.example/noviai/resource/effectPreview/config.json")
    suspend fun getEffectPreviewConfig(): String
}
