/*
 * Builds a rating dialog in Compose: RatingFeedbackPage collects the view model's config state and
 * hands it, as a lambda, to RatingFeedbackContent, which draws five star icons, a hint, tag chips
 * and a submit button. The content keeps two pieces of local state: the zero-based star index and
 * the index of the chosen tag chip, where -1 means no chip is chosen. The tag chips come from the
 * model's list for the current star, so changing the star clears the chip choice. Submitting
 * passes both indices to the caller, the feedback link calls `feedback`, and the close image calls
 * `ok`.
 */
package app.dialog

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.res.StringRes
import app.media.VerticalSpace
import app.tasks.clickableNoRipple
import app.media.scaledSize
import app.media.adaptWidth
import com.ellerix.main.bean.RatingStarModel
import com.ellerix.main.viewmodel.AiConfigViewModel
import java.util.Locale

/**
 * Shows `fullText` with the first occurrence of `clickablePart` styled as an underlined link, and
 * calls `click` only when that part is tapped.
 */
@Composable
fun ClickableFeedbackText(
    clickablePart: String,
    fullText: String,
    click: () -> Unit
) {
    // Keyed only on `fullText`, so the annotated string is rebuilt only when that text changes.
    val annotatedString = remember(fullText) {
        buildAnnotatedString {
            // The match is case-sensitive. For example, fullText "Tap here now" with clickablePart
            // "here" gives index 4 and endIndex 8, which splits it into "Tap ", "here" and " now".
            val index = fullText.indexOf(clickablePart)
            val endIndex = index + clickablePart.length

            // With no match, the whole text is plain and has no annotation, so taps never call
            // `click`.
            if (index == -1) {
                append(fullText)
            } else {
                append(fullText.substring(0, index))
                withStyle(
                    SpanStyle(
                        color = Color(0xFFFB9D11.toInt()),
                        fontSize = scaledSize(12, "sp").sp,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // Only the "feedback" tag is checked on tap; the annotation value is not read.
                    pushStringAnnotation(tag = "feedback", annotation = "test")
                    append(fullText.substring(index, endIndex))
                    pop()
                }
                append(fullText.substring(endIndex))
            }
        }
    }

    // `onClick` receives a character offset, which is looked up against the tagged range.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.adaptWidth(280),
        style = TextStyle(
            color = Color(0xFF737373.toInt()),
            fontSize = scaledSize(12, "sp").sp,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            // Only taps on the annotated part trigger the callback
            val annotation = annotatedString.getStringAnnotations("feedback", offset, offset)
                .firstOrNull()
            if (annotation != null) {
                click()
            }
        },
    )
}

/**
 * Turns the two string resources into the feedback link, with the prefix as the tappable part.
 */
@Composable
fun FeedbackButton(click: () -> Unit) {
    // The prefix is lowercased with the default locale, so it becomes a link only if the suffix
    // contains it in exactly that lowercase form.
    ClickableFeedbackText(
        clickablePart = stringResource(StringRes.FeedbackPrefix).lowercase(Locale.getDefault()),
        fullText = stringResource(StringRes.FeedbackSuffix),
        click = { click() }
    )
}


/**
 * Holds the star and tag selection and reports them through `selected(starIndex, tagIndex)` when
 * the submit button is pressed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RatingFeedbackContent(
    ratingStarModel: () -> RatingStarModel?,
    feedback: () -> Unit,
    selected: (Int, Int) -> Unit = { _, _ -> }
) {
    // Each entry: [unselected icon, selected icon]
    val fiveStar = listOf(
        intArrayOf(
            DrawableIds.Star1,
            DrawableIds.Star1Desc,
        ),
        intArrayOf(
            DrawableIds.Star2,
            DrawableIds.Star2Desc,
        ),
        intArrayOf(
            DrawableIds.Star3,
            DrawableIds.Star3Desc,
        ),
        intArrayOf(
            DrawableIds.Star4,
            DrawableIds.Star4Desc,
        ),
        intArrayOf(
            DrawableIds.Star5,
            DrawableIds.Star5Desc,
        ),
    )
    // Zero-based index into `fiveStar`; the default of 4 preselects the fifth star.
    var selectStar by remember {
        mutableIntStateOf(4)
    }

    // Index into the current star's tag list, or -1 when no tag is chosen.
    var selectTag by remember {
        mutableIntStateOf(-1)
    }

    Column(
        modifier = Modifier
            .width(scaledSize(364, "dp").dp)
            .paint(painterResource(DrawableIds.Background), contentScale = ContentScale.FillBounds)
    ) {
        VerticalSpace(160)
        Text(
            text = stringResource(StringRes.RatingTitle),
            fontSize = scaledSize(16, "sp").sp,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .width(scaledSize(200, "dp").dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )
        VerticalSpace(12)
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            fiveStar.forEachIndexed { index, intArray ->
                Box(
                    modifier = Modifier.size(scaledSize(55, "dp").dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The selected star shows the second icon of its pair at 55 dp, and the others
                    // show the first icon at 40 dp. Each star sits in a fixed 55 dp box, so the
                    // row width does not change when the selection moves.
                    Image(
                        painter = painterResource(id = if (selectStar == index) intArray[1] else intArray[0]),
                        contentDescription = "",
                        modifier = Modifier
                            .size(scaledSize(if (selectStar == index) 55 else 40, "dp").dp)
                            .clickableNoRipple {
                                // Tag indices belong to the previous star's list, so the tag is
                                // reset only when the star actually changes. Tapping the current
                                // star again keeps the chosen tag.
                                if (selectStar != index) {
                                    selectStar = index
                                    selectTag = -1
                                }
                            },
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }
        VerticalSpace(12)

        Text(
            text = stringResource(StringRes.CommentLabel),
            fontSize = scaledSize(10, "sp").sp,
            color = Color(0xFF737373),
            modifier = Modifier
                .width(scaledSize(248, "dp").dp)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )
        VerticalSpace(12)
        // Indices 0, 1 and 2 (the first three stars) show the low-rating hint, and indices 3 and 4
        // show the high-rating hint.
        Text(
            text = if (selectStar < 3) {
                stringResource(StringRes.LowRatingHint)
            } else {
                stringResource(StringRes.HighRatingHint)
            },
            fontSize = scaledSize(12, "sp").sp,
            color = Color.Black,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        VerticalSpace(6)
        Column(modifier = Modifier.align(Alignment.Start)) {
            // Chips wrap two per row and are centered.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledSize(20, "dp").dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                maxItemsInEachRow = 2
            ) {
                // The model is read through the lambda here, so changes in the collected state
                // recompose this block. A null model or star list draws no chips.
                val star = ratingStarModel()?.getStar(selectStar)
                // Each chip's position in the list is its tag, and tapping it stores that position
                // as the chosen tag.
                star?.forEachIndexed { index, text ->
                    RatingButton(
                        selected = index == selectTag,
                        tag = index,
                        sn = text,
                        click = { selectTag = index }
                    )
                }
            }
        }
        VerticalSpace(10)
        VerticalSpace(20)
        // The star index is zero-based, and the tag index is still -1 if the user picked no chip.
        Button(
            onClick = { selected(selectStar, selectTag) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(scaledSize(259, "dp").dp)
                .height(scaledSize(42, "dp").dp),
            enabled = true,
            shape = RoundedCornerShape(scaledSize(12, "dp").dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFB9D11.toInt()),
                contentColor = Color.White,
                disabledContainerColor = Color(0xFFDFD9D2)
            )
        ) {
            Text(text = stringResource(StringRes.SubmitLabel))
        }
        VerticalSpace(8)
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            FeedbackButton(feedback)
        }
        VerticalSpace(20)
    }
}

/**
 * Wraps the rating content with a close image below it.
 */
@Composable
fun RatingFeedbackPage(
    selected: (Int, Int) -> Unit = { _, _ -> },
    feedback: () -> Unit = {},
    ok: () -> Unit = {},
    viewModel: AiConfigViewModel? = null
) {
    // This is null when no view model is given, so the content then gets a null model and shows no
    // chips.
    val ratingState = viewModel?.configState()?.collectAsState()

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The state is passed as a lambda rather than a value, so the read happens inside the
        // content's composition.
        RatingFeedbackContent(
            ratingStarModel = { ratingState?.value },
            feedback = feedback,
            selected = selected
        )
        VerticalSpace(16)
        Image(
            painter = painterResource(DrawableIds.Close),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(scaledSize(32, "dp").dp)
                .width(scaledSize(48, "dp").dp)
                .clickableNoRipple {
                    // Closing calls `ok`; nothing from the current selection is passed to it.
                    ok()
                }
        )
    }
}

/**
 * Draws one tag chip. When selected it gets a border, a stronger translucent fill and a colored
 * label; when not selected it has no border and a grey label.
 */
@Composable
fun RatingButton(
    selected: Boolean = true, tag: Int = 0, sn: String? = "NAN",
    click: () -> Unit = {}
) {
    // The button's content color is transparent, so the label's color is set directly on the Text
    // below.
    Button(
        onClick = { click() },
        modifier = Modifier
            .padding(start = scaledSize(8, "dp").dp, top = scaledSize(6, "dp").dp)
            .height(scaledSize(26, "dp").dp),
        border = if (selected) BorderStroke(scaledSize(1, "dp").dp, Color(0xFF5258F6.toInt())) else null,
        shape = RoundedCornerShape(scaledSize(6, "dp").dp),
        elevation = null,
        contentPadding = PaddingValues(
            start = scaledSize(12, "dp").dp,
            end = scaledSize(12, "dp").dp
        ),
        colors = ButtonColors(
            containerColor = Color(
                if (selected) {
                    0x265258F6
                } else {
                    0x0D5258F6
                }
            ),
            contentColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        )
    ) {
        // A null label falls back to "NAN", which is the same as the parameter's default.
        Text(
            sn ?: "NAN",
            color = Color(
                if (selected) {
                    0xFF5258F6.toInt()
                } else {
                    0xFF595959.toInt()
                }
            ),
            fontSize = scaledSize(10, "sp").sp,
            fontWeight = FontWeight.Medium
        )
    }
}
