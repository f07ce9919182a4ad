package res;

import com.ellerix.main.R;

/**
 * Raw resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class RawIds {
    private RawIds() {
    }

    public static final int buy_video = R.raw.buy_video;
}
