package app.res;

import com.ellerix.main.R;

/**
 * Drawable resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class MediaIds {
    private MediaIds() {
    }

    public static final int playingGif = R.drawable.playingGif;
}
