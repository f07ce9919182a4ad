/*
 * Exposes the SignInItemView attribute array and its per-attribute indices from R.styleable.
 */
package app.res.styleable;

import com.ellerix.main.R;

/** Styleable of SignInItemView (its textSize index differs from CharactersSpinnerView's). */
public final class SignInItemViewIds {
    private SignInItemViewIds() {
    }

    public static final int[] signInItemView = R.styleable.SignInItemView;
    /**
     * These are indices into the TypedArray obtained with signInItemView.
     */
    public static final int day = R.styleable.SignInItemView_day;
    public static final int reward = R.styleable.SignInItemView_reward;
    public static final int textSize = R.styleable.SignInItemView_textSize;
}
