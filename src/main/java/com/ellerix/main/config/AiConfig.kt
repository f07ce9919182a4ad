package com.ellerix.main.config

import app.media.Logger
import app.prefs.AppPrefs
import com.ellerix.main.utils.runInBackground
import com.ellerix.main.utils.tryRun
import app.audio.UserInfoStore
import app.imageloader.getIntByKeys
import app.imageloader.getStringByKeys
import app.media.ApiClient
import app.media.AppConfig
import app.media.LocaleHelper
import app.media2.AssetReader
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.ellerix.main.App
import com.ellerix.main.bean.AiMakerConfig
import com.ellerix.main.bean.FirebaseFunctionSwitchBean
import com.ellerix.main.bean.ImageDefaultConfigModel
import com.ellerix.main.bean.InspirationDataList
import com.ellerix.main.bean.LogSwitchModel
import com.ellerix.main.bean.RatingStarModel
import com.ellerix.main.bean.SampleVideo
import com.ellerix.main.bean.StoryCaseModel
import com.ellerix.main.bean.VideoScreenMappingFontSizeModel
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.bean.VideoStyleModels
import com.ellerix.main.model.OnTrial
import com.ellerix.main.utils.gson
import kotlin.random.Random
import org.koin.java.KoinJavaComponent

object AiConfig {
    /**
     * A JSON object text with a version, a "keys" block of per-service settings (one entry also
     * carrying ext_params with steps) and a "net_nodes" block mapping each node name to a list of
     * endpoint URLs; nothing in this object parses it.
     */
    val defaultConfig = "{\"version\":\"1.0\",\"readme\":\"\",\"keys\":{\"voxbox_tts\":{\"key\":\"YOUR_VOXBOX_TTS_KEY\"},\"openai_chat\":{\"key\":\"YOUR_OPENAI_API_KEY\"},\"moyin_tts\":{\"appkey\":\"YOUR_MOYIN_APP_KEY\",\"secret\":\"YOUR_MOYIN_SECRET\"},\"aliyun_tts\":{\"AccessKeyId\":\"YOUR_ALIYUN_ACCESS_KEY_ID\",\"AppKey\":\"YOUR_ALIYUN_APP_KEY\",\"Secret\":\"YOUR_ALIYUN_SECRET\"},\"baidu_fanyi\":{\"Appid\":\"YOUR_BAIDU_APP_ID\",\"Key\":\"YOUR_BAIDU_KEY\"},\"ai_art_generator\":{\"ext_params\":{\"steps\":20}}},\"net_nodes\":{\"sdapi_models\":[\"https://api.example/sdapi/v1/sd-models\"],\"sdapi_model\":[\"https://api.example/sdapi/v1/sd-model\"],\"sdapi_text2img\":[\"https://api.example/sdapi/v1/txt2img\"],\"chat_question\":[\"https://api.openai.com/v1/completions\",\"https://passport.example/api/v1/completions\"]}}"
    var aiMakerConfig: AiMakerConfig? = null

    /** Which chat / sdapi node of the AiMakerConfig lists to use; -1 keeps AiMakerConfig's fallback. */
    var chatIndex: Int = -1
    var sdapiIndex: Int = -1

    /** The video styles last read from the remote config. */
    val cachedStyles: MutableList<VideoStyleModel> = mutableListOf()
    var cachedVersionA: Int = -1
    var cachedVersionB: Int = -1

    /**
     * The call takes effect only while a config is already held: then cfg, even null, replaces it
     * and its fastjson serialization is handed to UserInfoStore.setAiConfig. While aiMakerConfig
     * is still null the call does nothing and persists nothing.
     */
    fun updateAiMakerConfig(cfg: AiMakerConfig?) {
        if (aiMakerConfig != null) {
            aiMakerConfig = cfg
            val configJson = JSON.toJSONString(cfg)
            UserInfoStore.setAiConfig(configJson)
        }
    }


    /**
     * Collects the "useABTest" string array from the "coin_limit" remote config, re-reading and
     * re-parsing it on every access. A missing array or unparsable config ends in the catch and
     * yields an empty list. A non-string element ends the loop there, keeping the codes added
     * before it.
     */
    val useAbTests: List<Any>
        get() {
            val resultList = mutableListOf<Any>()
            try {
                val config = App.app.remoteConfig("coin_limit")
                Logger.log("config = $config")
                val jsonObject = JSON.parseObject(config)
                // fastjson returns null for a missing key, so the loop below throws and the catch
                // turns that into an empty result.
                val codeArray = jsonObject.getJSONArray("useABTest")
                for (code in codeArray) {
                    resultList.add(code as String)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return resultList
        }

    /**
     * Picks the story prompt template for langId from the "aiStoryPrompt" remote config, or the
     * "default" entry when langId is absent. A template is accepted only if it holds all four
     * placeholders ${style}, ${lang}, ${count} and ${context}. When a language entry exists but
     * lacks one, "default" is not tried; the built-in text below is returned instead.
     */
    fun getAiStoryPrompt(langId: String): String {
        try {
            val config = App.app.remoteConfig("aiStoryPrompt")
            Logger.log("config = $config")
            val json = JSON.parseObject(config)
            if (json.containsKey(langId)) {
                val root = json.getJSONObject(langId)
                val prompt = root.getString("prompt")
                // Example: a remote prompt "Write a ${style} story in ${lang}: ${context}" has no
                // ${count}, so it is rejected and the method returns the built-in template.
                if (prompt.contains("\${style}") && prompt.contains("\${lang}") && prompt.contains(
                        "\${count}"
                    ) && prompt.contains("\${context}")
                ) {
                    return prompt
                }
            } else {
                val root = json.getJSONObject("default")
                val prompt = root.getString("prompt")
                if (prompt.contains("\${style}") && prompt.contains("\${lang}") && prompt.contains(
                        "\${count}"
                    ) && prompt.contains("\${context}")
                ) {
                    return prompt
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // The placeholders are escaped so they stay literal ${...} text in the returned string for
        // the caller to substitute.
        return "Write a \${style} style story based on the following. Please use \${lang} output. The number of output characters cannot exceed \${count}.:\\n\${context}:"
    }


    /**
     * Reads the "DV_Audio" block of "coin_limit". Only when its "enable" flag is true does it
     * return the "code" entries followed by the "type" entries in one list; otherwise, or on a
     * parse failure, the list is empty. isAudioLimitNeeded reads this list.
     */
    val dvAudioCodes: List<Any>
        get() {
            val resultList = mutableListOf<Any>()
            try {
                val config = App.app.remoteConfig("coin_limit")
                Logger.log("config = $config")
                // A missing "DV_Audio" block makes this null and the next call throws, which the
                // catch turns into an empty list.
                val jsonObject = JSON.parseObject(config).getJSONObject("DV_Audio")
                if (jsonObject.getBooleanValue("enable")) {
                    Logger.log("parseObject.getBooleanValue(\"enable\") = true")
                    val codeArray: JSONArray = jsonObject.getJSONArray("code")
                    for (code in codeArray) {
                        resultList.add(code as String)
                    }
                    // If "type" is missing, the codes already added stay in the result, because
                    // the throw happens only when the null array is iterated.
                    val typeArray: JSONArray = jsonObject.getJSONArray("type")
                    for (type in typeArray) {
                        resultList.add(type as String)
                    }
                }

            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return resultList
        }

    /**
     * Parses the "buy_test" remote config into a BuyTest through gson. Every failure path gives
     * the same BuyTest(50, 50, 50, 50): empty config, a gson exception, a null gson result, or any
     * other exception.
     */
    val buyTest: BuyTest
        get() {
            return try {
                val config = Logger.log(App.app.remoteConfig("buy_test"))
                if (config.isNullOrEmpty()) {
                    return BuyTest(50, 50, 50, 50)
                }
                // The anonymous TypeToken subclass carries the full type to gson at runtime.
                val listType = object : TypeToken<BuyTest>() {}.type
                (try {
                    gson.fromJson<BuyTest>(config, listType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }) ?: BuyTest(50, 50, 50, 50)
            } catch (e: Exception) {
                e.printStackTrace()
                BuyTest(50, 50, 50, 50)
            }
        }


    /**
     * Holds the category ids last loaded by loadSampleCategories; sampleCategories returns the
     * built-in six while it is empty.
     */
    private val cachedCategories = java.util.ArrayList<String>()
    /**
     * Looks up key in the "videoCharMaxs" object of "coin_limit". The result is null when the key
     * is absent, and also when the object is missing or the config cannot be parsed, since those
     * throw into the catch.
     */
    fun getVideoCharMax(key: String?): Int? {
        try {
            val config = App.app.remoteConfig("coin_limit")
            Logger.log("config = $config")
            val jsonObject = JSON.parseObject(config)
            return jsonObject.getJSONObject("videoCharMaxs").getInteger(key)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }


    /**
     * Replaced by cacheInspirationDataList; getInspirationData returns it only once it is
     * non-empty.
     */
    var inspirationDataList: InspirationDataList = InspirationDataList()

    var configOverride: String = ""
    /**
     * Builds a new JSON string on each call describing a title item with white font, a black
     * border and a shadow. Callers can edit the result without affecting later calls.
     */
    fun titleTemplate(): String {
        return "{\n" +
                "    \"type\": \"title\",\n" +
                "    \"subTypePreset\": \"colorfulText/Border\",\n" +
                "    \"template\": \"DefaultNoEffect\",\n" +
                "    \"start\": 0,\n" +
                "    \"duration\": 50000000,\n" +
                "    \"opacity\": 1,\n" +
                "    \"text\": \"Border\",\n" +
                "    \"effect\": {\n" +
                "        \"name\": \"PathNoEffect\"\n" +
                "    },\n" +
                "    \"font\": {\n" +
                "        \"name\": null,\n" +
                "        \"color\": \"#FFFFFF\",\n" +
                "        \"style\": 0,\n" +
                "        \"alignment\": \"left\",\n" +
                "        \"size\": 0.17,\n" +
                "        \"fontface\": true\n" +
                "    },\n" +
                "    \"border\":  {\n" +
                "            \"color\": \"#000000\",\n" +
                "            \"width\": 2.5,\n" +
                "            \"on\": true\n" +
                "        },\n" +
                "    \"shadow\": {\n" +
                "        \"on\": true,\n" +
                "        \"blur\": 0.52,\n" +
                "        \"color\": \"#ff000000\",\n" +
                "        \"distance\": 1.3,\n" +
                "        \"fill\": false\n" +
                "    }\n" +
                "}"
    }

    /** The function switches ("function_switch"), as most callers name them. */
    val config: FirebaseFunctionSwitchBean get() = getFirebaseFunctionSwitch()

    /**
     * Caches the parsed "function_switch" bean on App. The first call parses the remote config and
     * stores the result, or a fresh bean when parsing yields null. Later calls return the stored
     * bean, so remote changes are not seen until App's copy is replaced. Parse exceptions are not
     * caught here and reach the caller.
     */
    fun getFirebaseFunctionSwitch(): FirebaseFunctionSwitchBean {
        val app = App.app
        if (app.getFirebaseFunctionSwitch() != null) {
            return app.getFirebaseFunctionSwitch()!!
        }
        val config = app.remoteConfig("function_switch")
        Logger.log("config = $config")
        val parseObject = JSON.parseObject(config, FirebaseFunctionSwitchBean::class.java)
        // Storing a non-null bean here is what lets the early return above serve every later call.
        app.setFirebaseFunctionSwitch(parseObject ?: FirebaseFunctionSwitchBean())
        return app.getFirebaseFunctionSwitch() ?: FirebaseFunctionSwitchBean()
    }


    /**
     * Returns the entry for id from the "imageDefaultConfigs" remote object.
     * AppConfig.imageDefaults[id] is used only when something throws, for example when id is
     * absent and getJSONObject returns null.
     */
    fun getImageDefaultConfig(id: String): ImageDefaultConfigModel? {
        try {
            val config = App.app.remoteConfig("imageDefaultConfigs")
            Logger.log("config = $config")
            val jsonObject = JSON.parseObject(config)
            val idConfig = jsonObject.getJSONObject(id)
            return idConfig.toJavaObject(ImageDefaultConfigModel::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return AppConfig.imageDefaults[id]
    }

    /**
     * Parses the "switchReportLog" remote config. On any exception the result is a LogSwitchModel
     * with all three flags true.
     */
    fun getLogSwitch(): LogSwitchModel {
        try {
            val config = App.app.remoteConfig("switchReportLog")
            Logger.logWithTag("config = $config", "config")
            return JSON.parseObject(config, LogSwitchModel::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return LogSwitchModel(true, true, true)
    }


    /**
     * Reads five product ids from the "skuMain" object of "coin_limit". The SkuMain constructor
     * takes them in a different order from the reads: Coin_100, Week, Year, WeekPlus, NewWeek. A
     * missing block or parse failure gives null; a missing single key gives a null field.
     */
    val skuMain: SkuMain?
        get() {
            try {
                val jsonObject = JSON.parseObject(App.app.remoteConfig("coin_limit"))
                    .getJSONObject("skuMain")
                val Year = jsonObject.getString("Year")
                val Week = jsonObject.getString("Week")
                val Coin_100 = jsonObject.getString("Coin_100")
                val WeekPlus = jsonObject.getString("WeekPlus")
                val NewWeek = jsonObject.getString("NewWeek")
                return SkuMain(Coin_100, Week, Year, WeekPlus, NewWeek)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return null
        }

    /**
     * Reads the integers under "A", "B" and "C" of the "onTrial" remote config through
     * getIntByKeys. Any exception gives OnTrial(0, 0, 100).
     */
    val onTrial: OnTrial
        get() {
            try {
                val config = App.app.remoteConfig("onTrial")
                Logger.log("config = $config")
                val parseObject = JSON.parseObject(config)
                val numA = parseObject.getIntByKeys(arrayOf("A"))
                val numB = parseObject.getIntByKeys(arrayOf("B"))
                val numC = parseObject.getIntByKeys(arrayOf("C"))
                return OnTrial(numA, numB, numC)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return OnTrial(0, 0, 100)
        }

    /**
     * Assigns the user to pay-test group "A" or "B" once and stores the result in AppPrefs. Every
     * later call returns the stored value without reading remote config.
     */
    val buyTestGroup: String
        get() {
            // AppPrefs is resolved from Koin on every access.
            val prefs = KoinJavaComponent.get<AppPrefs>(AppPrefs::class.java)
            if (prefs.payTestType.isNotEmpty()) return prefs.payTestType
            var value = "A"
            try {
                val config = App.app.remoteConfig("debug_1027_buy_test")
                // A null config is passed on as the text "null", so the lines below fail into the
                // catch rather than splitting by a remote value.
                val parseObject = JSON.parseObject(Logger.log(config ?: "null"))
                val number = parseObject.getInteger("A")
                // nextInt(100) is in 0..99, so "A" holds the percentage put in group A. Example: A
                // = 30 and a roll of 42 gives "B"; a roll of 12 gives "A". A missing "A" fails to
                // unbox and lands in the catch.
                val nextInt = Random.nextInt(100)
                value = if (nextInt >= number) "B" else "A"
            } catch (e: Exception) {
                e.printStackTrace()
                // Without a remote split, assign the group evenly at random
                value = if (Random.nextInt(100) < 50) "A" else "B"
            }
            // Both the remote split and the random split in the catch are saved, so the group
            // stays fixed for later calls.
            prefs.payTestType = value
            return value
        }

    /**
     * True only when "programCreateVideo" has a "switchProgram" value whose text is "true",
     * ignoring case. A missing key, any other text, or a parse failure gives false.
     */
    val programCreateVideo: Boolean
        get() {
            try {
                val config = App.app.remoteConfig("programCreateVideo")
                Logger.log("config = $config")
                val jsonObject = JSON.parseObject(config)
                if (jsonObject.containsKey("switchProgram")) {
                    // String.toBoolean gives false for anything but "true" in any case, for
                    // example "1" or "yes".
                    return jsonObject.getString("switchProgram")!!.toBoolean()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return false
        }

    /**
     * When the function switch's isFirstOpenShowRate is off, the result is always 1. Otherwise it
     * is the integer stored under the user's email in the "rating_show" remote object. An empty
     * config gives 0. A user missing from the object also gives 0, because the null Integer fails
     * to unbox to Int and the catch returns 0.
     */
    fun getRatingShowCount(): Int {
        // This call is outside the try, so a parse failure in the function switch reaches the
        // caller.
        if (!AiConfig.getFirebaseFunctionSwitch().isFirstOpenShowRate) {
            return 1
        }
        return try {
            val userKey = UserInfoStore.getEmail()
            val config = App.app.remoteConfig("rating_show")
            val ratingShowConfig = Logger.logWithTag(config, "getRatingShow")
            if (ratingShowConfig.isNullOrEmpty()) {
                return 0
            }
            val parseObject = JSON.parseObject(ratingShowConfig)
            parseObject.getInteger(userKey)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }


    /**
     * Builds the rating texts for lang, or for the user's language when lang is null, from the
     * "rating_star_string" remote array, each element mapping language codes to text. The first
     * four texts found are the positive set and the next four the negative set. The negative list
     * fills the first three RatingStarModel slots and the positive list the last two. Fewer than
     * eight texts makes subList throw, and the catch rebuilds from ratingStarTextsJson.
     */
    fun getRatingStarModel(lang: String? = null): RatingStarModel {
        try {
            val stringList = ArrayList<String>()
            val storeJson = Logger.log(App.app.remoteConfig("rating_star_string"))
            val jsonArray = JSON.parseArray(storeJson)
            jsonArray?.forEach { entry ->
                val json = entry as JSONObject
                // Entries without the mapped code are skipped, so later texts move forward. One
                // missing translation shifts a negative text into the positive range or leaves
                // fewer than eight.
                val key = AppConfig.languageCodes[lang ?: UserInfoStore.getLanguage()]
                if (json.containsKey(key)) stringList.add(json.getString(key))
            }
            Logger.log("data = $stringList")
            // Example: with the bundled texts and "en", nice is "Fun and innovative" through "Fast
            // creation speed" and notNice is "Video does not meet expectations" through "The
            // dubbing is incorrect".
            val nice = stringList.subList(0, 4)
            val notNice = stringList.subList(4, 8)
            return RatingStarModel(notNice, notNice, notNice, nice, nice)
        } catch (e: Exception) {
            e.printStackTrace()
            val stringList = ArrayList<String>()
            // The same language mapping and 4/4 split applied to the bundled eight-entry table.
            val storeJson = ratingStarTextsJson
            val jsonArray = JSON.parseArray(storeJson)
            jsonArray?.forEach { entry ->
                val json = entry as JSONObject
                val key = AppConfig.languageCodes[lang ?: UserInfoStore.getLanguage()]
                if (json.containsKey(key)) stringList.add(json.getString(key))
            }
            val nice = stringList.subList(0, 4)
            val notNice = stringList.subList(4, 8)
            return RatingStarModel(notNice, notNice, notNice, nice, nice)
        }
    }

    /**
     * Returns a new list of "1" to "6" whenever no categories have been loaded. Otherwise it
     * returns the shared cachedCategories list itself.
     */
    val sampleCategories: List<String>
        get() {
            if (cachedCategories.isEmpty()) return mutableListOf("1", "2", "3", "4", "5", "6")
            return cachedCategories
        }

    /**
     * When nothing has been cached yet, parses the bundled asset on each call and returns it
     * without storing it in inspirationDataList. Only cacheInspirationDataList fills the cache.
     */
    fun getInspirationData(): InspirationDataList {
        if (inspirationDataList.isEmpty()) {
            val json = readAssetText("config/HomepageSampleVideo.json")
            val data: InspirationDataList? = try {
                val listType = object : TypeToken<InspirationDataList>() {}.type
                gson.fromJson<InspirationDataList>(json, listType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A parse failure leaves data null, so this surfaces as a NullPointerException to the
            // caller.
            return data!!
        }
        return inspirationDataList
    }

    /**
     * Parses the "InspirationVideo" remote array into SampleVideo items. If reading, parsing or
     * adding throws, the six built-in samples below are returned instead.
     */
    fun getInspirationVideos(): MutableList<SampleVideo> {
        val videos = ArrayList<SampleVideo>()
        try {
            val config = App.app.remoteConfig("InspirationVideo")
            Logger.log("config = $config")
            val parseArray = JSON.parseArray(config, SampleVideo::class.java)
            // Added only after a whole successful parse, so remote and built-in items never mix.
            videos.addAll(parseArray)
        } catch (t: Throwable) {
            t.printStackTrace()
            // The fallback samples are added on the calling path, so the list returned below
            // already holds them.
            run {
                // Six built-in samples, all in English with 9:16 screens. Only the first three
                // carry "isAvdVideo": true.
                val parseArray = JSON.parseArray(
                    """
[
    {
        "name": "Magical Journey",
        "img": "https://cdn.example/android/jpg/preview21.webp",
        "video": "https://cdn.example/android/mp4/video21.mp4",
        "gif": "https://cdn.example/android/gif/image21.webp",
        "videoTimeFormat": "00:00:23",
        "videoStyle": "japanese_comics",
        "bgm": "Pure_Music",
        "fontSize": 20,
        "audioStyle": "andy",
        "language": "en",
        "isAvdVideo": true,
        "audioSpeed": 1,
        "videoScreen": "9:16"
    },
    {
        "name": "Cat Chef",
        "img": "https://cdn.example/android/jpg/preview22.webp",
        "video": "https://cdn.example/android/mp4/video22.mp4",
        "gif": "https://cdn.example/android/gif/image22.webp",
        "videoTimeFormat": "00:00:28",
        "videoStyle": "modern_style",
        "bgm": "Sunnyand_Warm",
        "fontSize": 20,
        "audioStyle": "andy",
        "language": "en",
        "isAvdVideo": true,
        "audioSpeed": 1,
        "videoScreen": "9:16"
    },
    {
        "name": "Brave Bunny",
        "img": "https://cdn.example/android/jpg/preview23.webp",
        "video": "https://cdn.example/android/mp4/video23.mp4",
        "gif": "https://cdn.example/android/gif/image23.webp",
        "videoTimeFormat": "00:00:33",
        "videoStyle": "pixar_style",
        "bgm": "Pure_Music",
        "fontSize": 20,
        "audioStyle": "andy",
        "isAvdVideo": true,
        "language": "en",
        "audioSpeed": 1,
        "videoScreen": "9:16"
    },
    {
        "name": "Chasing Magic",
        "img": "https://cdn.example/android/jpg/preview24.webp",
        "video": "https://cdn.example/android/mp4/video24.mp4",
        "gif": "https://cdn.example/android/gif/image24.webp",
        "videoTimeFormat": "00:01:04",
        "videoStyle": "japanese_comics",
        "bgm": "Pure_Music",
        "fontSize": 20,
        "audioStyle": "andy",
        "language": "en",
        "audioSpeed": 1,
        "videoScreen": "9:16"
    },
    {
        "name": "Perfect Avocado",
        "img": "https://cdn.example/android/jpg/preview25.webp",
        "video": "https://cdn.example/android/mp4/video25.mp4",
        "gif": "https://cdn.example/android/gif/image25.webp",
        "videoTimeFormat": "00:00:19",
        "videoStyle": "modern_style",
        "bgm": "Sunnyand_Warm",
        "fontSize": 18,
        "audioStyle": "eva",
        "language": "en",
        "audioSpeed": 1,
        "videoScreen": "9:16"
    },
    {
        "name": "Silent House",
        "img": "https://cdn.example/android/jpg/preview26.webp",
        "video": "https://cdn.example/android/mp4/video26.mp4",
        "gif": "https://cdn.example/android/gif/image26.webp",
        "videoTimeFormat": "00:00:27",
        "videoStyle": "mystery_thriller",
        "bgm": "Mysterious_Suspense",
        "fontSize": 20,
        "audioStyle": "donna",
        "language": "en",
        "audioSpeed": 1,
        "videoScreen": "9:16"
    }
]
    """, SampleVideo::class.java
                )
                videos.addAll(parseArray)
            }
        }
        return videos
    }

    /**
     * Parses the "screenFontSize" remote array into screen-to-font-size items and returns an empty
     * list on failure.
     */
    fun getScreenFontSizes(): List<VideoScreenMappingFontSizeModel> {
        val resultList = mutableListOf<VideoScreenMappingFontSizeModel>()
        try {
            val config = App.app.remoteConfig("screenFontSize")
            Logger.log("config = $config")
            val array = JSON.parseArray(config, VideoScreenMappingFontSizeModel::class.java)
            for (item in array) {
                // A null element throws here, so the items before it stay in the returned list and
                // the rest are dropped.
                resultList.add(item!!)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return resultList
    }

    /**
     * Builds one story case per entry of the bundled story_inspiration.json in the current
     * language. Entries with no text for that language are still added, with their context set to
     * the empty-string fallback.
     */
    fun getStoryCases(): MutableList<StoryCaseModel.StoryCase> {
        val listData = mutableListOf<StoryCaseModel.StoryCase>()
        try {
            Logger.log("loadStoryCase start")
            val json = readAssetText("config/story_inspiration.json")
            // fillStoryCases appends in place, so a throw partway through leaves some cases
            // already in listData.
            fillStoryCases(json, listData)
            Logger.log("loadStoryCase listData = ${listData.size}")
        } catch (e: Exception) {
            e.printStackTrace()

            // On failure the partial entries are dropped and the asset is read again through
            // AssetReader before this method returns.
            tryRun {
                listData.clear()
                val json = AssetReader.readAsset("config/story_inspiration.json")
                fillStoryCases(json!!, listData)
            }
        }

        return listData
    }

    /**
     * Returns the "video_style" remote config parsed as VideoStyleModels, or null for an empty
     * config or a parse failure. It does not touch cachedStyles.
     */
    fun getVideoStyles(): List<Any?>? {
        return try {
            val config = Logger.logWithTag(App.app.remoteConfig("video_style"), "video_style")
            if (config.isNullOrEmpty()) return null
            JSON.parseObject(config, VideoStyleModels::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns "watchAdMaxCount" from the "ad_config" remote config. An empty config, a parse
     * failure or a missing key gives 0; the missing key reaches 0 because the null Integer fails
     * to unbox.
     */
    fun getWatchAdMaxCount(): Int {
        return try {
            val config = Logger.log(App.app.remoteConfig("ad_config"))
            if (config.isNullOrEmpty()) return 0
            val parseObject = JSON.parseObject(config)
            parseObject.getInteger("watchAdMaxCount")
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Decides whether the audio limit applies to this user from the dvAudioCodes list. An empty
     * list, which includes the disabled and failed-parse cases, means the limit applies.
     */
    fun isAudioLimitNeeded(): Boolean {
        val audioLimits: List<Any> = dvAudioCodes
        if (audioLimits.isEmpty()) return true
        val contains = audioLimits.contains(UserInfoStore.getUserPayType())
        val contains1 = audioLimits.contains(UserInfoStore.getEmail())
        tryRun {
            Logger.log("isUseConfig = $contains,contains = $contains1,isShowLimitAudio = ${!contains1 || contains}")
            Logger.log("audioLimit = $audioLimits")
            Logger.log("audioLimit = ${UserInfoStore.getUserPayType()}")
            Logger.log("audioLimit = ${UserInfoStore.getEmail()}")
        }
        // The limit is lifted only when both the pay type and the email are in the list. Example:
        // the list holds the pay type but not the email, so contains1 is false and the result is
        // true.
        return !(contains1 && contains)
    }

    // Loads the comma-separated sample video categories; falls back to the default set on failure
    suspend fun loadSampleCategories(): List<String> {
        // Each successful load replaces the contents of cachedCategories.
        try {
            // If this throws, cachedCategories has not been cleared yet, so the previous
            // categories remain.
            val config = Lac.getConfig(LacKey.HOME_SAMPLE_VIDEO_CATEGORY)
            cachedCategories.clear()
            // Empty pieces are dropped. Example: "a,,b," yields ["a", "b"]. An empty config
            // empties the cache, and sampleCategories then reports the default six.
            for (item in config.split(",")) {
                if (item.isNotEmpty()) {
                    cachedCategories.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure returns a new default list, not the cache, so sampleCategories still
            // returns whatever was cached before.
            return mutableListOf("1", "2", "3", "4", "5", "6")
        }
        // The shared cache list itself is returned, so later loads change what the caller holds.
        return cachedCategories
    }

    // Fetches the sample video list remotely, falling back to the bundled asset
    suspend fun cacheInspirationDataList(): InspirationDataList {
        // An empty LinkedHashMap is passed as the second argument to ApiClient.shared.getString
        // for the sample-list request.
        try {
            val json = ApiClient.shared.getString(
                "https://static.example/android/sample/HomepageSampleVideo.json",
                LinkedHashMap<String, String>()
            )
            // Assigned before logging, so a successful fetch updates the cache that
            // getInspirationData returns.
            inspirationDataList = gson.fromJson(json, InspirationDataList::class.java)
            Logger.log("cacheInspirationDataList config = ${inspirationDataList.size}")
        } catch (e: Exception) {
            e.printStackTrace()
            // This bundled-asset parse is not guarded, so a failure here reaches the caller and
            // leaves inspirationDataList unchanged.
            val json = readAssetText("config/HomepageSampleVideo.json")
            inspirationDataList = gson.fromJson(json, InspirationDataList::class.java)
        }
        return inspirationDataList
    }

    private val DEFAULT_SLOT_COUNT = 8

    /**
     * Eight entries, each giving one text in thirteen language codes. The first four are positive
     * and the last four negative, matching the 0..4 and 4..8 split in getRatingStarModel.
     */
    private val ratingStarTextsJson =
        "[\n" +
                "  {\n" +
                "    \"en\": \"Fun and innovative\",\n" +
                "    \"zh\": \"有趣有新意\",\n" +
                "    \"zh-TW\": \"有趣有創意\",\n" +
                "    \"zh-HK\": \"有趣有創意\",\n" +
                "    \"fr\": \"Amusant et innovant\",\n" +
                "    \"de\": \"Unterhaltsam und innovativ\",\n" +
                "    \"hi\": \"मजेदार और अभिनव\",\n" +
                "    \"id\": \"Menyenangkan dan inovatif\",\n" +
                "    \"ja\": \"面白くて革新的\",\n" +
                "    \"ko\": \"재미있고 새로운 내용\",\n" +
                "    \"pt\": \"Divertido e inovador\",\n" +
                "    \"es\": \"Divertido e innovador\",\n" +
                "    \"ms\": \"Seronok dan inovatif\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"en\": \"Video meets my needs\",\n" +
                "    \"zh\": \"视频符合我的需求\",\n" +
                "    \"zh-TW\": \"影片符合我的需求\",\n" +
                "    \"zh-HK\": \"影片符合我的需求\",\n" +
                "    \"fr\": \"La vidéo répond à mes besoins\",\n" +
                "    \"de\": \"Video erfüllt meine Bedürfnisse\",\n" +
                "    \"hi\": \"वीडियो मेरी ज़रूरतों को पूरा करता है\",\n" +
                "    \"id\": \"Video memenuhi kebutuhan saya\",\n" +
                "    \"ja\": \"作成した動画は私のニーズを満たす\",\n" +
                "    \"ko\": \"영상이 제 취향에 맞다\",\n" +
                "    \"pt\": \"O vídeo satisfaz as minhas necessidades\",\n" +
                "    \"es\": \"El vídeo satisface mis necesidades\",\n" +
                "    \"ms\": \"Video memenuhi keperluan saya\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"en\": \"Reasonable prices\",\n" +
                "    \"zh\": \"价格合理\",\n" +
                "    \"zh-TW\": \"價格合理\",\n" +
                "    \"zh-HK\": \"價格合理\",\n" +
                "    \"fr\": \"Prix raisonnables\",\n" +
                "    \"de\": \"Angemessene Preise\",\n" +
                "    \"hi\": \"उचित मूल्य\",\n" +
                "    \"id\": \" Harga yang masuk akal\",\n" +
                "    \"ja\": \"値段が手頃\",\n" +
                "    \"ko\": \"적정 가격\",\n" +
                "    \"pt\": \"Preços razoáveis\",\n" +
                "    \"es\": \"Precios razonables\",\n" +
                "    \"ms\": \"Harga berpatutan\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"en\": \"Fast creation speed\",\n" +
                "    \"zh\": \"创作速度快\",\n" +
                "    \"zh-TW\": \"創作速度快\",\n" +
                "    \"zh-HK\": \"創作速度快\",\n" +
                "    \"fr\": \"Rapidité de création\",\n" +
                "    \"de\": \"Schnelle Erstellungsgeschwindigkeit\",\n" +
                "    \"hi\": \"तेज़ निर्माण गति\",\n" +
                "    \"id\": \"Kecepatan pembuatan cepat\",\n" +
                "    \"ja\": \"作成速度が速い\",\n" +
                "    \"ko\": \"창작의 속도\",\n" +
                "    \"pt\": \"Velocidade de criação rápida\",\n" +
                "    \"es\": \"Rapidez de creación\",\n" +
                "    \"ms\": \"Kelajuan penciptaan pantas\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"en\": \"Video does not meet expectations\",\n" +
                "    \"zh\": \"视频效果不符合预期\",\n" +
                "    \"zh-TW\": \"影片效果不符合預期\",\n" +
                "    \"zh-HK\": \"影片效果不符合預期\",\n" +
                "    \"fr\": \"La vidéo ne répond pas aux attentes\",\n" +
                "    \"de\": \"Das Video entspricht nicht den Erwartungen\",\n" +
                "    \"hi\": \"वीडियो अपेक्षाओं को पूरा नहीं करता\",\n" +
                "    \"id\": \"Video tidak memenuhi harapan\",\n" +
                "    \"ja\": \"動画の効果が期待どおりではない\",\n" +
                "    \"ko\": \"동영상 효과가 좋지 않다\",\n" +
                "    \"pt\": \"O vídeo não corresponde às expectativas\",\n" +
                "    \"es\": \"El vídeo no cumple mis expectativas\",\n" +
                "    \"ms\": \"Video tidak memenuhi jangkaan\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"en\": \"Slow video generation\",\n" +
                "    \"zh\": \"视频生成速度慢\",\n" +
                "    \"zh-TW\": \"影片生成速度慢\",\n" +
                "    \"zh-HK\": \"影片生成速度慢\",\n" +
                "    \"fr\": \"Génération lente de la vidéo\",\n" +
                "    \"de\": \"Langsame Videoerstellung\",\n" +
                "    \"hi\": \"धीमी गति से वीडियो निर्माण\",\n" +
                "    \"id\": \"Pembuatan video lambat\",\n" +
                "    \"ja\": \"動画生成が遅い\",\n" +
                "    \"ko\": \"동영상 생성 속도가 느리다\",\n" +
                "    \"pt\": \"Criação de vídeo lenta\",\n" +
                "    \"es\": \"Generación de vídeo lenta\",\n" +
                "    \"ms\": \"Penjanaan video perlahan\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"en\": \"Product was expensive\",\n" +
                "    \"zh\": \"产品价格昂贵\",\n" +
                "    \"zh-TW\": \"產品價格昂貴\",\n" +
                "    \"zh-HK\": \"產品價格昂貴\",\n" +
                "    \"fr\": \"Produit cher\",\n" +
                "    \"de\": \"Das Produkt war teuer\",\n" +
                "    \"hi\": \"उत्पाद महंगा था\",\n" +
                "    \"id\": \"Harga produk mahal\",\n" +
                "    \"ja\": \"高価\",\n" +
                "    \"ko\": \"가격이 비싸다\",\n" +
                "    \"pt\": \"O produto era caro\",\n" +
                "    \"es\": \"Producto caro\",\n" +
                "    \"ms\": \"Produk itu mahal\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"en\": \"The dubbing is incorrect\",\n" +
                "    \"zh\": \"配音不正确\",\n" +
                "    \"zh-TW\": \"配音不正確\",\n" +
                "    \"zh-HK\": \"配音不正確\",\n" +
                "    \"fr\": \"Le doublage est incorrect\",\n" +
                "    \"de\": \"Die Synchronisation ist fehlerhaft\",\n" +
                "    \"hi\": \"डबिंग गलत है\",\n" +
                "    \"id\": \"Pengisian suara salah\",\n" +
                "    \"ja\": \"ダビングが間違っている\",\n" +
                "    \"ko\": \"더빙이 잘못되었습니다\",\n" +
                "    \"pt\": \"A dublagem está incorreta\",\n" +
                "    \"es\": \"El doblaje es incorrecto\",\n" +
                "    \"ms\": \"Dubbing tidak betul\"\n" +
                "  }\n" +
                "]"

    /**
     * Appends one StoryCase per element of the JSON array in json, setting its context from the
     * current language. A null parse result fails at jsonArray!!, and a non-object element fails
     * at the cast.
     */
    fun fillStoryCases(json: String, listData: MutableList<StoryCaseModel.StoryCase>) {
        val jsonArray = JSON.parseArray(json)
        val lang = LocaleHelper.currentLanguage()
        for (item in jsonArray!!) {
            val obj = item as JSONObject
            val case = StoryCaseModel.StoryCase()
            // For "zh", the language tag decides which key is used. Example: tag "zh-HK" reads the
            // "zh-HK" key, while "zh-CN" reads "zh".
            if (lang == "zh") {
                // Traditional Chinese regions use their own entries
                val tag = LocaleHelper.currentLanguageTag()
                Logger.log("语言>>： $tag")
                case.context = if (tag == "zh-TW" || tag == "zh-HK") {
                    obj.getStringByKeys(arrayOf(tag), "")
                } else {
                    obj.getStringByKeys(arrayOf(lang), "")
                }
            } else {
                case.context = obj.getStringByKeys(arrayOf(lang), "")
            }
            Logger.log("语言>>： $lang")
            listData.add(case)
        }
    }

    /**
     * Reads the whole asset at path as UTF-8 text, which is Kotlin's default for bufferedReader.
     * use closes the stream even when reading throws. A missing asset throws to the caller.
     */
    fun readAssetText(path: String): String {
        return App.app.assets.open(path).use { stream ->
            stream.bufferedReader().readText()
        }
    }

    /** Country codes (remote config "country_list", a JSON array) that put a user in voice group B. */
    fun getCountryList(): List<String> {
        // A null or empty config, or one that fails to parse, gives an empty list, so no country
        // selects group B.
        return try {
            val config = App.app.remoteConfig("country_list")
            if (config.isNullOrEmpty()) emptyList() else JSON.parseArray(config, String::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /** The voice id used until the user picks one: the same default as UserInfoStore.getVoiceId. */
    fun defaultVoiceId(): String = "1"

    /** The server configuration the remote config chooses (remote config "config_name"). */
    val configName: String
        get() = App.app.remoteConfig("config_name") ?: ""

    /** The account token the creation requests carry (set by the main screen). */
    var token: String = ""
    /** Below this many coins a "B" pay-type user sees the home gift (watch an ad for coins) button. */
    fun getGiftThreshold(): Int = 5
}
