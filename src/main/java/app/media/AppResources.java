/*
 * Groups style resource ids into two holders, one of style title strings and one of style preview
 * drawables. Each constant is copied from the matching field of the app's R, under the same name
 * or that name plus _IMAGE, so other code can reach them through these holders.
 */
package app.media;

import com.ellerix.main.R;

/**
 * String and drawable resource ids of the video styles, read from the generated R (src/main/res).
 */
public final class AppResources {
    /**
     * The private constructors here and in both nested classes keep these holders from being
     * instantiated; they only carry static ids.
     */
    private AppResources() {
    }

    /**
     * Eighteen string ids, each named exactly as its R.string field and listed alphabetically.
     */
    public static final class StringRes {
        private StringRes() {
        }

        public static final int BAROQUE_STYLE = R.string.BAROQUE_STYLE;
        public static final int BLACK_WHITE_PEN_STYLE = R.string.BLACK_WHITE_PEN_STYLE;
        public static final int CATMAN_STYLE = R.string.CATMAN_STYLE;
        public static final int CHILDREN_ILLUSTRATIONS = R.string.CHILDREN_ILLUSTRATIONS;
        public static final int CLAY_STYLE = R.string.CLAY_STYLE;
        public static final int ELEGANT_CHARM = R.string.ELEGANT_CHARM;
        public static final int FAMILY_GUY = R.string.FAMILY_GUY;
        public static final int GHIBLI_STYLE = R.string.GHIBLI_STYLE;
        public static final int HOLLYWOOD_STYLE = R.string.HOLLYWOOD_STYLE;
        public static final int JAPANESE_COMICS = R.string.JAPANESE_COMICS;
        public static final int LAYERED_PAPER_STYLE = R.string.LAYERED_PAPER_STYLE;
        public static final int MODERN_STYLE = R.string.MODERN_STYLE;
        public static final int MYSTERY_THRILLER = R.string.MYSTERY_THRILLER;
        public static final int PIXAR_STYLE = R.string.PIXAR_STYLE;
        public static final int SCHOOL_UNIFORM = R.string.SCHOOL_UNIFORM;
        public static final int SULTRY_STYLE = R.string.SULTRY_STYLE;
        public static final int VOXEL_ART_STYLE = R.string.VOXEL_ART_STYLE;
        /**
         * Each name X here has a drawable X_IMAGE in DrawableRes, e.g. WATERCOLOUR and
         * WATERCOLOUR_IMAGE.
         */
        public static final int WATERCOLOUR = R.string.WATERCOLOUR;
    }

    /**
     * Nineteen drawable ids, one more than StringRes. STAINED_GLASS_ART_IMAGE has no string
     * counterpart, so code going from a drawable name to its title string by name finds none for
     * that style.
     */
    public static final class DrawableRes {
        private DrawableRes() {
        }

        public static final int BAROQUE_STYLE_IMAGE = R.drawable.BAROQUE_STYLE_IMAGE;
        public static final int BLACK_WHITE_PEN_STYLE_IMAGE = R.drawable.BLACK_WHITE_PEN_STYLE_IMAGE;
        public static final int CATMAN_STYLE_IMAGE = R.drawable.CATMAN_STYLE_IMAGE;
        public static final int CHILDREN_ILLUSTRATIONS_IMAGE = R.drawable.CHILDREN_ILLUSTRATIONS_IMAGE;
        public static final int CLAY_STYLE_IMAGE = R.drawable.CLAY_STYLE_IMAGE;
        public static final int ELEGANT_CHARM_IMAGE = R.drawable.ELEGANT_CHARM_IMAGE;
        public static final int FAMILY_GUY_IMAGE = R.drawable.FAMILY_GUY_IMAGE;
        public static final int GHIBLI_STYLE_IMAGE = R.drawable.GHIBLI_STYLE_IMAGE;
        public static final int HOLLYWOOD_STYLE_IMAGE = R.drawable.HOLLYWOOD_STYLE_IMAGE;
        public static final int JAPANESE_COMICS_IMAGE = R.drawable.JAPANESE_COMICS_IMAGE;
        public static final int LAYERED_PAPER_STYLE_IMAGE = R.drawable.LAYERED_PAPER_STYLE_IMAGE;
        public static final int MODERN_STYLE_IMAGE = R.drawable.MODERN_STYLE_IMAGE;
        public static final int MYSTERY_THRILLER_IMAGE = R.drawable.MYSTERY_THRILLER_IMAGE;
        public static final int PIXAR_STYLE_IMAGE = R.drawable.PIXAR_STYLE_IMAGE;
        public static final int SCHOOL_UNIFORM_IMAGE = R.drawable.SCHOOL_UNIFORM_IMAGE;
        public static final int STAINED_GLASS_ART_IMAGE = R.drawable.STAINED_GLASS_ART_IMAGE;
        public static final int SULTRY_STYLE_IMAGE = R.drawable.SULTRY_STYLE_IMAGE;
        public static final int VOXEL_ART_STYLE_IMAGE = R.drawable.VOXEL_ART_STYLE_IMAGE;
        public static final int WATERCOLOUR_IMAGE = R.drawable.WATERCOLOUR_IMAGE;
    }
}
