package api.aimaker

import com.ellerix.aimaker.test.model.TTS
import com.ellerix.kidsguard.net.Response
import ok.u6e5u6dfu6e2_2
import ok.u6e5u6e0u6e5_2
import ok.u6e5u6e1u6df_2
import pi.u6e5u6e1u6e5_2

/**
 * Every method except downloadUrl takes timestamp and sign strings. Numeric-looking values such as
 * age and speech_rate are also passed as String.
 */
interface TtsApi {

    @u6e5u6dfu6e2_2("https://backend.example/api/tts/eleven-labs-languages")
     suspend fun languages(@u6e5u6e0u6e5_2("timestamp") timestamp: String, @u6e5u6e0u6e5_2("sign") sign: String): Response<String>

    @u6e5u6dfu6e2_2("https://backend.example/api/tts/eleven-labs-categories")
     suspend fun categories(@u6e5u6e0u6e5_2("lang_id") lang_id: String, @u6e5u6e0u6e5_2("timestamp") timestamp: String, @u6e5u6e0u6e5_2("sign") sign: String): Response<String>

    @u6e5u6dfu6e2_2("https://backend.example/api/tts/eleven-labs-voiceover-new")
     suspend fun voiceoverNew(
        @u6e5u6e0u6e5_2("cate_id") cate_id: String,
        @u6e5u6e0u6e5_2("lang_id") lang_id: String,
        @u6e5u6e0u6e5_2("age") age: String,
        @u6e5u6e0u6e5_2("timestamp") timestamp: String,
        @u6e5u6e0u6e5_2("sex") sex: String,
        @u6e5u6e0u6e5_2("platform") platform: String,
        @u6e5u6e0u6e5_2("sign") sign: String
    ): Response<String>

    /**
     * This is the only call whose Response carries a parsed TTS body rather than a String.
     */
    @u6e5u6dfu6e2_2("https://backend.example/api/tts/audio-with-timestamp")
     suspend fun audioWithTimestamp(
        @u6e5u6e0u6e5_2("text") text: String,
        @u6e5u6e0u6e5_2("voiceover_id") voiceover_id: String,
        @u6e5u6e0u6e5_2("speech_rate") speech_rate: String,
        @u6e5u6e0u6e5_2("timestamp") timestamp: String,
        @u6e5u6e0u6e5_2("sign") sign: String
    ): Response<TTS>

    /**
     * audioLink and downloadUrl return u6e5u6e1u6e5_2 instead of Response, so their callers handle
     * a different result type.
     */
    @u6e5u6dfu6e2_2("https://backend.example/api/tts/eleven-labs-audio-link")
     suspend fun audioLink(@u6e5u6e0u6e5_2("type") type: String, @u6e5u6e0u6e5_2("lang_id") lang_id: String, @u6e5u6e0u6e5_2("voice") voice: String, @u6e5u6e0u6e5_2("timestamp") timestamp: String, @u6e5u6e0u6e5_2("sign") sign: String): u6e5u6e1u6e5_2

     /**
      * Its annotation carries no address, unlike the others, so the target comes entirely from the
      * url argument.
      */
     @u6e5u6dfu6e2_2
     suspend fun downloadUrl(@u6e5u6e1u6df_2 url: String): u6e5u6e1u6e5_2
}
