/*
 * Holds one inspiration template: cover, video, music, screen and style strings, a dynamic flag,
 * per-language names and prompts, and category tags. writeToParcel and Creator.createFromParcel
 * share a fixed field order, and the CREATOR field lets Android rebuild the object from a Parcel.
 * getName and getPrompt choose a localized entry from the default Locale.
 */
package com.ellerix.main.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.LinkedHashMap
import java.util.Locale

@Keep
data class InspirationData(
    val staticCover: String,
    val dynamicCover: String,
    val video: String,
    val bgm: String,
    val bgm_android: String,
    val videoScreen: String,
    val videoStyle: String,
    val dynamic: Boolean,
    val multiLanguageName: Map<String, String>,
    val multiLanguagePrompt: Map<String, String>,
    val categoryTag: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order is the format createFromParcel reads back; any field added, dropped or moved
     * must change there too, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(staticCover)
        dest.writeString(dynamicCover)
        dest.writeString(video)
        dest.writeString(bgm)
        dest.writeString(bgm_android)
        dest.writeString(videoScreen)
        dest.writeString(videoStyle)
        // Written as 1 or 0; the reader takes any nonzero int as true.
        dest.writeInt(if (dynamic) 1 else 0)
        
        // 写入多语言名称
        dest.writeInt(multiLanguageName.size)
        // Each map goes out as its size, then key and value strings in iteration order, e.g.
        // {en=Sun, fr=Soleil} becomes 2, en, Sun, fr, Soleil.
        multiLanguageName.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        
        // 写入多语言提示词
        dest.writeInt(multiLanguagePrompt.size)
        multiLanguagePrompt.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        
        // 写入分类标签
        dest.writeStringList(categoryTag)
    }

    class Creator : Parcelable.Creator<InspirationData> {
        // Map entries are stored as read, null keys or values included
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InspirationData {
            // Each !! throws NullPointerException if that string slot was written as null.
            val staticCover = parcel.readString()!!
            val dynamicCover = parcel.readString()!!
            val video = parcel.readString()!!
            val bgm = parcel.readString()!!
            val bgm_android = parcel.readString()!!
            val videoScreen = parcel.readString()!!
            val videoStyle = parcel.readString()!!
            val dynamic = parcel.readInt() != 0
            
            // 读取多语言名称
            val nameSize = parcel.readInt()
            val multiLanguageName = LinkedHashMap<String?, String?>(nameSize)
            // A count of zero skips the loop and gives an empty map; LinkedHashMap keeps the
            // written pair order.
            repeat(nameSize) {
                val key = parcel.readString()
                val value = parcel.readString()
                multiLanguageName[key] = value
            }
            
            // 读取多语言提示词
            val promptSize = parcel.readInt()
            val multiLanguagePrompt = LinkedHashMap<String?, String?>(promptSize)
            repeat(promptSize) {
                val key = parcel.readString()
                val value = parcel.readString()
                multiLanguagePrompt[key] = value
            }
            
            // 读取分类标签
            val categoryTag = parcel.createStringArrayList()!!
            
            return InspirationData(
                staticCover = staticCover,
                dynamicCover = dynamicCover,
                video = video,
                bgm = bgm,
                bgm_android = bgm_android,
                videoScreen = videoScreen,
                videoStyle = videoStyle,
                dynamic = dynamic,
                multiLanguageName = multiLanguageName as Map<String, String>,
                multiLanguagePrompt = multiLanguagePrompt as Map<String, String>,
                categoryTag = categoryTag
            )
        }

        override fun newArray(size: Int): Array<InspirationData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InspirationData> = Creator()
    }

    /**
     * 根据当前系统语言获取对应的名称
     * @return 对应语言的名称
     */
    fun getName(): String {
        // The locale is read on each call, so a later change to the default changes the result.
        val currentLocale = Locale.getDefault()
        val languageCode = currentLocale.language
        val countryCode = currentLocale.country
        
        // 1. 优先尝试匹配完整的语言代码和地区代码
        val fullLocaleCode = when {
            // E.g. zh-CN looks up zh-Hans and zh-TW looks up zh-Hant; zh-HK, fr-FR and other
            // locales use only the language code, such as zh or fr.
            languageCode == "zh" && countryCode == "CN" -> "zh-Hans"
            languageCode == "zh" && countryCode == "TW" -> "zh-Hant"
            else -> languageCode
        }
        
        // 2. 尝试从多语言Map中获取对应的名称
        val localizedName = multiLanguageName.get(fullLocaleCode)
        
        // 3. 返回本地化名称，如果没有找到则返回英文名称或空字符串
        return localizedName ?: multiLanguageName.get("en") ?: ""
    }

    /**
     * 根据当前系统语言获取对应的提示词
     * @return 对应语言的提示词
     */
    fun getPrompt(): String {
        val currentLocale = Locale.getDefault()
        val languageCode = currentLocale.language
        val countryCode = currentLocale.country
        
        // 1. 优先尝试匹配完整的语言代码和地区代码
        val fullLocaleCode = when {
            // Same key rule as getName; e.g. de-DE with only an en entry yields the English
            // prompt, and with neither yields an empty string.
            languageCode == "zh" && countryCode == "CN" -> "zh-Hans"
            languageCode == "zh" && countryCode == "TW" -> "zh-Hant"
            else -> languageCode
        }
        
        // 2. 尝试从多语言Map中获取对应的提示词
        val localizedPrompt = multiLanguagePrompt.get(fullLocaleCode)
        
        // 3. 返回本地化提示词，如果没有找到则返回英文提示词或空字符串
        return localizedPrompt ?: multiLanguagePrompt.get("en") ?: ""
    }
}
