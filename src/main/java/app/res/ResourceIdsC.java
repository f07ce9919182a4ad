package app.res;

import com.ellerix.main.R;

/**
 * Raw resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResourceIdsC {
    private ResourceIdsC() {
    }

    public static final int upgrade_video = R.raw.upgrade_video;
}
