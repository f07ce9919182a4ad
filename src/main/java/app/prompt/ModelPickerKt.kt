/*
 * Stateless Compose pieces for a generation-options screen: option tiles for durations, aspect
 * ratios, styles and models, a coin-amount badge and a row that shows the chosen model. Each
 * option composable takes a `selected` flag and an `onSelect` callback. The caller keeps the
 * selection state and only passes it in. Each composable reflects the flag by swapping a check
 * image, overlaying a selected image or drawing a border, and reports taps back through the
 * callback. The closing helper is a plain function that wraps an action in a closure, which keeps
 * its own last-run timestamp so repeated calls are throttled.
 */
package app.prompt

import app.media.VerticalSpace
import app.media.HorizontalSpace
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ellerix.main.bean.ModelBean
import com.ellerix.main.bean.ModelStyleBean
import compose.theme.ColorPalette
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringRes
import app.tasks.clickableNoRipple as noRippleClickable
import app.util.localizedName

/**
 * Draws the amount as a gradient pill with a 38dp coin image laid over the pill's left end. The
 * 16dp spacer and the 20dp start padding move the number clear of the coin. Only the coin image
 * handles taps; tapping the number does nothing.
 */
@Composable
fun CoinAmountItem(
    amount: Int,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.Center) {
        Row {
            HorizontalSpace(16.dp)
            // The gradient background comes before both padding modifiers, so the pill covers the
            // padded area around the number and not just the glyphs.
            Text(
                text = amount.toString(),
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFFEF4B72), Color(0xFFC13CF0))),
                        RoundedCornerShape(50)
                    )
                    .padding(vertical = 2.dp)
                    .padding(start = 20.dp, end = 12.dp),
                style = TextStyle(
                    color = Color(ColorPalette.getColorSlot11().toULong()),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // The Box draws this image after the Row, so the coin sits on top of the pill's left edge
        // instead of under it.
        Image(
            painter = painterResource(DrawableIds.coin),
            contentDescription = "coinIcon",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .noRippleClickable(onClick)
                .size(38.dp, 38.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * A 68dp square tile that adds an "s" suffix to the raw duration, so "5" shows as "5s". The
 * modifier order puts the no-ripple tap handler on the sized tile, so the whole square responds to
 * taps.
 */
@Composable
fun DurationOption(duration: String, selected: Boolean, onSelect: () -> Unit) {

    Box(
        modifier = Modifier
            .background(colorResource(ColorIds.optionBackground), RoundedCornerShape(16.dp))
            .size(68.dp, 68.dp)
            .noRippleClickable { onSelect() },
        contentAlignment = Alignment.Center
    ) {
        // The selected image is emitted before the Text, so the label is drawn over it.
        if (selected) {
            Image(
                painter = painterResource(DrawableIds.selected),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
        Text(
            "${duration}s",
            style = TextStyle(
                color = Color(0xFF1B1539),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }

}

/**
 * A full-width row with a checked or unchecked marker, the model's icon and name, and a grey
 * description underneath. The bean supplies a drawable id from `getModelImage(modelName)` and a
 * string resource id from `getModelDesc()`, which this code turns into a painter and a string.
 * Unlike the other tiles, it uses the standard `clickable`, so taps show a ripple.
 */
@Composable
fun ModelOption(
    bean: ModelBean,
    selected: Boolean,
    onSelect: () -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .clickable { onSelect() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Image(
                painterResource(if (selected) DrawableIds.modelChecked else DrawableIds.modelUnchecked),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.Crop
            )
        }
        HorizontalSpace(12.dp)
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(bean.getModelImage(bean.modelName)),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.Crop
                )
                HorizontalSpace(8.dp)
                Text(
                    bean.getModelName(context),
                    style = TextStyle(
                        color = colorResource(ColorIds.textPrimary),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 22.sp
                    )
                )
            }
            VerticalSpace(2.dp)
            Text(
                stringResource(bean.getModelDesc()),
                style = TextStyle(
                    color = Color(0xFF999999),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}


/**
 * Shows a bare string label next to a check image, with no spacer between the two columns. The
 * whole full-width row handles taps without a ripple.
 */
@Composable
fun ModelCheckItem(bean: String, selected: Boolean, onSelect: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(onSelect)
    ) {
        Column {
            Image(
                painterResource(if (selected) DrawableIds.itemChecked else DrawableIds.itemUnchecked),
                contentDescription = null
            )
        }
        Column {
            Text(
                text = bean,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp
                )
            )
        }
    }

}

/**
 * Uses the same tile as DurationOption, but the text comes from `localizedName(context)` on the
 * raw string, and no "s" suffix is added.
 */
@Composable
fun DurationBeanOption(durationBean: String, selected: Boolean, onSelect: () -> Unit) {
    val context: Context = LocalContext.current
    Box(
        modifier = Modifier
            .background(colorResource(ColorIds.optionBackground), RoundedCornerShape(16.dp))
            .size(68.dp, 68.dp)
            .noRippleClickable { onSelect() },
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            Image(
                painter = painterResource(DrawableIds.selected),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
        Text(
            durationBean.localizedName(context),
            style = TextStyle(
                color = Color(0xFF1B1539),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }

}

@Composable
fun RatioOption(ratio: String, selected: Boolean, onSelect: () -> Unit) {
    // When the tile is not selected, the border is 0dp wide and transparent. It is still applied,
    // so the modifier chain stays the same whichever way the flag is set.
    val borderWidth = (if (selected) 1 else 0).dp
    val borderColor = if (selected) Color(0xFF5258F6) else Color.Transparent

    Column(
        modifier = Modifier
            .border(borderWidth, borderColor, RoundedCornerShape(10.dp))
            .background(Color.White, RoundedCornerShape(10.dp))
            .noRippleClickable(onSelect)
            .size(62.dp, 56.dp)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centres the proportional frame and the ratio label both vertically and horizontally
        // within the tile.
        Column(
            modifier = Modifier.size(62.dp, 56.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Frame drawn with the width:height proportions of the ratio
            val frameSize = when (ratio) {
                "1:1" -> Modifier.size(22.dp, 22.dp)
                "3:4" -> Modifier.size(22.dp, 32.dp)
                "4:3" -> Modifier.size(32.dp, 22.dp)
                "16:9" -> Modifier.size(30.dp, 18.dp)
                "9:16" -> Modifier.size(18.dp, 30.dp)
                else -> Modifier.size(32.dp, 22.dp)
            }
            // The border is applied first and `then(frameSize)` sets the frame's size. For
            // example, "9:16" gives an 18x30dp portrait outline. Any ratio string not listed falls
            // back to 32x22dp, the same size as "4:3". The outline turns the selection colour when
            // the tile is selected.
            Box(
                Modifier
                    .border(
                        1.5.dp,
                        if (selected) Color(0xFF5258F6) else Color(0xFF8F8F8F),
                        RoundedCornerShape(2.dp)
                    )
                    .then(frameSize)
            )
            Text(
                ratio,
                style = TextStyle(
                    color = Color(0xFF020F20),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

/**
 * An 80x100dp tile with a 72dp image from the bean's `imageUrl` and the localized style name
 * underneath. A long name is cut to one line and ends with an ellipsis. When selected, the border
 * is 1dp in the accent colour; otherwise it is 0dp and transparent.
 */
@Composable
fun StyleOption(bean: ModelStyleBean, selected: Boolean, onSelect: () -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .border(
                (if (selected) 1 else 0).dp,
                if (selected) Color(0xFF5258F6) else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .noRippleClickable(onSelect)
            .size(80.dp, 100.dp)
            .padding(top = 3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coil loads the URL asynchronously and crops it into the rounded square. Until the load
        // finishes, nothing is drawn in this space.
        AsyncImage(
            model = bean.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .size(72.dp),
            contentScale = ContentScale.Crop
        )
        VerticalSpace(4.dp)
        Text(
            text = bean.getVideoStyleName(context),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                lineHeight = 12.sp
            )
        )

    }
}


/**
 * A label on the left and, on the right, the chosen model's icon, name and a ">" marker. The right
 * group as a whole is the tap target for `onSelectModel`. The caller decides what opens and passes
 * the result back in as `selectModel`.
 */
@Composable
fun ModelPicker(
    onSelectModel: () -> Unit,
    selectModel: ModelBean?,
) {

    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(StringRes.modelLabel),
            style = TextStyle(
                color = colorResource(ColorIds.textPrimary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp
            )
        )
        Row(
            modifier = Modifier.noRippleClickable { onSelectModel() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null `selectModel` short-circuits the safe call, so the placeholder drawable is
            // shown instead of a model icon.
            val modelIcon = painterResource(
                selectModel?.getModelImage(selectModel.modelName) ?: DrawableIds.placeholder
            )
            Image(
                modelIcon,
                contentDescription = "modelIcon",
                modifier = Modifier.size(18.dp),
                contentScale = ContentScale.Crop
            )
            HorizontalSpace(4.dp)
            // With no model selected, the name is empty. The icon and the ">" marker still render,
            // so the row stays tappable.
            val modelName = selectModel?.getModelName(context) ?: ""
            Text(
                modelName,
                style = TextStyle(
                    color = Color(0xFF5258F6),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                )
            )
            HorizontalSpace(4.dp)
            Text(
                text = ">",
                style = TextStyle(
                    color = Color(0xFF5258F6),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

// Wraps action so it runs only when at least interval ms passed since its last run
fun throttleClick(
    interval: Long,
    action: () -> Unit
): () -> Unit {
    // The timestamp lives in a state holder captured by the returned lambda. Each call to
    // throttleClick therefore gets its own counter, which starts at 0, so the first invocation
    // runs.
    var lastClickTime by mutableLongStateOf(0L)
    return {
        val currentTime = System.currentTimeMillis()
        // Worked example with interval 500: a call at t=1000 runs and stores 1000. A call at
        // t=1300 is skipped because 300 < 500. A call at t=1500 runs because 500 >= 500.
        if (currentTime - lastClickTime >= interval) {
            // The timestamp is stored before `action()` runs. If the action throws, or calls the
            // wrapper again, the window has already started and that call is throttled too.
            lastClickTime = currentTime
            action()
        }
    }
}
