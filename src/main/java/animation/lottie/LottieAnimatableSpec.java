package animation.lottie;

import androidx.compose.runtime.State;

/**
 * A marker that adds no members to State.
 */
public interface LottieAnimatableSpec extends State {
}
