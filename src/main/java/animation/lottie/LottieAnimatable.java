/*
 * Extends the playback state with two operations, snapTo and animate, which each take a
 * Continuation and return an Object. The nested helpers let callers pass only some arguments. A
 * bit mask marks which arguments to replace, either with the animatable's current state or with
 * fixed defaults. The real method is then called with the completed argument list.
 */
package animation.lottie;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;
import com.airbnb.lottie.LottieComposition;

public interface LottieAnimatable extends AnimatableState {
    Object snapTo(LottieComposition composition, float progress, int iteration, boolean force, Continuation continuation);

    /**
     * Eleven parameters come before the continuation, and the default helper's mask bits 0x2
     * through 0x400 map onto iteration through secondOptIn in this order.
     */
    Object animate(LottieComposition composition, int iteration, int repeatCount, boolean isPlaying,
                 float progress, Composition clipComposition, float speed, boolean reverse, MutatePriority priority,
                 boolean firstOptIn, boolean secondOptIn, Continuation continuation);

    // Fills in omitted arguments; each set bit of the mask stands for one parameter, counted from the composition
    abstract class DefaultImpls {
        /**
         * Example: a mask of 0x42 takes iteration from getIteration and computes speed with
         * defaultSpeed, and leaves every other argument as passed. No bit is read for the
         * composition, so it is forwarded unchanged.
         */
        public static Object animate$default(final LottieAnimatable animatable, LottieComposition composition, int iteration, int repeatCount, boolean isPlaying, float progress, Composition clipComposition, float speed, boolean reverse, MutatePriority priority, boolean firstOptIn, boolean secondOptIn, Continuation kotlinContinuation, final int colCountAccumulator, final Object o) {
            // The trailing Object must be null; any other value marks a super call, which is
            // rejected with UnsupportedOperationException.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animate");
            }
            if ((colCountAccumulator & 0x2) != 0x0) {
                iteration = animatable.getIteration();
            }
            if ((colCountAccumulator & 0x4) != 0x0) {
                repeatCount = animatable.getRepeatCount();
            }
            if ((colCountAccumulator & 0x8) != 0x0) {
                isPlaying = animatable.isPlaying();
            }
            if ((colCountAccumulator & 0x10) != 0x0) {
                progress = animatable.getProgress();
            }
            if ((colCountAccumulator & 0x20) != 0x0) {
                // the getter is still called, but the default clip is null
                animatable.getClipComposition();
                clipComposition = null;
            }
            // Speed is resolved after progress and the clip because defaultSpeed reads their
            // resolved values. A negative progress yields speed 1; any other progress yields 0.
            float resolvedSpeed;
            if ((colCountAccumulator & 0x40) != 0x0) {
                resolvedSpeed = LottieAnimatableKt.defaultSpeed(composition, clipComposition, progress);
            }
            else {
                resolvedSpeed = speed;
            }
            // Fixed defaults are reverse false, priority MutatePriority.Default and both opt-in
            // flags false; whatever animate returns is passed back unchanged.
            return animatable.animate(composition, iteration, repeatCount, isPlaying, progress, clipComposition, resolvedSpeed, ((colCountAccumulator & 0x80) != 0x0) ? false : reverse, ((colCountAccumulator & 0x100) != 0x0) ? MutatePriority.Default : priority, ((colCountAccumulator & 0x200) != 0x0) ? false : firstOptIn, ((colCountAccumulator & 0x400) != 0x0) ? false : secondOptIn, kotlinContinuation);
        }

        /**
         * The mask bits are 0x1 for composition, 0x2 for progress, 0x4 for iteration and 0x8 for
         * force; each set bit replaces that argument with a value read from the animatable.
         */
        public static Object snapTo$default(final LottieAnimatable animatable, LottieComposition composition, float progress, int iteration, boolean force, Continuation kotlinContinuation, final int colCountAccumulator, final Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snapTo");
            }
            if ((colCountAccumulator & 0x1) != 0x0) {
                composition = animatable.getComposition();
            }
            if ((colCountAccumulator & 0x2) != 0x0) {
                progress = animatable.getCurrentProgress();
            }
            int resolvedIteration;
            if ((colCountAccumulator & 0x4) != 0x0) {
                resolvedIteration = animatable.getIteration();
            }
            else {
                resolvedIteration = iteration;
            }
            boolean resolvedForce;
            // Default force is true only when the resolved progress differs from
            // getCurrentProgress. If bit 0x2 also supplied the current progress, force is false
            // unless that value is NaN.
            if ((colCountAccumulator & 0x8) != 0x0) {
                resolvedForce = progress != animatable.getCurrentProgress();
            }
            else {
                resolvedForce = force;
            }
            return animatable.snapTo(composition, progress, resolvedIteration, resolvedForce, kotlinContinuation);
        }
    }
}
