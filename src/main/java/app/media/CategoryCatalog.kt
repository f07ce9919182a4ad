/*
 * Keeps two process-wide, lazily created lists of category items, plus a fixed table of language
 * names. Each localize method fills its list once with hard-coded entries. After that, every call
 * rewrites each known item's showName from the given Context, so a locale change shows up on the
 * next call. findShowName reads only the category list, so it returns null until
 * localizeCategories has filled it. Callers get the shared lists themselves, not copies, so their
 * edits are seen everywhere.
 */
package app.media

import android.content.Context
import app.res.StringRes
import com.ellerix.main.bean.CatesModelList
import com.ellerix.main.bean.CatesModelListItem

object CategoryCatalog {
    /**
     * Created on the first getCatesItems call; every later call returns this same instance.
     */
    private val catesItemsLazy = lazy { CatesModelList() }
    private val dialogueItemsLazy = lazy { mutableListOf<CatesModelListItem>() }

    /** Language show name → language code. */
    val namesToCodes = mapOf(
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
        "中文" to "zh",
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
    )

    /**
     * Inverts namesToCodes. The codes are all distinct now, but if two names ever shared a code,
     * associate would keep the later name. Example: "pt" maps back to "Português".
     */
    val codesToNames: Map<String, String> =
        namesToCodes.entries.associate { (name, code) -> code to name }

    /**
     * Returns the showName of the first category item whose id equals the argument. It returns
     * null when none matches, including before localizeCategories has added any items. Example:
     * after localizeCategories, an id of 10 yields the localized social media string.
     */
    fun findShowName(id: Int?): String? {
        return getCatesItems().find { it.id == id }?.showName
    }

    /**
     * Returns the shared mutable list itself and does not seed it.
     */
    fun getDialogueItems(): MutableList<CatesModelListItem> {
        return dialogueItemsLazy.value
    }

    /**
     * Seeds three dialogue entries (ids 1 to 3, all with sort 7) only when the list is empty, then
     * relabels them for the current context and returns the shared list.
     */
    fun localizeDialogueItems(context: Context): MutableList<CatesModelListItem> {
        // Seeding is skipped if a caller already added anything through getDialogueItems, so the
        // three defaults may then be missing.
        if (getDialogueItems().isEmpty()) {
            getDialogueItems().add(
                CatesModelListItem(
                    id = 1,
                    name = "Dialogue",
                    show = 1,
                    sort = 7,
                    showName = context.getString(StringRes.dialogueOne),
                )
            )

            getDialogueItems().add(
                CatesModelListItem(
                    id = 2,
                    name = "Dialogue",
                    show = 1,
                    sort = 7,
                    showName = context.getString(StringRes.dialogueTwo),
                )
            )

            getDialogueItems().add(
                CatesModelListItem(
                    id = 3,
                    name = "Dialogue",
                    show = 1,
                    sort = 7,
                    showName = context.getString(StringRes.dialogueThree),
                )
            )
        }

        // Runs on every call, not just after seeding, so labels follow the context's current
        // locale; items with ids other than 1, 2 or 3 keep their showName.
        getDialogueItems().forEach {item ->
            when {
                item.id == 1 -> {
                    item.showName = context.getString(StringRes.dialogueOne)
                }
                item.id == 2 -> {
                    item.showName = context.getString(StringRes.dialogueTwo)
                }
                item.id == 3 -> {
                    item.showName = context.getString(StringRes.dialogueThree)
                }
            }
        }

        return getDialogueItems()
    }

    /**
     * Uses the same seed-then-relabel flow as localizeDialogueItems, for seven categories.
     */
    fun localizeCategories(context: Context): CatesModelList {
        if (getCatesItems().isEmpty()) {
            // Items are added in sort order 1 to 7, while their ids run 9, 7, 10, 11, 6, 8, 3, so
            // items must be looked up by id, not by position.
            getCatesItems().add(
                CatesModelListItem(
                    id = 9,
                    name = "Storytelling",
                    show = 1,
                    sort = 1,
                    showName = context.getString(StringRes.storytelling),
                ),
            )
            getCatesItems().add(
                CatesModelListItem(
                    id = 7,
                    name = "Characters",
                    show = 1,
                    sort = 2,
                    showName = context.getString(StringRes.characters),
                ),
            )
            getCatesItems().add(
                CatesModelListItem(
                    id = 10,
                    name = "Social Media",
                    show = 1,
                    sort = 3,
                    showName = context.getString(StringRes.socialMedia),
                ),
            )
            getCatesItems().add(
                CatesModelListItem(
                    id = 11,
                    name = "News",
                    show = 1,
                    sort = 4,
                    showName = context.getString(StringRes.news),
                ),
            )
            getCatesItems().add(
                CatesModelListItem(
                    id = 6,
                    name = "Ads",
                    show = 1,
                    sort = 5,
                    showName = context.getString(StringRes.ads),
                ),
            )
            getCatesItems().add(
                CatesModelListItem(
                    id = 8,
                    name = "Educational",
                    show = 1,
                    sort = 6,
                    showName = context.getString(StringRes.educational),
                ),
            )

            // Id 3 also appears in the dialogue list, but the two lists hold separate objects with
            // different string resources, so relabelling one never touches the other.
            getCatesItems().add(
                CatesModelListItem(
                    id = 3,
                    name = "Dialogue",
                    show = 1,
                    sort = 7,
                    showName = context.getString(StringRes.dialogueCategory),
                ),
            )
        }

        // Relabels on every call; an id outside these seven is left unchanged.
        getCatesItems().forEach { item ->
            when {
                item.id == 9 -> {
                    item.showName = context.getString(StringRes.storytelling)
                }
                item.id == 7 -> {
                    item.showName = context.getString(StringRes.characters)
                }
                item.id == 10 -> {
                    item.showName = context.getString(StringRes.socialMedia)
                }
                item.id == 11 -> {
                    item.showName = context.getString(StringRes.news)
                }
                item.id == 6 -> {
                    item.showName = context.getString(StringRes.ads)
                }
                item.id == 8 -> {
                    item.showName = context.getString(StringRes.educational)
                }
                item.id == 3 -> {
                    item.showName = context.getString(StringRes.dialogueCategory)
                }
            }
        }

        return getCatesItems()
    }

    /**
     * Returns the shared category list without seeding it; it stays empty until localizeCategories
     * runs.
     */
    fun getCatesItems(): CatesModelList {
        return catesItemsLazy.value
    }
}
