/*
 * Builds and localizes the shared video style list held in AppConfig.videoStyles. initialize fills
 * the list through loadStyles only while it is empty, so repeated calls add no duplicates. It then
 * always runs localizeStyles to set each known style's display name and image from the given
 * context. loadStyles takes styleList through AiConfig.cachedStyles and falls back to eight
 * built-in styles when that yields nothing. Styles are edited in place, so every holder of the
 * list sees the new names.
 */
package app.media

import com.ellerix.main.utils.runDelayed
import app.imageloader.toJsonString
import android.content.Context
import app.media.AppResources
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.bean.styleList
import com.ellerix.main.config.AiConfig

object VideoStyleInitializer {

    fun initialize(context: Context) {
        // This empty check is the only guard against duplicates, because loadStyles appends to
        // AppConfig.videoStyles and never clears it.
        if (AppConfig.videoStyles.isEmpty()) {
            loadStyles(context)
        }
        // Runs on every call, even when the list was already loaded, so a later call with a
        // context in another locale rewrites names already set.
        localizeStyles(context)
        // Prints the list as JSON; because it runs later through runDelayed, it shows the list
        // after this call's changes.
        runDelayed {
            println("videoStyle: " + AppConfig.videoStyles.toJsonString())
        }
    }

    /**
     * Matches each style by id and overwrites its name with a string from the context and its
     * image with a bundled drawable; for example, id clay_style gets CLAY_STYLE and
     * CLAY_STYLE_IMAGE. Ids without a branch are left untouched, and matching is case sensitive,
     * so Modern_Style would not match.
     */
    fun localizeStyles(context: Context) {
        for (videoStyleModel in AppConfig.videoStyles) {
            when (videoStyleModel.id) {
                "sultry_style" -> {
                    // getString resolves against the passed context, so a context with another
                    // locale yields names in that locale.
                    videoStyleModel.name = context.getString(AppResources.StringRes.SULTRY_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.SULTRY_STYLE_IMAGE
                }
                "ghibli_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.GHIBLI_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.GHIBLI_STYLE_IMAGE

                }
                "voxel_art_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.VOXEL_ART_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.VOXEL_ART_STYLE_IMAGE
                }
                "stained_glass_art" -> {
                    // This style is named with its own id instead of a string resource, so its
                    // name is the same in every language.
                    videoStyleModel.name = "stained_glass_art"
                    videoStyleModel.image = AppResources.DrawableRes.STAINED_GLASS_ART_IMAGE
                }
                "elegant_charm" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.ELEGANT_CHARM)
                    videoStyleModel.image = AppResources.DrawableRes.ELEGANT_CHARM_IMAGE
                }
                "hollywood_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.HOLLYWOOD_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.HOLLYWOOD_STYLE_IMAGE
                }
                "baroque_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.BAROQUE_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.BAROQUE_STYLE_IMAGE
                }
                "catman_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.CATMAN_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.CATMAN_STYLE_IMAGE
                }
                "clay_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.CLAY_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.CLAY_STYLE_IMAGE
                }
                "watercolour" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.WATERCOLOUR)
                    videoStyleModel.image = AppResources.DrawableRes.WATERCOLOUR_IMAGE
                }
                "family_guy" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.FAMILY_GUY)
                    videoStyleModel.image = AppResources.DrawableRes.FAMILY_GUY_IMAGE
                }
                "mystery_thriller" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.MYSTERY_THRILLER)
                    videoStyleModel.image = AppResources.DrawableRes.MYSTERY_THRILLER_IMAGE
                }
                "layered_paper_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.LAYERED_PAPER_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.LAYERED_PAPER_STYLE_IMAGE
                }
                "japanese_comics" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.JAPANESE_COMICS)
                    videoStyleModel.image = AppResources.DrawableRes.JAPANESE_COMICS_IMAGE
                }
                "school_uniform" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.SCHOOL_UNIFORM)
                    videoStyleModel.image = (AppResources.DrawableRes.SCHOOL_UNIFORM_IMAGE)
                }
                "black_white_pen_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.BLACK_WHITE_PEN_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.BLACK_WHITE_PEN_STYLE_IMAGE
                }
                "modern_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.MODERN_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.MODERN_STYLE_IMAGE
                }
                "pixar_style" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.PIXAR_STYLE)
                    videoStyleModel.image = AppResources.DrawableRes.PIXAR_STYLE_IMAGE
                }
                "children_illustrations" -> {
                    videoStyleModel.name = context.getString(AppResources.StringRes.CHILDREN_ILLUSTRATIONS)
                    videoStyleModel.image = AppResources.DrawableRes.CHILDREN_ILLUSTRATIONS_IMAGE
                }

            }
        }
    }

    /**
     * Appends to AppConfig.videoStyles without clearing it first, so callers must make sure the
     * list is empty, as initialize does.
     */
    fun loadStyles(context: Context) {
        val cachedStyles: MutableList<VideoStyleModel>? = AiConfig.cachedStyles
        // When AiConfig.cachedStyles exists, its contents are replaced by styleList, so the check
        // below really tests styleList; a null list or an empty styleList falls through to the
        // defaults.
        cachedStyles?.clear()
        cachedStyles?.addAll(styleList)
        if (cachedStyles != null && !cachedStyles.isEmpty()) {
            // Returning here keeps the built-in defaults from being added on top of the configured
            // styles.
            AppConfig.videoStyles.addAll(cachedStyles)
            return
        }

        // 没有可用配置时使用内置的默认风格
        AppConfig.videoStyles.add(VideoStyleModel(context.getString(AppResources.StringRes.MODERN_STYLE),"ModernStyle",
            "Sunnyand_Warm", "modern_style", AppResources.DrawableRes.MODERN_STYLE_IMAGE))
        // Each default passes, as its fourth argument, one of the ids localizeStyles matches, so
        // initialize then re-localizes these names and images too.
        AppConfig.videoStyles.add(VideoStyleModel(context.getString(AppResources.StringRes.CATMAN_STYLE),"catman_style",
            "Undead_Funeral_March", "catman_style", AppResources.DrawableRes.CATMAN_STYLE_IMAGE))
        AppConfig.videoStyles.add(VideoStyleModel(context.getString(AppResources.StringRes.JAPANESE_COMICS),"JapaneseComics",
            "Pure_Music", "japanese_comics", AppResources.DrawableRes.JAPANESE_COMICS_IMAGE))
        AppConfig.videoStyles.add(VideoStyleModel(context.getString(AppResources.StringRes.PIXAR_STYLE),"AncientStyle",
            "Pure_Music", "pixar_style", AppResources.DrawableRes.PIXAR_STYLE_IMAGE))
        AppConfig.videoStyles.add(VideoStyleModel(context.getString(AppResources.StringRes.CHILDREN_ILLUSTRATIONS), "ChildrenIllustrations",
            "Cheerful_Rhythmic_Music", "children_illustrations", AppResources.DrawableRes.CHILDREN_ILLUSTRATIONS_IMAGE))
        AppConfig.videoStyles.add(VideoStyleModel(context.getString(AppResources.StringRes.MYSTERY_THRILLER),"MysteryThriller",
            "Mysterious_Suspense", "mystery_thriller", AppResources.DrawableRes.MYSTERY_THRILLER_IMAGE))
        AppConfig.videoStyles.add(VideoStyleModel(context.getString(AppResources.StringRes.HOLLYWOOD_STYLE),"HollywoodStyle",
            "Majesticand_Uplifting", "hollywood_style", AppResources.DrawableRes.HOLLYWOOD_STYLE_IMAGE))
        AppConfig.videoStyles.add(VideoStyleModel(context.getString(AppResources.StringRes.BAROQUE_STYLE),"InkLandscape",
            "You_are_So_Kind", "baroque_style", AppResources.DrawableRes.BAROQUE_STYLE_IMAGE))
    }
}
