/*
 * Provides looping Lottie loading animations read from one asset, plus a dialog shown only while
 * the caller passes visible as true.
 */
package app.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoadingAnimation(
    modifier: Modifier = Modifier,
) {
    // The composition is null until the asset is parsed, so nothing draws at first, then it loops
    // forever.
    LottieAnimation(
        composition = rememberLottieComposition(LottieCompositionSpec.Asset("anim/loading.json")).value,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}

@Composable
fun LoadingAnimationInline(
    modifier: Modifier = Modifier,
) {
    LottieAnimation(
        composition = rememberLottieComposition(LottieCompositionSpec.Asset("anim/loading.json")).value,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}

@Composable
fun LoadingDialog(visible: Boolean, onDismissRequest: () -> Unit) {
    if (visible) {
        // The dialog never hides itself: dismissing only calls the callback, so the caller must
        // set visible to false.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
        }
    }
}
