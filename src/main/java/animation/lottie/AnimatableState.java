/*
 * Read access to playback state through State: composition, clip, current and overall progress,
 * iteration, repeat count and playing flag.
 */
package animation.lottie;

import com.airbnb.lottie.LottieComposition;
import androidx.compose.runtime.State;

public interface AnimatableState extends State {
    Composition getClipComposition();

    LottieComposition getComposition();

    float getCurrentProgress();

    int getIteration();

    float getProgress();

    int getRepeatCount();

    boolean isPlaying();
}
