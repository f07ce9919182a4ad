package animation.lottie;

import lottie.LottieComposition;
import runtime.ChapterDetailState;

/**
 * DefaultImpls reads these getters to fill in omitted arguments.
 */
public interface AnimatableState extends ChapterDetailState {
    Composition getClipComposition();

    LottieComposition getComposition();

    float getCurrentProgress();

    int getIteration();

    float getProgress();

    int getRepeatCount();

    boolean isPlaying();
}
