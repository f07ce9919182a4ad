/*
 * Lists every non-encoder codec on the device that supports video/avc and serializes its name,
 * profile-level pairs and color formats into a JSON string. buildAvcDecoderJson walks
 * MediaCodecList and builds one object per matching decoder type. It then wraps the collected
 * array, together with its count, in a root object that it returns as text.
 */
package codec

import android.media.MediaCodecList
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

object CodecJsonUtils {
    fun buildAvcDecoderJson(): String {
        val jsonArray = JSONArray()

        // ALL_CODECS lists every codec, not only those suited to regular playback.
        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)

        for (codecInfo in codecList.codecInfos) {
            // 只检查解码器
            if (!codecInfo.isEncoder) {
                for (type in codecInfo.supportedTypes) {
                    // 检查是否支持AVC类型
                    if (type.equals("video/avc", ignoreCase = true)) {
                        try {
                            val decoderJson = JSONObject()

                            // 基本信息
                            decoderJson.put("name", codecInfo.name)
                            // Counts as hardware when the lowercased name, using the default
                            // locale, lacks "google"; for example, a name containing Google gives
                            // false.
                            decoderJson.put("isHardwareAccelerated", !codecInfo.name.lowercase(Locale.getDefault()).contains("google"))
                            decoderJson.put("mimeType", type)

                            // 获取编解码器能力
                            val codecCapabilities = codecInfo.getCapabilitiesForType(type)

                            // Profile Levels
                            val capabilitiesArray = JSONArray()

                            // Each profile and level is stored as the raw integer constant from
                            // MediaCodecInfo.CodecProfileLevel.
                            for (level in codecCapabilities.profileLevels) {
                                val cap = JSONObject().apply {
                                    put("profile", level.profile)
                                    put("level", level.level)
                                }
                                capabilitiesArray.put(cap)
                            }
                            decoderJson.put("profileLevels", capabilitiesArray)

                            // Color Formats
                            val colorFormatsArray = JSONArray()
                            for (format in codecCapabilities.colorFormats) {
                                colorFormatsArray.put(format)
                            }
                            decoderJson.put("colorFormats", colorFormatsArray)

                            // Appended only after every field succeeds, so a failure part-way
                            // leaves no partial entry.
                            jsonArray.put(decoderJson)

                        } catch (e: Exception) {
                            // 如果解析某个解码器时出错，记录但继续处理其他解码器
                            Log.e("CodecJsonUtils", "解析解码器信息出错: ", e)
                        }
                    }
                }
            }
        }

        // 创建最终的根JSON对象
        val rootJson = JSONObject().apply {
            try {
                put("codecType", "video/avc")
                // decoderCount equals the number of appended decoder objects; it is 0 when no AVC
                // decoder is found, and decoders is then an empty array.
                put("decoderCount", jsonArray.length())
                put("decoders", jsonArray)
            } catch (e: Exception) {
                Log.e("CodecJsonUtils", "构建JSON出错: ", e)
            }
        }

        return rootJson.toString()
    }
}
