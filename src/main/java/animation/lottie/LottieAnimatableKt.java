/*
 * Factory and helpers for the animatable. createAnimatable builds a new LottieAnimatableImpl, and
 * rememberLottieAnimatable keeps one such instance per composition slot through the Composer.
 * restart snaps the animatable through the snapTo default helper. calculateSpeed picks 1 or 0 from
 * the sign of a progress value and also supplies the speed default for animate.
 */
package animation.lottie;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import com.airbnb.lottie.LottieComposition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

abstract public class LottieAnimatableKt {
    public static final LottieAnimatable createAnimatable() {
        return new LottieAnimatableImpl();
    }

    public static final float defaultSpeed(LottieComposition composition, Composition clipSpec, float initialProgress) {
        return calculateSpeed(composition, clipSpec, initialProgress);
    }

    // 1 for a negative value, else 0; the clip is not consulted
    public static final float calculateSpeed(LottieComposition composition, Composition clipSpec, float initialProgress) {
        // The result depends only on the sign of initialProgress, because the null-composition
        // checks return the same values as the later ones. For example, -0.5 gives 1, while 0.3 or
        // NaN gives 0, whatever the composition.
        if (initialProgress < 0.0F && composition == null) {
            return 1.0F;
        }
        if (composition == null) {
            return 0.0F;
        }
        if (initialProgress < 0.0F) {
            return 1.0F;
        }
        return 0.0F;
    }

    public static final LottieAnimatable rememberLottieAnimatable(Composer container, int container2) {
        Object value;
        // The outer and inner groups must be closed with endReplaceableGroup in reverse order of
        // opening, and traceEventEnd runs only under the same trace check as traceEventStart.
        container.startReplaceableGroup(0x78ab5fda);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(0x78ab5fda, container2, -1, "com.airbnb.lottie.compose.rememberLottieAnimatable (LottieAnimatable.kt:28)");
        }
        container.startReplaceableGroup(0xdba0f796);
        // On the first composition the slot holds the Empty sentinel, so an animatable is created
        // and stored. Later recompositions at this slot read back that same instance, which keeps
        // its playback state.
        if ((value = container.rememberedValue()) == Composer.Companion.getEmpty()) {
            value = createAnimatable();
            container.updateRememberedValue(value);
        }
        final LottieAnimatable lottieAnimatable = (LottieAnimatable) value;
        container.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        container.endReplaceableGroup();
        return lottieAnimatable;
    }

    public static final Object restart(final LottieAnimatable lottieAnimatable, Continuation kotlinContinuation) {
        final LottieComposition composition = lottieAnimatable.getComposition();
        lottieAnimatable.getClipComposition();
        // Mask 9 sets bits 0x1 and 0x8: the null composition becomes getComposition, and force
        // becomes whether the target differs from getCurrentProgress. The target is
        // calculateSpeed's result, so a negative progress snaps to 1 and any other to 0, at
        // iteration 1.
        final Object o = LottieAnimatable.DefaultImpls.snapTo$default(lottieAnimatable, null, calculateSpeed(composition, null, lottieAnimatable.getProgress()), 1, false, kotlinContinuation, 9, null);
        // If snapTo suspends, its marker is returned so the caller resumes later through the
        // continuation; otherwise completion is reported as Unit.
        if (o == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
