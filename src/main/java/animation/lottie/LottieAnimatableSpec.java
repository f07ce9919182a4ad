package animation.lottie;

import runtime.ChapterDetailState;

/**
 * A marker that adds no members to ChapterDetailState.
 */
public interface LottieAnimatableSpec extends ChapterDetailState {
}
