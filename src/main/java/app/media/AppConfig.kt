/*
 * Holds app-wide settings and fixed lookup tables in one Kotlin object. These cover folder paths
 * in the app's private storage and in a shared download folder, runtime flags, and catalogs of
 * languages, voices, story styles, image prompts and video sizes. Each path comes as a pair: a
 * *Dir function rebuilds the string from App.instance.context on every call, while the matching
 * get*Path function returns a copy computed once on first use. All properties are initialised
 * together the first time any member of AppConfig is touched, so App.instance and its context must
 * be ready before that.
 */
package app.media

import android.os.Environment
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.StringRes
import com.ellerix.main.App
import com.ellerix.main.bean.DubbersInfoModel
import com.ellerix.main.bean.ImageDefaultConfigModel
import com.ellerix.main.bean.StyleModel
import com.ellerix.main.bean.Txt2AudioRequest
import com.ellerix.main.bean.VideoScreenMappingFontSizeModel
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.model.CharConfig
import com.ellerix.main.model.LanguageModel

/**
 * As a Kotlin object, its property initialisers run in declaration order on first access. That run
 * calls getString for every entry in styles and reads external storage for downloadDir. Touching
 * AppConfig before App.instance is set fails during that first access.
 */
object AppConfig {
    fun videoDir(): String {
        // Only builds the string and does not create the folder. For a filesDir of
        // "/data/user/0/pkg/files" it returns "/data/user/0/pkg/files/video/", ending in "/" so
        // callers can append a file name directly.
        return "${App.instance.context.filesDir.absolutePath}/video/"
    }

    /**
     * Returns the value cached by auditionPathLazy. After the first call, later calls return the
     * same string without touching the context again.
     */
    fun getAuditionPath(): String {
        return auditionPathLazy.value
    }

    /**
     * Builds the same string that getAuditionPath caches, but recomputes it on each call.
     */
    fun auditionDir(): String {
        return "${App.instance.context.filesDir.absolutePath}/audition/"
    }

    /** The app's cache folder, ending with "/". */
    fun cacheDir(): String {
        return "${App.instance.context.cacheDir.absolutePath}/"
    }

    fun bgmDir(): String {
        return "${App.instance.context.filesDir.absolutePath}/bgm/"
    }

    /**
     * Cached counterpart of bgmDir. The first call fixes the value for the rest of the process.
     */
    fun getBgmPath(): String {
        return bgmPathLazy.value
    }

    /** Where finished videos are written. */
    fun getOutputDir(): String {
        // Returns the cached result of videoDir, so it is a folder inside filesDir and ends with
        // "/".
        return videoPathLazy.value
    }

    /**
     * Unlike every other path here, the workspace path has no trailing "/", so callers must add
     * their own separator before a file name.
     */
    fun getWorkspacePath(): String {
        return workspacePathLazy.value
    }

    /**
     * Lives under cacheDir rather than filesDir, so the system may clear its contents. Private, so
     * outside code reaches it only through getWorkspacePath.
     */
    private fun workspaceDir(): String {
        return "${App.instance.context.cacheDir.absolutePath}/WorkSpace"
    }

    /**
     * Only builds the path; whether the folder or any font in it exists is not checked here.
     */
    fun fontDir(): String {
        return "${App.instance.context.filesDir.absolutePath}/font/"
    }

    /**
     * Returns the value cached by fontPathLazy on its first read.
     */
    fun getFontPath(): String {
        return fontPathLazy.value
    }


    /**
     * Each of these default lazy delegates is synchronized: its block runs once, on the first
     * value read, and every later read returns that stored string. The block only calls the
     * matching *Dir function, so both forms of a path agree as long as the context's folders do
     * not change.
     */
    private val fontPathLazy = lazy {
        fontDir()
    }
    private val bgmPathLazy = lazy {
        bgmDir()
    }
    private val videoPathLazy = lazy {
        videoDir()
    }
    private val auditionPathLazy = lazy {
        auditionDir()
    }
    private val workspacePathLazy = lazy {
        workspaceDir()
    }

    @JvmField
    var localeTag: String = LocaleHelper.currentLanguageTag()

    /**
     * Both flags are plain in-memory variables that reset to these defaults on each process start.
     */
    var isEnabled = true

    var isDebug = false

    /**
     * Built once at initialisation by joining the external storage root, the standard Downloads
     * folder name and "noviAi". On a typical device that gives
     * "/storage/emulated/0/Download/noviAi". Like workspaceDir, it has no trailing "/".
     */
    val downloadDir: String =
        Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/noviAi"

    /** Where the device's generated uid is kept (in the shared download folder, so it outlives a reinstall). */
    val uidDirPath: String
        get() = downloadDir


    /**
     * Each entry pairs a language code and display name with a voice name that also appears as a
     * voice in dubbers, for example "masha" for Ксения and "indah" for Suryana. Rows fall into
     * three groups that share the same CharConfig values and final number: the Latin and Cyrillic
     * languages, Japanese and Korean, and the Chinese variants. Both "ko" and "kor", and both
     * "zh-TW" and "zh-tw", are listed, so a search by either spelling finds a row.
     */
    val languages: ArrayList<LanguageModel> = arrayListOf(
        LanguageModel("en", "English", "zhimiao_emo", CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("in", "Indonesia", "indah", CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("ru", "Русский", "masha",  CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("it", "Italiano", "perla",  CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("de", "Deutsch", "hanna",  CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("es", "Español", "camila",  CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("fr", "Français", "clara",  CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("fil", "Filipino", "tala",  CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("ms", "Melayu", "farah",  CharConfig(200, 500, 1000), CharConfig(200, 400, 300), 2000),
        LanguageModel("ja", "日本語", "tomoka", CharConfig(150, 400, 800), CharConfig(100, 200, 300), 1000),
        LanguageModel("kor", "한국어", "Kyong", CharConfig(150, 400, 800), CharConfig(100, 200, 300), 1000),
        LanguageModel("ko", "한국어", "Kyong", CharConfig(150, 400, 800), CharConfig(100, 200, 300), 1000),

        LanguageModel("zh-HK", "繁体中文", "kelly",  CharConfig(100, 300, 500),CharConfig(100, 200, 300), 500),
        LanguageModel("zh-TW", "繁体中文", "qingqing",  CharConfig(100, 300, 500),CharConfig(100, 200, 300), 500),
        LanguageModel("zh-tw", "繁体中文", "qingqing",  CharConfig(100, 300, 500),CharConfig(100, 200, 300), 500),
        LanguageModel("zh", "简体中文", "zhimiao_emo",  CharConfig(100, 300, 500),CharConfig(100, 200, 300), 500),
        LanguageModel("yue", "简体中文", "zhimiao_emo",  CharConfig(100, 300, 500),CharConfig(100, 200, 300), 500)
    )

    /**
     * Starts empty, and nothing in this object puts entries into it, so lookups return null until
     * other code fills it.
     */
    val languageMap: HashMap<String, LanguageModel> = HashMap()

    /** The video styles offered, filled by VideoStyleInitializer. */
    val videoStyles: MutableList<VideoStyleModel> = mutableListOf()

    /**
     * The first field of each entry comes from string resources at initialisation, so titles stay
     * in the language active at that moment. The second field is a fixed English label that does
     * not change with locale. Every entry uses ResourceIds.STYLE_DEFAULT as its image.
     */
    val styles: ArrayList<StyleModel> = arrayListOf(
        StyleModel(App.instance.context.getString(StringRes.STYLE_FANTASY), "Fantasy", ResourceIds.STYLE_DEFAULT),
        StyleModel(App.instance.context.getString(StringRes.STYLE_STORY), "Story foe kid", ResourceIds.STYLE_DEFAULT),
        StyleModel(App.instance.context.getString(StringRes.STYLE_SCI_FI), "Sci - fi", ResourceIds.STYLE_DEFAULT),
        StyleModel(App.instance.context.getString(StringRes.STYLE_THRILLER), "Thriller", ResourceIds.STYLE_DEFAULT),
        StyleModel(App.instance.context.getString(StringRes.STYLE_ROMANTIC), "Romantic", ResourceIds.STYLE_DEFAULT),
        StyleModel(App.instance.context.getString(StringRes.STYLE_ADVENTURE), "Adventure", ResourceIds.STYLE_DEFAULT),
        StyleModel(App.instance.context.getString(StringRes.STYLE_MYTHOLOGY), "Mythology", ResourceIds.STYLE_DEFAULT)
    )
    /**
     * Starts empty and typed as Any; this object never adds to it.
     */
    val extraList: ArrayList<Any> = arrayListOf()

    /**
     * Each entry holds a display name, an avatar and its background, a voice name, and a
     * Txt2AudioRequest. Only Andy and Toby carry a non-empty template, an SSML speak element with
     * two %s slots: the first sits inside the speak tag for extra attributes, the second inside
     * the emotion element for the text. All other entries pass "" and differ mainly in the third
     * number of the request.
     */
    val dubbers: ArrayList<DubbersInfoModel> = arrayListOf(
        //female
        DubbersInfoModel(
            "Andy", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "zhimiao_emo",
            Txt2AudioRequest(
                100, 0, -60, "<speak voice=\"zhimiao_emo\" %s>\n" +
                        "    <emotion category=\"story\" intensity=\"1.15\">%s</emotion>\n" +
                        "</speak>"
            )
        ),
        DubbersInfoModel("Elva", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "Eva", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Grace", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "donna", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Cara", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "annie", Txt2AudioRequest(100, 0, 0, "")),

        //male
        DubbersInfoModel("Bowen", DrawableIds.AVATAR_MALE, DrawableIds.AVATAR_MALE_BG, "andy", Txt2AudioRequest(100, 0, -20, "")),
        DubbersInfoModel("Andre", DrawableIds.AVATAR_MALE, DrawableIds.AVATAR_MALE_BG, "luca", Txt2AudioRequest(100, 0, -20, "")),
        DubbersInfoModel("Dave", DrawableIds.AVATAR_MALE, DrawableIds.AVATAR_MALE_BG, "eric", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Frank", DrawableIds.AVATAR_MALE, DrawableIds.AVATAR_MALE_BG, "william", Txt2AudioRequest(100, 0, -20, "")),
        DubbersInfoModel("ゆき", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "tomoka",Txt2AudioRequest(100, 0, -40, "")),
        DubbersInfoModel("れん", DrawableIds.AVATAR_MALE, DrawableIds.AVATAR_MALE_BG, "tomoya",Txt2AudioRequest(100, 0, -60, "")),
        DubbersInfoModel("소은", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "Kyong",Txt2AudioRequest(100, 0, 0, "")),

        //child
        DubbersInfoModel(
            "Toby", DrawableIds.AVATAR_CHILD, DrawableIds.AVATAR_CHILD_BG, "zhibei_emo", Txt2AudioRequest(
                100, 0, 10, "<speak voice=\"zhibei_emo\" %s>\n" +
                        "    <emotion category=\"story\" intensity=\"1\">%s</emotion>\n" +
                        "</speak>"
            )
        ),

        DubbersInfoModel("甜文知画", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "zhimi_emo", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("爽文小米", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "zhiyan_emo", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("解说欣欣", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "zhitian_emo", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("解说老王", DrawableIds.AVATAR_MALE, DrawableIds.AVATAR_MALE_BG, "ailun", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("激情小飞", DrawableIds.AVATAR_MALE, DrawableIds.AVATAR_MALE_BG, "aifei", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Suryana", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "indah",Txt2AudioRequest(100, 0,-60, "")),
        DubbersInfoModel("Ксения", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "masha",Txt2AudioRequest(100, 0, 50, "")),
        DubbersInfoModel("Pandya", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "perla",Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Leonie", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "hanna",Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Tiva", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "camila",Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Alma", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "clara",Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Maria", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "tala",Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("Cruz", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "farah",Txt2AudioRequest(100, 0, 0, "")),

        DubbersInfoModel("磁性小刚", DrawableIds.AVATAR_MALE, DrawableIds.AVATAR_MALE_BG, "zhifeng_emo", Txt2AudioRequest(100, 0, 0, "")),

        DubbersInfoModel("qingqing", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "qingqing", Txt2AudioRequest(100, 0, 0, "")),
        DubbersInfoModel("kelly", DrawableIds.AVATAR_FEMALE, DrawableIds.AVATAR_FEMALE_BG, "kelly", Txt2AudioRequest(100, 0, 0, "")),
    )

    /**
     * Keyed by the same string that each model takes as its first argument, so a new entry needs
     * both to match. The second string lists traits to avoid, and the third lists style terms and
     * ends with ", " so more text can follow directly. The last string is a model name, and four
     * keys share "cheeseDaddys_35".
     */
    val imageDefaults: HashMap<String,ImageDefaultConfigModel> = hashMapOf(
        "JapaneseComics" to ImageDefaultConfigModel(
            "JapaneseComics",
            "lowres, ((bad anatomy)), ((bad hands)), text, missing finger, extra digits, fewer digits, blurry, ((mutated hands and fingers)), (poorly drawn face)+, ((mutation)), ((deformed face)), (ugly)+, ((bad proportions)), ((extra limbs)), extra face, (double head)+, (extra head)+, ((extra feet)), monster, logo, cropped, worst quality, low quality, normal quality, jpeg, humpbacked, long body, long neck, ((jpeg artifacts))",
            "(Anime style)+, Hayao Miyazaki, high-definition lossless, 8k, manga style,masterpiece, best quality, ultra-detailed, illustration, ",
        "pastelMixStylizedAnime_pastelMixPrunedFP16"
        ), // Japanese cartoon style
        "MysteryThriller" to ImageDefaultConfigModel(
            "MysteryThriller",
            "cloned face, blind, bad eyes, bad anatomy, bad quality, worst quality, low quality, lowres, poorly drawn, blur, blurry, gaussian, oversaturated, (watermark, signature, text font, username, error, logo, words, letters, digits, autograph, trademark, name)+",
            "(In the style of Mystery thriller)+, film analog photography, In the style of Occult, high-definition and lossless, 8k, ",
            "inkpunkDiffusion_v2"
        ), // Mystery/thriller
        "ChildrenIllustrations" to ImageDefaultConfigModel(
            "ChildrenIllustrations",
            "disfigured, kitsch, ugly, oversaturated, grain, low-res, Deformed, blurry, bad anatomy, disfigured, poorly drawn face, mutation, mutated, extra limb, ugly, poorly drawn hands, missing limb, blurry, floating limbs, disconnected limbs, malformed hands, blur, out of focus, long neck, long body, ugly, disgusting, poorly drawn, mutilated, , mangled, old, , text, lowres, bad anatomy, bad hands, text, error, missing fingers, extra digit, fewer digits, cropped, worst quality, low quality, normal quality, jpeg artifacts, signature, watermark, username, blurry, jpg",
            "Children's illustration style, childpaint, children's picture book, high-definition and lossless, 8k, (masterpiece)+, (best quality)+, HD, very cute, ",
            "kurzgesagtish_v1"
        ), // Children's illustration style
        "HollywoodStyle" to ImageDefaultConfigModel(
            "HollywoodStyle",
            "Asian, painting, illustration, 3d, poor composition, (bad hands)+, bad anatomy, bad body, (bad face)+, bad teeth, bad arms, bad legs, deformities, worst quality, low quality, medium quality, deleted, lowres, watermark, signature, text, error, logo, words, letters, digits, autograph, trademark, ",
            "(Hollywood style)+, realistic, photorealism, sharp, cinematography, film light style, film grain, masterpiece, best quality, high quality, movie, high detail, ",
            "cheeseDaddys_35"
        ), // Hollywood Style
        "ModernStyle" to ImageDefaultConfigModel(
            "ModernStyle",
            "anime, cartoon, (bad anatomy)+, worst quality, deformed, low quality, medium quality, mutation, 3D render, (bad eyes)+, ((bad face)), (watermark, signature, text font, username, error, logo, words, letters, digits, autograph, trademark, name)+",
            "Modern Style, (realistic style)+, TV series, Urban+, cinematic photo analog style, 4k, masterpiece, (film grain)+, best quality, high quality, extremely detailed, movie, high detail, ",
            "cheeseDaddys_35"
        ), // Modern style
        "AncientStyle" to ImageDefaultConfigModel(
            "AncientStyle",
            "deformed, (bad anatomy)+, mutation+, ugly, extra limb, missing limb, (bad face)+, bad eyes, worst quality, low quality, medium quality, deleted, lowres, comic, (watermarks)+, ",
            "(pixar style)+, (3D)+, masterpiece, high quality, high detail, fantasy, Professional, high definition, HDR, UHD, 4K, 3d render, intricate, ",
            "cheeseDaddys_35"
        ), // Ancient Style
        "InkLandscape" to ImageDefaultConfigModel(
            "InkLandscape",
            "lowres, (bad anatomy)+, (bad hands)+, text, missing finger, extra digits, fewer digits, blurry, (mutated hands and fingers)+, (poorly drawn face)+, (mutation)+, (deformed face)+, (ugly)+, (bad proportions)+, (extra limbs)+, extra face, (extra head)+, (extra feet)+, monster, logo, cropped, worst quality, low quality, normal quality, jpeg, humpbacked, long body, long neck, (jpeg artifacts)+",
            "(baroque style)+, ornate, gold, European people, aristocrat, masterpiece, high quality, high detail, Dramatic lighting, cinematic lighting, Professional, Vivid Colors, ",
            "cheeseDaddys_35"
        ), // Ink-style landscape
    )


    /**
     * Starts empty; this object never adds entries, so it only holds what other code puts in.
     */
    val extraScreenSizes: ArrayList<VideoScreenMappingFontSizeModel> = arrayListOf()

    /**
     * Each entry gives a ratio label, a width and height matching that ratio, and three numbers
     * that never decrease within an entry. For example, "16:9" has 1280 by 720, and 1280/720
     * reduces to 16/9. "9:16" swaps those two, and "1:1" uses 1280 for both.
     */
    val screenSizes = mutableListOf(
        VideoScreenMappingFontSizeModel("4:3", 1280, 960, 18, 20, 22),
        VideoScreenMappingFontSizeModel("16:9", 1280, 720, 18, 20, 22),
        VideoScreenMappingFontSizeModel("3:4", 960, 1280, 16, 18, 20),
        VideoScreenMappingFontSizeModel("1:1", 1280, 1280, 18, 20, 22),
        VideoScreenMappingFontSizeModel("9:16",720,  1280,14, 16, 22)
    )

    //系统原本的语种键值对
    val languageNames = mapOf(
        "en" to "English",
        "in" to "Bahasa Indonesia",
        "ms" to "Bahasa Melayu",
        "ja" to "日本語",
        "ko" to "한국어",
        "es" to "Español",
        "ru" to "Русский",
        "de" to "Deutsch",
        "fr" to "Français",
        "fil" to "Filipino",
        "it" to "Italiano",
        "pt" to "Português",
        "th" to "ไทย",
        "ar" to "العربية",
        "nl" to "Nederlands",
        "no" to "Norsk",
        "sv" to "Svenska",
        "ta" to "தமிழ்",
        "pl" to "Polski",
        "yue" to "繁体中文",
        "zh" to "简体中文",
        "zh-TW" to "繁体中文",
        "zh-HK" to "繁体中文",
        "af" to "Afrikaans",
        "jw" to "Basa Jawa",
        "ca" to "Català",
        "cs" to "Čeština",
        "cy" to "Cymraeg",
        "da" to "Dansk",
        "et" to "eesti keel",
        "ga" to "Gaeilge",
        "is" to "Íslenska",
        "sw" to "Kiswahili",
        "lv" to "Latviešu",
        "lt" to "lietuvių",
        "hu" to "Magyar",
        "ro" to "Română",
        "sk" to "Slovenčina",
        "sl" to "Slovenščina",
        "fi" to "Suomi",
        "vi" to "Tiếng Việt",
        "tr" to "Türkçe",
        "el" to "Ελληνικά",
        "bg" to "Български",
        "sr" to "Српски",
        "uk" to "Українська",
        "hi" to "हिन्दी",
        "am" to "Amharic",
        "hy" to "Armenian",
        "az" to "Azərbaycan",
        "su" to "Basa Sunda",
        "bs" to "Bosanski",
        "eu" to "euskara",
        "ka" to "Georgian",
        "zu" to "IsiZulu",
        "mt" to "Malti",
        "uz" to "O'zbek",
        "pa" to "Punjabi",
        "so" to "Soomaali",
        "mk" to "Македонски",
        "ar" to "العربية",
        "bn" to "বাংলা",
    )
    //系统原本的展示的语种键值对
    val languageCodes = mapOf(
        "English" to "en",
        "Bahasa Indonesia" to "in",
        "Bahasa Melayu" to "ms",
        "日本語" to "ja",
        "한국어" to "ko",
        "Español" to "es",
        "Русский" to "ru",
        "Deutsch" to "de",
        "Français" to "fr",
        "Filipino" to "fil",
        "Italiano" to "it",
        "Português" to "pt",
        "ไทย" to "th",
        "العربية" to "ar",
        "Nederlands" to "nl",
        "Norsk" to "no",
        "Svenska" to "sv",
        "தமிழ்" to "ta",
        "Polski" to "pl",
        "廣東話" to "yue",
        "普通话" to "zh",
        "國語" to "zh",
        "Afrikaans" to "af",
        "Basa Jawa" to "jw",
        "Català" to "ca",
        "Čeština" to "cs",
        "Cymraeg" to "cy",
        "Dansk" to "da",
        "eesti keel" to "et",
        "Gaeilge" to "ga",
        "Íslenska" to "is",
        "Kiswahili" to "sw",
        "Latviešu" to "lv",
        "lietuvių" to "lt",
        "Magyar" to "hu",
        "Română" to "ro",
        "Slovenčina" to "sk",
        "Slovenščina" to "sl",
        "Suomi" to "fi",
        "Tiếng Việt" to "vi",
        "Türkçe" to "tr",
        "Ελληνικά" to "el",
        "Български" to "bg",
        "Српски" to "sr",
        "Українська" to "uk",
        "हिन्दी" to "hi",
        "Amharic" to "am",
        "Armenian" to "hy",
        "Azərbaycan" to "az",
        "Basa Sunda" to "su",
        "Bosanski" to "bs",
        "euskara" to "eu",
        "Georgian" to "ka",
        "IsiZulu" to "zu",
        "Malti" to "mt",
        "O'zbek" to "uz",
        "Punjabi" to "pa",
        "Soomaali" to "so",
        "Македонски" to "mk",
        "Arabic" to "ar",
        "বাংলা" to "bn",
    )
    /**
     * A shorter display-name-to-code list, kept in the listed order because mapOf keeps insertion
     * order. Its names differ from languageCodes in places. Here Malay is "Melayu" rather than
     * "Bahasa Melayu", and "简体中文" and "繁体中文" map to "zh" and "zh-TW", while languageCodes uses
     * "普通话" and "國語". A name from one map therefore may not be a key in the other.
     */
    val supportedLanguages = mapOf(
        "English" to "en",
        "Bahasa Indonesia" to "in",
        "日本語" to "ja",
        "한국어" to "ko",
        "Español" to "es",
        "Deutsch" to "de",
        "Français" to "fr",
        "Português" to "pt",
        "简体中文" to "zh",
        "繁体中文" to "zh-TW",
        "हिन्दी" to "hi",
        "Melayu" to "ms",
        "Tiếng Việt" to "vi",
        "العربية" to "ar",
        "বাংলা" to "bn"
    )
    @JvmField
    val maxCount = 8

    /** Whether the account registered on this start counts as logged in automatically. */
    private var autoLogin = false

    /**
     * autoLogin is a plain private variable, so it starts false on every process start and is
     * never saved. This getter and setAutoLogin are the only way other code reads or changes it.
     */
    fun isAutoLogin(): Boolean = autoLogin

    /**
     * Overwrites the flag with no checks; the last caller wins, and the value is lost when the
     * process ends.
     */
    fun setAutoLogin(value: Boolean) {
        autoLogin = value
    }
}
