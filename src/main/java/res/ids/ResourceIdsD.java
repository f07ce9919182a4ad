package res.ids;

import com.ellerix.main.R;

/**
 * Raw resource ids named by the app's code, read from the generated R
 * (src/main/res).
 */
public final class ResourceIdsD {
    private ResourceIdsD() {
    }

    public static final int idFifth = R.raw.idFifth;
    public static final int idFourth = R.raw.idFourth;
    public static final int idSecond = R.raw.idSecond;
    public static final int idThird = R.raw.idThird;
    public static final int primaryId = R.raw.primaryId;
    public static final int secondaryId = R.raw.secondaryId;
    public static final int vertexShaderResId = R.raw.vertexShaderResId;
    public static final int vertexShaderResId2 = R.raw.vertexShaderResId2;
}
