/*
 * Declares Retrofit suspend GET calls for text-to-speech data on the backend: languages,
 * categories for a language, voiceovers filtered by category, language, age, sex and platform, and
 * timed audio for a text and voiceover. Each backend call takes a timestamp and sign pair that the
 * caller computes, and Retrofit omits any query parameter passed as null.
 */
package api.aimaker

import com.ellerix.aimaker.test.model.TTS
import com.ellerix.kidsguard.net.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.ResponseBody

interface TtsApi {

    @GET("https://backend.example/api/tts/eleven-labs-languages")
     suspend fun languages(@Query("timestamp") timestamp: String?, @Query("sign") sign: String?): Response<String>

    @GET("https://backend.example/api/tts/eleven-labs-categories")
     suspend fun categories(@Query("lang_id") lang_id: String?, @Query("timestamp") timestamp: String?, @Query("sign") sign: String?): Response<String>

    @GET("https://backend.example/api/tts/eleven-labs-voiceover-new")
     suspend fun voiceoverNew(
        @Query("cate_id") cate_id: String?,
        @Query("lang_id") lang_id: String?,
        @Query("age") age: String?,
        @Query("timestamp") timestamp: String?,
        @Query("sex") sex: String?,
        @Query("platform") platform: String?,
        @Query("sign") sign: String?
    ): Response<String>

    /**
     * Unlike the other Response calls, this one is typed with TTS instead of String.
     */
    @GET("https://backend.example/api/tts/audio-with-timestamp")
     suspend fun audioWithTimestamp(
        @Query("text") text: String?,
        @Query("voiceover_id") voiceover_id: String?,
        @Query("speech_rate") speech_rate: String?,
        @Query("timestamp") timestamp: String?,
        @Query("sign") sign: String?
    ): Response<TTS>

    /**
     * audioLink and downloadUrl return ResponseBody instead of Response, so their callers handle
     * a different result type.
     */
    @GET("https://backend.example/api/tts/eleven-labs-audio-link")
     suspend fun audioLink(@Query("type") type: String?, @Query("lang_id") lang_id: String?, @Query("voice") voice: String?, @Query("timestamp") timestamp: String?, @Query("sign") sign: String?): ResponseBody

     @GET
     suspend fun downloadUrl(@Url url: String): ResponseBody
}
