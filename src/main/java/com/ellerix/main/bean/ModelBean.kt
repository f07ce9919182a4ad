/*
 * ModelBean holds one video-generation model as described by the server, decoded by Moshi through
 * the @Json field names, and turns its flags and option lists into the choices, checks, prices and
 * request bodies the UI needs. The enable methods reduce each raw field to a Boolean: an Int flag
 * equal to 1, or a list or object that is present and non-empty. areAllRequiredFieldsValid and
 * newRequestParamsJson both use those Booleans, so a field the server omits is neither required
 * nor sent. Prices, descriptions, prompt limits, display names and request shapes are picked by
 * matching modelName against the companion constants after lowercasing both sides. All fields are
 * immutable vals, so every result comes only from the decoded data and the arguments passed in.
 */
package com.ellerix.main.bean

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.Keep
import app.network2.moshi
import app.res.DrawableIds
import app.res.StringRes
import java.util.Locale
import com.squareup.moshi.Json

/**
 * 模型相关数据
 */
@Keep
data class ModelBean(
    @Json(name = "id")
    val id: Int,

    @Json(name = "show")
    val show: Int,

    @Json(name = "model_type")
    val modelType: Int, // 模型类型，1：文生视频  2：图生视频

    @Json(name = "model_name")
    val modelName: String,

    @Json(name = "is_last_image")
    val isLastImage: Int, // 是否开启尾帧图片：0：不开启，1：开启

    @Json(name = "is_prompt")
    val isPrompt: Int,  // 是否开启提示词：0不开启，1：开启

    @Json(name = "model_mode")
    val modelMode: List<String>?, // 模式选择

    @Json(name = "durations")
    val durations: List<String>?, // 时长秒数选择

    @Json(name = "creative_relevance")
    val creativeRelevance: CreativeRelevance?,

    @Json(name = "resolution")
    val resolution: List<String>?,  // 分辨率

    @Json(name = "style")
    val style: List<ModelStyleBean>?,

    @Json(name = "is_generate_audio")
    val isGenerateAudio: Int,  // 0：不开启，1：开启

    @Json(name = "size")
    val size: List<String>?,  // target image size"16:9", "9:16"

    @Json(name = "motion_range")
    val motionRange: List<String>?,   // 运动范围：values: auto, small, medium, large

    @Json(name = "extend")
    val extend: String?
) {

    /**
     * 全局检查所有参数是否有效（模型相关）
     */
    fun areAllRequiredFieldsValid(
        prompt: String? = null,
        startImageUri: Uri? = null,
        lastImageUri: Uri? = null,
        enableEndFrame: Boolean = false,
        duration: String? = null,
        mode: String? = null,
        resolution:String? = null,
        creativeRelevanceValue: String? = null,   // cfg_scale
        styleName: String? = null,
        sizeValue: String? = null,    //比例
        motionRangeValue: String? = null,
        enableGenerateAudio: Boolean? = null
    ): Boolean {
        //Prompt
        if (isMissing(enablePrompt(), prompt)) return false
        // Each numbered log is reached only if every earlier check passed, so the highest step
        // number in the log shows which check came next and rejected the input.
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step1")

        // The tail frame is required only when the model supports it and the user has switched the
        // end frame on. For example, with isLastImage = 1 but enableEndFrame = false, a null
        // lastImageUri still passes.
        if (isMissing(enableLastImage() && enableEndFrame, lastImageUri)
        ) {
            return false
        }
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step2")

        // Duration is required only when the server sent a non-empty durations list. A missing
        // list or an empty one turns the check off.
        if (isMissing(enableDurations(), duration)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step3")

        // Only the presence of the creativeRelevance object switches this check on. Its contents
        // are not read, and any non-empty string is accepted as the value.
        if (isMissing(enableCreativeRelevance(), creativeRelevanceValue)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step4")

        if (isMissing(enableResolution(), resolution)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step5")

        if (isMissing(enableStyle(), styleName)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step6")

        // enableGenerateAudio is a Boolean?, and isMissing treats every non-String value other
        // than null as present. So false passes just as true does, and only null fails when the
        // model's audio flag is 1.
        if (isMissing(enableGenerateAudio(), enableGenerateAudio)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step7")

        if (isMissing(enableSize(), sizeValue)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step8")

        if (isMissing(enableMotionRange(), motionRangeValue)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step9")

        if (isMissing(enableModelMode(), mode)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step10")

        // Image-to-video models need a start image whatever their flags say. A Uri is not a
        // String, so only null counts as missing here.
        if (modelType == 2 && isMissing(true, startImageUri)) return false
        Log.d("areAllRequiredFieldsValid","areAllRequiredFieldsValid: step11")

        // This is reached only after all eleven checks pass. For a text-to-video model with every
        // flag off and every list absent, a call with no arguments returns true.
        return true
    }

    /**
     * When the feature is off, the value is never missing. A String is missing only when it is
     * empty, so " " counts as supplied. null is missing, and any other type, such as a Uri or a
     * Boolean, counts as present.
     */
    private fun isMissing(condition: Boolean, value: Any?): Boolean {
        if (!condition) return false
        return when (value) {
            is String -> value.isEmpty()
            null -> true
            else -> false
        }
    }

    /**
     * Only the presence of the object matters. Its fields are not inspected.
     */
    fun enableCreativeRelevance(): Boolean {
        return creativeRelevance != null
    }

    /**
     * Smart casts on the val let isNotEmpty run after the null check. An empty list from the
     * server disables durations just as null does.
     */
    fun enableDurations() = durations != null && durations.isNotEmpty()

    /**
     * True only for a non-null, non-empty extend string.
     */
    fun enableExtend() = extend != null && extend.isNotEmpty()

    /**
     * Only the exact value 1 turns the feature on. 0, 2 or any other value leaves it off.
     */
    fun enableGenerateAudio() = isGenerateAudio == 1

    fun enableLastImage() = isLastImage == 1

    fun enableModelMode() = modelMode != null && modelMode.isNotEmpty()

    fun enableMotionRange() = motionRange != null && motionRange.isNotEmpty()

    /**
     * Image-to-video models named Vidu Q1, Kling 1.6 or Hailuo 02 never require a prompt, even
     * when isPrompt is 1. Every other model follows isPrompt. newRequestParamsJson adds the prompt
     * for those three models without calling this method, so an optional prompt the user types is
     * still sent.
     */
    fun enablePrompt(): Boolean {

        val needDoubleCheck = isPhoto2VideoModel()

        if(needDoubleCheck) {

            // Locale.ROOT keeps the lowercasing independent of the device language, so comparisons
            // such as "KLING 1.6" against "Kling 1.6" behave the same in every locale.
            val normModelName = modelName.lowercase(Locale.ROOT)
            when (normModelName) {
                MODEL_NAME_VIDU_Q1.lowercase(Locale.ROOT) -> {
                    return false
                }
                MODEL_NAME_KLING_1_6.lowercase(Locale.ROOT) -> {
                    return false
                }
                MODEL_NAME_HAILUO_02.lowercase(Locale.ROOT) -> {
                    return false
                }
                else -> return (isPrompt == 1)
            }
        } else {
            return (isPrompt == 1)
        }
    }

    fun enableResolution() = resolution != null && resolution.isNotEmpty()

    fun enableSize() = size != null && size.isNotEmpty()

    fun enableStyle() = style != null && style.isNotEmpty()

    /**
     * The branches are tried in order and the first match wins. Kling and Vidu return different
     * ids for text-to-video (modelType 1) and for any other type. Names that match no branch
     * return 1, the same value as the first branch.
     */
    fun getGeneratorId(): Int {
        val modelName = modelName
        return if (modelName.contains("Pixverse 4.5", true)) {
            1
        } else if (modelName.startsWith("Kling 1.6", true)) {
            if (modelType == 1) {
                4
            } else {
                6
            }
        } else if (modelName.startsWith("Hailuo 02", true)) {
            12
        } else if (modelName.startsWith("Vidu Q1", true)) {
            if (modelType == 1) {
                11
            } else {
                10
            }
        } else if (modelName.startsWith("Veo", true)) {
            // With ignoreCase, the "Veo" prefix covers every Veo constant, including the lowercase
            // "veo 3" and "veo 3 Fast". The "sora" prefix likewise covers both Sora 2 and Sora 2
            // Pro, so both return 22.
            15
        } else if (modelName.startsWith("sora", true)) {
            22
        } else {
            1
        }
    }

    /**
     * 模型积分
     */
    fun getModelConsumeCoins(type: Int = 2, resolution: String, duration: String): Int {
        // The price is chosen by the lowercased model name, then by resolution and duration, which
        // are compared to the constants ignoring case, so "720p" matches RESOLUTION_720. type is
        // consulted only for Hailuo 02, where 1 selects the text-to-video table.
        Log.d(
            "getModelConsumeCoins",
            "getModelConsumeCoins: resolution:$resolution ,duration:$duration,modelName:$modelName"
        )
        val modelNameNorm = modelName.lowercase(Locale.ROOT)
        when (modelNameNorm) {
            MODEL_NAME_SORA_2.lowercase(Locale.ROOT) -> {
                // Sora 2 costs 100 for 720P with 10 s and 450 for 1080P with 15 s. Any other pair,
                // such as 1080P with 10 s, falls to 100.
                return if (resolution.equals(RESOLUTION_720, true) && duration.equals(DURATION_10, true)) {
                    100
                } else if (resolution.equals(RESOLUTION_1080, true) && duration.equals(DURATION_15, true)) {
                    450
                } else {
                    100
                }
            }

            MODEL_NAME_SORA_2_PRO.lowercase(Locale.ROOT) -> {
                return if (resolution.equals(RESOLUTION_1080, true) && duration.equals(DURATION_15, true)) {
                    400
                } else {
                    400
                }
            }

            MODEL_NAME_VEO_3_1.lowercase(Locale.ROOT) -> {
                return if (duration.equals(DURATION_8, true)) {
                    100
                } else {
                    100
                }
            }
            MODEL_NAME_VEO_3_1_FAST.lowercase(Locale.ROOT) -> {
                return if (duration.equals(DURATION_8, true)) {
                    80
                } else {
                    80
                }
            }

            MODEL_NAME_VEO3.lowercase(Locale.ROOT) -> {
                return if (duration.equals(DURATION_8, true)) {
                    200
                } else {
                    200
                }
            }
            MODEL_NAME_VEO_3_FAST.lowercase(Locale.ROOT) -> {
                return if (duration.equals(DURATION_8, true)) {
                    150
                } else {
                    150
                }
            }

            // Kling 1.6 ignores resolution. "10" costs 400, and "5" or any other duration costs
            // 200.
            MODEL_NAME_KLING_1_6.lowercase(Locale.ROOT) -> {
                return if (duration.equals(DURATION_5, true)) {
                    200
                } else if (duration.equals(DURATION_10, true)) {
                    400
                } else {
                    200
                }
            }

            MODEL_NAME_VIDU_Q1.lowercase(Locale.ROOT) -> {
                return if (resolution.equals(RESOLUTION_1080, true) && duration.equals(DURATION_5, true)) {
                    140
                } else {
                    140
                }
            }

            // Pixverse prices come from resolution and duration together. For example, 540P with
            // "8" costs 150 and 1080P with "5" costs 200. Any pair not listed, including 1080P
            // with "8", falls to 50.
            MODEL_NAME_PIXVERSE_4_5.lowercase(Locale.ROOT) -> {
                return if (resolution.equals(RESOLUTION_360, true) && duration.equals(DURATION_5, true)) {
                    50
                } else if (resolution.equals(RESOLUTION_360, true) && duration.equals(DURATION_8, true)) {
                    100
                } else if (resolution.equals(RESOLUTION_540, true) && duration.equals(DURATION_5, true)) {
                    80
                } else if (resolution.equals(RESOLUTION_540, true) && duration.equals(DURATION_8, true)) {
                    150
                } else if (resolution.equals(RESOLUTION_720, true) && duration.equals(DURATION_5, true)) {
                    100
                } else if (resolution.equals(RESOLUTION_720, true) && duration.equals(DURATION_8, true)) {
                    200
                } else if (resolution.equals(RESOLUTION_1080, true) && duration.equals(DURATION_5, true)) {
                    200
                } else {
                    50
                }
            }

            // Hailuo 02 text-to-video (type 1) ignores resolution: "6" costs 70 and "10" costs
            // 140. The image-to-video table also uses resolution, for example 768P with "10" costs
            // 560. Any pair not listed, such as 1080P with "10", falls to 70.
            MODEL_NAME_HAILUO_02.lowercase(Locale.ROOT) -> {
                if (type == 1) {
                    //文生视频
                    return if (duration.equals(DURATION_6, true)) {
                        70
                    } else if (duration.equals(DURATION_10, true)) {
                        140
                    } else {
                        70
                    }

                } else {
                    //图生视频
                    return if (resolution.equals(RESOLUTION_512, true) && duration.equals(DURATION_6, true)) {
                        70
                    } else if (resolution.equals(RESOLUTION_512, true) && duration.equals(DURATION_10, true)) {
                        140
                    } else if (resolution.equals(RESOLUTION_768, true) && duration.equals(DURATION_6, true)) {
                        280
                    } else if (resolution.equals(RESOLUTION_768, true) && duration.equals(DURATION_10, true)) {
                        560
                    } else if (resolution.equals(RESOLUTION_1080, true) && duration.equals(DURATION_6, true)) {
                        560
                    } else {
                        70
                    }
                }
            }

            else -> {
                // A name that matches none of the constants, even after lowercasing, costs 30.
                return 30
            }
        }
    }

    /**
     * 模型描述
     */
    fun getModelDesc(): Int {
        // The map keys are mixed case, such as "Sora 2" and "veo 3", so each key is lowercased and
        // compared in a linear scan instead of a direct map lookup.
        val modelNameNorm = modelName.lowercase(Locale.ROOT)
        val matchEntry = MODEL_DESC_MAP.entries.firstOrNull { (key, _) ->
            key.lowercase(Locale.ROOT) == modelNameNorm
        }

        return if (matchEntry != null) {
            matchEntry.value
        } else {
            // An unmatched name falls back to the Veo 3 description rather than to an empty one.
            StringRes.DESC_VEO_3
        }
    }

    /**
     * 模型启动图
     */
    fun getModelImage(name: String): Int {
        // This uses the name argument, not the modelName field. The first character is uppercased
        // so lowercase names match too. An empty name gives null and lands on DEFAULT.
        val firstLetter: Char? = name.firstOrNull()?.uppercaseChar()
        return when (firstLetter) {
            'V' -> DrawableIds.VIDU
            'K' -> DrawableIds.DEFAULT
            'H' -> DrawableIds.HAILUO
            'P' -> DrawableIds.PIXVERSE
            'S' -> DrawableIds.SORA
            else -> DrawableIds.DEFAULT
        }
    }

    /**
     * 模型示例提示词
     */
    fun getModelPromptList(): List<String> {
        // Every model gets the same shared companion list, so callers should not cast it and
        // change it.
        return DEFAULT_PROMPT_LIST
    }

    /**
     * 模型提示词限制
     */
    fun getModelPromptSizeLimit(): Int {
        // Sora 2, Sora 2 Pro and Kling 1.6 map to 2500. The other listed models, and any unmatched
        // name, get PROMPT_LIMIT_DEFAULT (2000).
        val modelNameNorm = modelName.lowercase(Locale.ROOT)
        val matchEntry = MODEL_PROMPT_LIMITS.entries.firstOrNull { (key, _) ->
            key.lowercase(Locale.ROOT) == modelNameNorm
        }
        return if (matchEntry != null) {
            matchEntry.value
        } else {
            PROMPT_LIMIT_DEFAULT
        }
    }


    /**
     * Only modelType 2 counts as image-to-video. 1, or any other value, is handled as
     * text-to-video throughout this class.
     */
    fun isPhoto2VideoModel() = modelType == 2

    /**
     * 生成参数encode
     */
    fun newRequestParamsJson(
        prompt: String? = null,
        startImage: String? = null,
        lastImage: String? = null,
        duration: String? = null,
        mode: String? = null,
        resolution: String? = null,
        creativeRelevanceValue: String? = null,
        styleName: String? = null,
        sizeValue: String? = null,
        motionRangeValue: String? = null,
        enableGenerateAudio: Boolean? = null,

        extendParams: Map<String, Any?>? = null

        ): String {
        // Each branch builds a fresh map with the model's fixed keys, then adds each optional
        // argument only if it is non-empty and, in most cases, the matching enable flag is on. The
        // map is typed Map<String, Any>, so no null value can reach the JSON.
        val modelNameNorm = modelName.lowercase(Locale.ROOT)
        when (modelNameNorm) {
            MODEL_NAME_SORA_2.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                params["watermark"] = true
                params["model"] = "sora-2"
                //prompt
                if(enablePrompt()) {
                    if(!prompt.isNullOrEmpty()) {
                        params["prompt"] = prompt
                    }
                }
                //sora2的images入参是个array
                val images = mutableListOf<String>()
                //图生视频
                if(isPhoto2VideoModel()) {
                    //模型类型是图生视频，但是startImage为空，就不传
                    //startImage
                    if(!startImage.isNullOrEmpty()) {
                        images.add(startImage)
                        params["images"] = images
                    }
                }
                //sora2时长是入参是数字
                if(enableDurations()) {
                    if(!duration.isNullOrEmpty()) {
                        // A duration that does not parse, such as "abc", falls back to 10. A
                        // numeric string outside the offered list, such as "12", is passed through
                        // unchanged.
                        val intDuration = duration.toIntOrNull() ?: 10
                        params["duration"] = intDuration
                    }
                }
                //sora2使用size进行分辨率传递   large是1080P，small是720p
                if(enableResolution()) {
                    if(!resolution.isNullOrEmpty()) {
                        // Unlike the price lookup, this comparison is case-sensitive. "1080P" maps
                        // to "large", while "1080p" and every other value map to "small".
                        val size = if(resolution == RESOLUTION_1080) {
                            "large"
                        } else if(resolution == RESOLUTION_720) {
                            "small"
                        } else {
                            "small"
                        }
                        params["size"] = size
                    }
                }
                //用orientation入参表示比例
                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        if(sizeValue == VIDEO_RATIO_16_9) {
                            params["orientation"] = "portrait"
                        } else {
                            //VIDEO_RATIO_9_16
                            params["ratio"] = "landscape"
                        }
                    }
                }

                // toMap() hands Moshi a read-only copy. The adapter for the raw Map type writes
                // the nested images list as a JSON array, and the elvis turns a null result into
                // an empty string.
                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }

            MODEL_NAME_SORA_2_PRO.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                params["watermark"] = true
                params["model"] = "sora-2-pro"
                //prompt
                if(enablePrompt()) {
                    if(!prompt.isNullOrEmpty()) {
                        params["prompt"] = prompt
                    }
                }
                //sora2的images入参是个array
                val images = mutableListOf<String>()
                //图生视频
                if(isPhoto2VideoModel()) {
                    //模型类型是图生视频，但是startImage为空，就不传
                    //startImage
                    if(!startImage.isNullOrEmpty()) {
                        images.add(startImage)
                        params["images"] = images
                    }
                }
                //sora2 pro时长是入参是数字"10", "15"
                //sora2时长是入参是数字
                if(enableDurations()) {
                    if(!duration.isNullOrEmpty()) {
                        // Sora 2 Pro uses the same rules as Sora 2, but an unparsable duration
                        // falls back to 15 instead of 10.
                        val intDuration = duration.toIntOrNull() ?: 15
                        params["duration"] = intDuration
                    }
                }
                //sora2 pro 使用size进行分辨率传递   large是1080P，small是720p
                if(enableResolution()) {
                    if(!resolution.isNullOrEmpty()) {
                        val size = if(resolution == RESOLUTION_1080) {
                            "large"
                        } else if(resolution == RESOLUTION_720) {
                            "small"
                        } else {
                            "small"
                        }
                        params["size"] = size
                    }
                }
                //sora2 pro 用orientation入参表示比例
                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        if(sizeValue == VIDEO_RATIO_16_9) {
                            params["orientation"] = "portrait"
                        } else {
                            //VIDEO_RATIO_9_16
                            params["ratio"] = "landscape"
                        }
                    }
                }

                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }

            MODEL_NAME_VEO_3_1.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                // Veo 3.1 sends only the model, the prompt and the start image. Duration,
                // resolution and size are ignored even when they are passed.
                params["model"] = "veo3.1"
                //prompt
                if(enablePrompt()) {
                    if(!prompt.isNullOrEmpty()) {
                        params["prompt"] = prompt
                    }
                }
                //图生视频
                if(isPhoto2VideoModel()) {
                    if(!startImage.isNullOrEmpty()) {
                        val images = mutableListOf<String>()
                        images.add(startImage)
                        params["images"] = images
                    }
                }

                // For text-to-video, or when startImage is empty, there is no images key at all,
                // rather than an empty array.
                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }
            MODEL_NAME_VEO_3_1_FAST.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                params["model"] = "veo3.1-fast"
                //prompt
                if(enablePrompt()) {
                    if(!prompt.isNullOrEmpty()) {
                        params["prompt"] = prompt
                    }
                }
                //图生视频
                if(isPhoto2VideoModel()) {
                    if(!startImage.isNullOrEmpty()) {
                        val images = mutableListOf<String>()
                        images.add(startImage)
                        params["images"] = images
                    }
                }

                // Veo 3.1 Fast passes the ratio through unchanged as aspect_ratio, so "16:9" is
                // sent as "16:9".
                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        params["aspect_ratio"] = sizeValue
                    }
                }

                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }


            MODEL_NAME_VEO3.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                // veo3 is the only Veo branch that always turns on enhance_prompt and
                // enable_upsample. Its other keys follow the fast variants.
                params["enhance_prompt"] = true
                params["enable_upsample"] = true
                params["model"] = "veo3"
                //prompt
                if(enablePrompt()) {
                    if(!prompt.isNullOrEmpty()) {
                        params["prompt"] = prompt
                    }
                }
                //图生视频
                if(isPhoto2VideoModel()) {
                    if(!startImage.isNullOrEmpty()) {
                        val images = mutableListOf<String>()
                        images.add(startImage)
                        params["images"] = images
                    }
                }

                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        params["aspect_ratio"] = sizeValue
                    }
                }

                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }
            MODEL_NAME_VEO_3_FAST.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                params["model"] = "veo3-fast"
                //prompt
                if(enablePrompt()) {
                    if(!prompt.isNullOrEmpty()) {
                        params["prompt"] = prompt
                    }
                }
                //图生视频
                if(isPhoto2VideoModel()) {
                    if(!startImage.isNullOrEmpty()) {
                        val images = mutableListOf<String>()
                        images.add(startImage)
                        params["images"] = images
                    }
                }

                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        params["aspect_ratio"] = sizeValue
                    }
                }

                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }

            MODEL_NAME_KLING_1_6.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                params["model_name"] = "kling-v1-6"
                //prompt
                if(!prompt.isNullOrEmpty()) {
                    params["prompt"] = prompt
                }
                //图生视频
                if(isPhoto2VideoModel()) {
                    if(!startImage.isNullOrEmpty()) {
                        params["image"] = startImage
                    }
                    // This branch never sees the enableEndFrame toggle used in validation. A
                    // caller that wants no tail frame must pass a null or empty lastImage.
                    if(enableLastImage()) {
                        if(!lastImage.isNullOrEmpty()) {
                            params["image_tail"] = lastImage
                        }
                    }
                }
                if(enableCreativeRelevance()) {
                    if(!creativeRelevanceValue.isNullOrEmpty()) {
                        // cfg_scale is sent as the string it arrived as, for example "0.5", and is
                        // not converted to a number.
                        params["cfg_scale"] = creativeRelevanceValue
                    }
                }
                //时长秒数选择  5秒  10秒
                if(enableDurations()) {
                    if(!duration.isNullOrEmpty()) {
                        // An unparsable Kling duration falls back to 5 seconds.
                        val intDuration = duration.toIntOrNull() ?: 5
                        params["duration"] = intDuration
                    }
                }
                //target image size"16:9", "9:16"
                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        params["aspect_ratio"] = sizeValue
                    }
                }
                // control mode: std
                params["mode"] = "std"

                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }

            MODEL_NAME_VIDU_Q1.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                params["model"] = "viduq1"
                //prompt
                if(!prompt.isNullOrEmpty()) {
                    params["prompt"] = prompt
                }
                //图生视频
                if(isPhoto2VideoModel()) {
                    // The list is created for every image-to-video call, but the images key is
                    // added only when startImage is non-empty.
                    val images = mutableListOf<String>()
                    if(!startImage.isNullOrEmpty()) {
                        images.add(startImage)
                        params["images"] = images
                    }
                }
                // 运动范围：值：自动、小、中、大
                if(enableMotionRange()) {
                    if(!motionRangeValue.isNullOrEmpty()) {
                        // The motion value is sent as given, for example "auto", under the key
                        // movement_amplitude.
                        params["movement_amplitude"] = motionRangeValue
                    }
                }
                //分辨率
                if(enableResolution()) {
                    if(!resolution.isNullOrEmpty()) {
                        params["resolution"] = resolution
                    }
                }
                //target image size"16:9", "9:16"
                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        params["aspect_ratio"] = sizeValue
                    }
                }
                //时长秒数选择
                if(enableDurations()) {
                    if(!duration.isNullOrEmpty()) {
                        val intDuration = duration.toIntOrNull() ?: 5
                        params["duration"] = intDuration
                    }
                }

                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }

            MODEL_NAME_PIXVERSE_4_5.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                // Pixverse always sends "auto" as the model. Resolution travels as quality and the
                // style as its name string, for example "540P" as quality.
                params["model"] = "auto"
                //prompt
                if(enablePrompt()) {
                    if(!prompt.isNullOrEmpty()) {
                        params["prompt"] = prompt
                    }
                }
                //图生视频
                if(isPhoto2VideoModel()) {
                    if(!startImage.isNullOrEmpty()) {
                        params["image"] = startImage
                    }
                    //尾帧仅 Kling、Pixverse、Hailuo 支持
                    if(enableLastImage()) {
                        if(!lastImage.isNullOrEmpty()) {
                            params["last_image"] = lastImage
                        }
                    }
                }

                //画幅比例   "16:9", "9:16"
                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        params["ratio"] = sizeValue
                    }
                }
                 //画质质量
                 if(enableResolution()) {
                    if(!resolution.isNullOrEmpty()) {
                        // The resolution string is sent unchanged, for example "540P" as quality.
                        params["quality"] = resolution
                    }
                }
                //风格
                if(enableStyle()) {
                    if(!styleName.isNullOrEmpty()) {
                        params["style"] = styleName
                    }
                }
                //时长秒数选择
                if(enableDurations()) {
                    if(!duration.isNullOrEmpty()) {
                        val intDuration = duration.toIntOrNull() ?: 5
                        params["duration"] = intDuration
                    }
                }

                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }

            MODEL_NAME_HAILUO_02.lowercase(Locale.ROOT) -> {
                val params = mutableMapOf<String, Any>()
                params["model"] = "MiniMax-Hailuo-02"
                //prompt
                if(!prompt.isNullOrEmpty()) {
                    params["prompt"] = prompt
                }
                //图生视频
                if(isPhoto2VideoModel()) {
                    if(!startImage.isNullOrEmpty()) {
                        // Hailuo sends the start image as first_frame_image. The tail frame goes
                        // under last_image, the same key Pixverse uses.
                        params["first_frame_image"] = startImage
                    }
                    //尾帧仅 Kling、Pixverse、Hailuo 支持
                    if(enableLastImage()) {
                        if(!lastImage.isNullOrEmpty()) {
                            params["last_image"] = lastImage
                        }
                    }
                }
                //画幅比例   "16:9", "9:16"
                if(enableSize()) {
                    if(!sizeValue.isNullOrEmpty()) {
                        params["ratio"] = sizeValue
                    }
                }
               //画质质量
                if(enableResolution()) {
                    if(!resolution.isNullOrEmpty()) {
                        params["resolution"] = resolution
                    }
                }
                //时长秒数选择  6秒  10秒
                if(enableDurations()) {
                    if(!duration.isNullOrEmpty()) {
                        // An unparsable Hailuo duration falls back to 6 seconds.
                        val intDuration = duration.toIntOrNull() ?: 6
                        params["duration"] = intDuration
                    }
                }
                return moshi.adapter(Map::class.java).toJson(params.toMap()) ?: ""
            }

            else -> {
                // An unrecognized model produces an empty string, not a JSON object.
                return ""
            }
        }
    }

    /**
     * 模型名称
     */
    fun getModelName(context: Context): String {
        // A name that matches a constant, ignoring case, resolves to a localized string through
        // the Context. Any other name is shown as the raw server value.
        val modelNameNorm = modelName.lowercase(Locale.ROOT)
        val name = MODEL_NAME_MAP.entries
            .firstOrNull { (key, _) -> key.lowercase(Locale.ROOT) == modelNameNorm }
            ?.value
        return if (name != null) {
            context.getString(name)
        } else {
            this.modelName
        }
    }

    /**
     * The model-name constants are the matching keys for every lookup in this class. Their case is
     * mixed, for example "veo 3" next to "Veo 3.1", which is why every lookup lowercases both
     * sides.
     */
    companion object {
        const val MODEL_NAME_SORA_2 = "Sora 2"
        const val MODEL_NAME_SORA_2_PRO = "Sora 2 Pro"
        const val MODEL_NAME_VEO_3_1 = "Veo 3.1"
        const val MODEL_NAME_VEO_3_1_FAST = "Veo 3.1 Fast"
        const val MODEL_NAME_VEO3 = "veo 3"
        const val MODEL_NAME_VEO_3_FAST = "veo 3 Fast"
        const val MODEL_NAME_KLING_1_6 = "Kling 1.6"
        const val MODEL_NAME_VIDU_Q1 = "Vidu Q1"
        const val MODEL_NAME_PIXVERSE_4_5 = "Pixverse V4.5"
        const val MODEL_NAME_HAILUO_02 = "Hailuo 02"


        //运动范围
        const val MOTION_RANGE_AUTO = "auto"
        const val MOTION_RANGE_SMALL = "small"
        const val MOTION_RANGE_MEDIUM = "medium"
        const val MOTION_RANGE_LARGE = "large"

        //时长 Duration
        const val DURATION_5 = "5"
        /**
         * Durations are kept as strings because they are compared with the server's string choices
         * and are parsed with toIntOrNull only when a request is built.
         */
        const val DURATION_6 = "6"
        const val DURATION_8 = "8"
        const val DURATION_10 = "10"
        const val DURATION_15 = "15"
        const val VIDEO_RATIO_9_16 = "9:16"
        const val VIDEO_RATIO_16_9 = "16:9"

        /**
         * The limit returned for Veo, Vidu, Pixverse, Hailuo and any unmatched name.
         */
        const val PROMPT_LIMIT_DEFAULT = 2000 //默认2000
        const val PROMPT_LIMIT_2500 = 2500


        /**
         * Resolutions use an uppercase P. The price lookup ignores case, but the Sora size mapping
         * compares them exactly.
         */
        const val RESOLUTION_360 = "360P"
        const val RESOLUTION_480 = "480P"
        const val RESOLUTION_512 = "512P"
        const val RESOLUTION_540 = "540P"
        const val RESOLUTION_720 = "720P"
        const val RESOLUTION_768 = "768P"
        const val RESOLUTION_1080 = "1080P"



        /**
         * Every model returns this same list from getModelPromptList, whatever modelName is.
         */
        val DEFAULT_PROMPT_LIST = listOf(
            "The artist paints amidst a rapidly moving crowd, her artwork clearly visible. A raw and colorful urban style.",
            "The traveler strides towards the horizon, set against a backdrop of a fast-moving desert. A classic adventure story style.",
            "A man in a suit is silhouetted against the setting sun, the cityscape blurred in the background. The twilight creates a dreamlike scene.",
            "A solitary figure in a leather jacket moves through a fast-moving crowd. A vintage film style.",

            "Joggers against blurred commuters. A race against time in a city on fast forward.",
            "City explorers above, city lights below, rivers flowing fast. A mix of vertigo and calm.",
            "Joggers through misty parks, the world around them in fast motion. Crisp morning light style.",
            "Musicians against the blur of neon, the city's hum in fast motion. Infused with vibrant urban colors.",

            "A butterfly blooms in a time-lapsed garden. Its flight leaves a trail of serenity in the bustling chaos.",
            "A stone skips across the rushing water. Capturing a moment of joy in the flowing river.",
            "An artist slows down time in the bustling city life. Focusing on the blur of activity.",
            "A flower blooms in fast motion. Its fleeting life made clear in the passing seasons.",
            "A police dog dozes in a bustling street. Serenity in perpetual motion.",
            "A lone boat in fast-flowing coastal waters. Tranquility in the ocean's movement.",
            "A close-up of dew on a leaf, the world speeding by behind it. Natural detail contrasted with haste.",
            "Wildlife thrives alongside the city's rush. A natural oasis in a fast-paced world.",

            "A figure with an umbrella in a rain-blurred world. A film noir atmosphere, the stillness within a storm.",
            "The night sky accelerates over a static landscape. The movement of celestial bodies fades into the tranquility of the earthly realm.",
            "Birds soar through drifting clouds. A ballet in the sky presented in fast motion, grounded by the birds' grace.",
            "Plants thrive on a busy street. The fast-paced urban life contrasts with their slow growth.",
            "Stray cats dart through the speeding city. A stark background, with the quiet feline as the focal point.",
            "Flowers bloom in the rapid change of seasons. Vibrant colors stand out against the shifting background.",
            "Ice crystals form on the glass, the world outside rushing by. Cold stillness meets warm blur.",
            "Ice crystals form on the glass, the world outside rushing by. Cold stillness meets warm blur.",

            "A woman in red, a stark contrast to the gray crowd, checks her watch in a fast-paced blur. Deep brown tones highlight the urgency.",
            "Snow rapidly accumulates around steadfast pine trees. Silent growth contrasts with the winter's blur.",

            "A fox weaves through the fleeting cityscape at night. Wilderness meets urban velocity.",
            "A dog on a mountain road, blurred scenery rushing past. A clear sense of adventure."
            )

        // 提示词限制长度
        private val MODEL_PROMPT_LIMITS = mapOf(
            MODEL_NAME_SORA_2 to PROMPT_LIMIT_2500,
            MODEL_NAME_SORA_2_PRO to PROMPT_LIMIT_2500,
            MODEL_NAME_VEO_3_1 to PROMPT_LIMIT_DEFAULT,
            MODEL_NAME_VEO_3_1_FAST to PROMPT_LIMIT_DEFAULT,
            MODEL_NAME_VEO3 to PROMPT_LIMIT_DEFAULT,
            MODEL_NAME_VEO_3_FAST to PROMPT_LIMIT_DEFAULT,
            MODEL_NAME_KLING_1_6 to PROMPT_LIMIT_2500,
            MODEL_NAME_VIDU_Q1 to PROMPT_LIMIT_DEFAULT,
            MODEL_NAME_PIXVERSE_4_5 to PROMPT_LIMIT_DEFAULT,
            MODEL_NAME_HAILUO_02 to PROMPT_LIMIT_DEFAULT
        )

        // 模型描述映射
        private val MODEL_DESC_MAP = mapOf(
            MODEL_NAME_SORA_2 to StringRes.DESC_SORA_2,
            MODEL_NAME_SORA_2_PRO to StringRes.DESC_SORA_2_PRO,
            MODEL_NAME_VEO_3_1 to StringRes.DESC_VEO_3_1,
            MODEL_NAME_VEO_3_1_FAST to StringRes.DESC_VEO_3_1_FAST,
            MODEL_NAME_VEO3 to StringRes.DESC_VEO_3,
            MODEL_NAME_VEO_3_FAST to StringRes.DESC_VEO_3,
            MODEL_NAME_KLING_1_6 to StringRes.DESC_KLING,
            MODEL_NAME_VIDU_Q1 to StringRes.DESC_VIDU,
            MODEL_NAME_PIXVERSE_4_5 to StringRes.DESC_PIXVERSE,
            MODEL_NAME_HAILUO_02 to StringRes.DESC_HAILUO
        )

        /**
         * Keys are the motion values, the same strings sent as movement_amplitude, so a selected
         * value can be looked up here to get its label resource.
         */
        val VIDEO_MOTION_RANGE_NAME_MAP = mapOf(
            MOTION_RANGE_AUTO to StringRes.MOTION_AUTO,
            MOTION_RANGE_SMALL to StringRes.MOTION_SMALL,
            MOTION_RANGE_MEDIUM to StringRes.MOTION_MEDIUM,
            MOTION_RANGE_LARGE to StringRes.MOTION_LARGE
        )

        // 模型名称映射
        private val MODEL_NAME_MAP = mapOf(
            MODEL_NAME_SORA_2 to StringRes.MODEL_SORA_2,
            MODEL_NAME_SORA_2_PRO to StringRes.MODEL_SORA_2_PRO,
            MODEL_NAME_VEO_3_1 to StringRes.MODEL_VEO_3_1,
            MODEL_NAME_VEO_3_1_FAST to StringRes.MODEL_VEO_3_1_FAST,
            MODEL_NAME_VEO3 to StringRes.MODEL_VEO_3,
            MODEL_NAME_VEO_3_FAST to StringRes.MODEL_VEO_3_FAST,
            MODEL_NAME_KLING_1_6 to StringRes.MODEL_KLING,
            MODEL_NAME_VIDU_Q1 to StringRes.MODEL_VIDU,
            MODEL_NAME_PIXVERSE_4_5 to StringRes.MODEL_PIXVERSE,
            MODEL_NAME_HAILUO_02 to StringRes.MODEL_HAILUO
        )
    }
}
