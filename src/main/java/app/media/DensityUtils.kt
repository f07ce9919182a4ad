package app.media

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object DensityUtils {

    /** [dp] density-independent pixels as whole pixels on this screen. */
    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int =
        (dp.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()

    /** [sp] scaled pixels as whole pixels (follows the user's font scale). */
    @JvmStatic
    fun sp2px(context: Context, sp: Number): Int =
        (sp.toFloat() * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /** Screen width in dp. */
    @JvmStatic
    fun screenWidthDp(): Float =
        Resources.getSystem().displayMetrics.run { widthPixels / density }
}

/** The width, in dp, that the app's Compose layouts were designed for. */
private const val DESIGN_WIDTH_DP = 375f

/**
 * Scales a design size ([unit] "dp" or "sp") to this screen's width, so that layouts keep their
 * proportions: `Modifier.height(scaledSize(29, "dp").dp)`.
 */
fun scaledSize(value: Number, unit: String = "dp"): Float =
    value.toFloat() * DensityUtils.screenWidthDp() / DESIGN_WIDTH_DP

/** An empty box [height] scaled dp high. */
@Composable
fun VerticalSpace(height: Int) {
    Spacer(modifier = Modifier.height(scaledSize(height, "dp").dp))
}

/** An empty box [height] high. */
@Composable
fun VerticalSpace(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** An empty box [width] scaled dp wide. */
@Composable
fun HorizontalSpace(width: Int) {
    Spacer(modifier = Modifier.width(scaledSize(width, "dp").dp))
}

/** An empty box [width] wide. */
@Composable
fun HorizontalSpace(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/** This many design dp, scaled to the screen width. */
val Int.sw: Dp get() = scaledSize(this, "dp").dp

/** This many design sp, scaled to the screen width. */
val Int.ssp: TextUnit get() = scaledSize(this, "sp").sp

/** Width of [width] design dp, scaled to the screen width. */
fun Modifier.adaptWidth(width: Int): Modifier = this.width(scaledSize(width, "dp").dp)
