/*
 * Exposes app settings, counters and first-run flags as mutable properties, each backed by a
 * PrefDelegates delegate on the AppPreferences base with the default given in its call. Readers
 * and writers just get or set a property, and clearPrefs empties the whole underlying store at
 * once.
 */
package app.prefs

class AppPrefs : AppPreferences() {
    var test by PrefDelegates.nullableStringPref()

    var startCreateRoleCount by PrefDelegates.intPref(0)

    var startCreateVideoCount by PrefDelegates.intPref(0)

    var startCreateStoryCount by PrefDelegates.intPref(0)

    var exportVideoCount by PrefDelegates.intPref(0)

    // 一般视频比例
    var screen by PrefDelegates.stringPref("3:4")

    /**
     * Defaults to true like the other first* flags, so it reads true until some code assigns
     * false.
     */
    var firstChangeLang by PrefDelegates.booleanPref(true)

    var voiceLangString by PrefDelegates.stringPref("")
    var voiceLangId by PrefDelegates.stringPref("")
    var cacheVoiceLangId by PrefDelegates.stringPref("")
    /**
     * Unlike the empty-string defaults around it, this cached id starts at -1.
     */
    var cacheVoiceId by PrefDelegates.intPref(-1)
    var cacheGender by PrefDelegates.stringPref("")
    var cacheAge by PrefDelegates.stringPref("")

    var editAdCount by PrefDelegates.intPref(0)

    var adWatchCount by PrefDelegates.intPref(0)

    var firstMakerGuide by PrefDelegates.booleanPref(true)

    var firstHomeGuide by PrefDelegates.booleanPref(true)

    var firstMakerBack by PrefDelegates.booleanPref(true)

    var testImage by PrefDelegates.booleanPref(false)

    var sampleVideoName by PrefDelegates.stringPref("")

    var payTestType by PrefDelegates.stringPref("")

    // 视频制式
    var videoDuration by PrefDelegates.intPref(0)

    // 角色一致性开关
    var useConsistency by PrefDelegates.booleanPref(true)

    // 动态视频开关
    var useDynamic by PrefDelegates.booleanPref(false)

    // 创建视频中，Vlog角色相关
    var useVlogConsistency by PrefDelegates.booleanPref(false)

    // 缓存 BGMInfo
    var mBGMInfo by PrefDelegates.mapPref<Map<*, *>>(mutableMapOf<Any?, Any?>())

    var characterStyle by PrefDelegates.stringPref("")

    var vlogCharacterStyle by PrefDelegates.stringPref("")

    var isFirstUploadCharacter by PrefDelegates.booleanPref(true)

    var cacheFontFile by PrefDelegates.stringPref("")

    // 顺序粘贴小说模式,缓存 Style
    var editPasteStoryStyle by PrefDelegates.stringPref("")

    // AI创作小说模式,缓存 Style
    var editAiCreateStyle by PrefDelegates.stringPref("")

    // 角色免费数量
    var characterFreeCount by PrefDelegates.intPref(1)

    // Vlog视频比例
    var vLogScreen by PrefDelegates.stringPref("9:16")

    var vlogUserEffectAudio by PrefDelegates.booleanPref(true)

    /**
     * Calls clear() on the full sharedPreferences of the base class, so every key in that store
     * goes, not only the ones declared here; any Throwable is caught and dropped, leaving callers
     * no sign of failure.
     */
    fun clearPrefs() =
        try {
            sharedPreferences.edit()
                .run {
                    clear()
                    // apply() commits the cleared editor asynchronously instead of blocking the
                    // caller like commit().
                    apply()
                }
        } catch (e: Throwable) {
        }

    /** Spinner positions of the voice categories last chosen in the voice filter ("0,2"; "" none saved). */
    var cateSelection by PrefDelegates.stringPref("")

    /** Spinner positions of the voice styles last chosen in the voice filter ("" none saved). */
    var styleSelection by PrefDelegates.stringPref("")
}
