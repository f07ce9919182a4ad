/*
 * Builds the novel detail screen. A header with a back arrow, a title and a cover card sits inside
 * a bottom-sheet scaffold whose sheet shows the synopsis and the chapter list, and an action bar
 * is drawn over the bottom edge. NovelDetailScreen collects the novel info and chapter list from
 * NovelViewModel and passes them down to NovelCover and ChapterSheetContent, so both recompose
 * whenever those flows emit. The header's measured height is kept in state and fed back into the
 * sheet's peek height, so the peek height is only correct after one extra composition following
 * the first layout. Chapter rows and the action button open other screens by starting activities
 * from the passed-in NovelDetailActivity.
 */
package app.novel.chapter

import app.media.log
import app.media.VerticalSpace
import app.media.scaledSize
import androidx.compose.ui.unit.sp
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ellerix.main.activity.ChapterDetailActivity
import com.ellerix.main.activity.ChapterDetailPreviewActivity
import com.ellerix.main.activity.NovelDetailActivity
import com.ellerix.main.bean.Chapter
import com.ellerix.main.bean.NovelInfoModel
import com.ellerix.main.viewmodel.NovelViewModel
import app.res.Drawables
import app.res.Strings
import app.media.EventReporter
import app.tasks.loadBitmap as loadBitmapState
import app.ui4.CartScaffold as MyBottomSheetScaffold

/**
 * Fixed-height footer that paints the bar drawable over a white fill and centres a
 * TextActionButton in it; enabled and onClick go to the button unchanged.
 */
@Composable
fun BottomActionBar(
  text: String,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  // The scaled height of 100 matches the bottom slot of TwoSlotLayout and the trailing
  // VerticalSpace(100) in ChapterSheetContent, which keeps the last sheet rows from ending up
  // hidden under this bar.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .height(Dp(scaledSize(100, "dp")))
      .background(Color.White)
      .paint(painterResource(Drawables.bottom_bar_background), contentScale = ContentScale.FillWidth),
  ) {
    VerticalSpace(27)
    Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
      TextActionButton(text, enabled, onClick)
    }
  }
}

/**
 * Sheet body with a synopsis block, a divider and a tappable row for each chapter, all inside one
 * vertically scrolling column with rounded top corners.
 */
@Composable
fun ChapterSheetContent(
  novelDetailList: List<Chapter?>,
  model: NovelInfoModel?,
  activity: NovelDetailActivity,
) {
  Box(modifier = Modifier.fillMaxSize().wrapContentHeight()) {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(
          Color(0xFFFFFFFF),
          RoundedCornerShape(topStart = Dp(scaledSize(20, "dp")), topEnd = Dp(scaledSize(20, "dp"))),
        )
        .align(Alignment.TopCenter)
        .verticalScroll(rememberScrollState()),
    ) {
      VerticalSpace(5)
      Text(
        modifier = Modifier.padding(vertical = Dp(scaledSize(15, "dp")), horizontal = Dp(scaledSize(16, "dp"))),
        text = stringResource(Strings.novel_synopsis_title),
        fontSize = scaledSize(16, "sp").sp,
        lineHeight = scaledSize(22, "sp").sp,
        fontWeight = FontWeight(500),
      )
      // A null model shows an empty synopsis instead of failing.
      Text(
        modifier = Modifier.padding(horizontal = Dp(scaledSize(16, "dp"))),
        fontSize = scaledSize(14, "sp").sp,
        color = Color(0xC6000000),
        text = model?.overview ?: "",
      )
      // Thin divider line
      Spacer(
        modifier = Modifier
          .padding(horizontal = Dp(scaledSize(16, "dp")))
          .padding(top = Dp(scaledSize(20, "dp")))
          .fillMaxWidth()
          .height(0.5.dp)
          .background(Color(0x0C000000)),
      )
      Text(
        modifier = Modifier.padding(vertical = Dp(scaledSize(15, "dp")), horizontal = Dp(scaledSize(16, "dp"))),
        text = stringResource(Strings.chapter_list_title),
        fontSize = scaledSize(16, "sp").sp,
        fontWeight = FontWeight(500),
      )
      Column(modifier = Modifier.fillMaxWidth()) {
        // One row per list entry, null entries included; a null entry shows the placeholder name
        // and still opens the preview screen.
        for (chapter in novelDetailList) {
          // Each row keeps its own interaction source, so the press state can tint only the row
          // being touched; indication = null below turns off the ripple, which leaves that tint as
          // the only press feedback.
          val interactionSource = remember { MutableInteractionSource() }
          val isPressed by interactionSource.collectIsPressedAsState()
          Column(
            modifier = Modifier
              .padding(start = Dp(scaledSize(10, "dp")), end = Dp(scaledSize(10, "dp")))
              .fillMaxWidth()
              .background(if (isPressed) Color(0x11000000) else Color.Transparent)
              .clickable(interactionSource = interactionSource, indication = null) {
                // Opens the chapter preview with the id under "chapterId", and sends -1 whenever
                // chapter?.id evaluates to null.
                activity.startActivity(
                  Intent(activity, ChapterDetailPreviewActivity::class.java)
                    .putExtra("chapterId", chapter?.id ?: -1),
                )
              },
          ) {
            VerticalSpace(14)
            Text(
              modifier = Modifier.padding(horizontal = Dp(scaledSize(32, "dp"))),
              text = chapter?.chapter_name ?: "chapter name",
              fontSize = scaledSize(14, "sp").sp,
              fontWeight = FontWeight(400),
            )
            VerticalSpace(14)
            Spacer(
              modifier = Modifier
                .padding(horizontal = Dp(scaledSize(16, "dp")))
                .fillMaxWidth()
                .height(0.5.dp)
                .background(Color(0x0C000000)),
            )
          }
        }
        // The footer text is drawn once after every row, and also when the list is empty.
        VerticalSpace(14)
        Text(
          text = stringResource(Strings.chapter_list_footer),
          fontSize = scaledSize(12, "sp").sp,
          color = Color(0xFFB5B5B5.toInt()),
          modifier = Modifier.align(Alignment.CenterHorizontally),
        )
      }
      // Extra bottom space the same height as BottomActionBar, so the list footer can scroll clear
      // of the bar that NovelDetailScreen lays on top of the sheet.
      VerticalSpace(100)
    }
  }
}

/**
 * Root screen. It collects both view-model flows, measures the header so it can size the sheet's
 * peek height, and stacks BottomActionBar above the scaffold by drawing it last in the outer Box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NovelDetailScreen(
  viewModel: NovelViewModel,
  activity: NovelDetailActivity,
) {
  // The screen height in dp goes through scaledSize, but heightPixels below is the raw display
  // height; only the ratio of the pixel values is applied to this dp value.
  val screenHeightDp = Dp(scaledSize(LocalConfiguration.current.screenHeightDp, "dp"))
  val displayMetrics = LocalContext.current.resources.displayMetrics
  val scaffoldState = rememberBottomSheetScaffoldState()
  val novelDetail by viewModel.novelInfoFlow.collectAsState()
  // A null chapter list becomes empty, which keeps the action button disabled.
  val chapterList = viewModel.chapterListFlow.collectAsState().value.orEmpty()
  // Header height in pixels, written by onSizeChanged; it starts at 0, so the first composition
  // uses the full screen as the space below the header.
  var layoutHeight by remember { mutableIntStateOf(0) }
  val heightPixels = displayMetrics.heightPixels
  Box(
    modifier = Modifier
      .fillMaxSize()
      .paint(painterResource(Drawables.detail_page_background), contentScale = ContentScale.FillBounds),
  ) {
    // Worked example: heightPixels 2400 and a measured header of 900 give topHeight 1500, a ratio
    // of 0.625, and with a screenHeightDp value of 800 a peek of 500 + 20 = 520. Before
    // measurement the ratio is 1, so the peek is the whole 800 + 20.
    val topHeight = heightPixels - layoutHeight
    // Peek height follows the share of the screen left below the header
    MyBottomSheetScaffold(
      scaffoldState,
      (screenHeightDp.value * (topHeight * 1.0 / heightPixels)).toInt() + 20,
      true,
      {
        // The sheet receives the same collected state as the header, so chapters and synopsis
        // update together.
        ChapterSheetContent(chapterList, novelDetail, activity)
      },
    ) {
      Column(
        modifier = Modifier.onSizeChanged { size ->
          layoutHeight = size.height
          log(
            "\u624b\u673a\u603b\u9ad8\u5ea6:$heightPixels,top\u9ad8\u5ea6\uff1a$layoutHeight , screenHeightDp = $screenHeightDp",
          )
        },
      ) {
        Box(modifier = Modifier.fillMaxWidth().padding(top = Dp(scaledSize(45, "dp")))) {
          Image(
            painter = painterResource(Drawables.ic_back),
            colorFilter = ColorFilter.tint(Color.White),
            modifier = Modifier
              .padding(Dp(scaledSize(10, "dp")))
              .height(Dp(scaledSize(24, "dp")))
              .width(Dp(scaledSize(24, "dp")))
              .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // The back arrow closes the hosting activity, with no ripple because indication is
                // null.
                activity.finish()
              },
            contentDescription = null,
          )
          Text(
            text = stringResource(Strings.novel_detail_title),
            modifier = Modifier.align(Alignment.Center),
            fontSize = scaledSize(18, "sp").sp,
            color = Color.White,
            fontWeight = FontWeight(600),
          )
        }
        NovelCover(novelDetail)
      }
    }
    // Placed after the scaffold so it is drawn on top, pinned to the bottom whatever the sheet's
    // position.
    Box(modifier = Modifier.align(Alignment.BottomCenter)) {
      // The button stays disabled until at least one chapter has loaded.
      BottomActionBar(stringResource(Strings.detail_action_button), chapterList.isNotEmpty()) {
        // The analytics event is reported before the activity is started, and the whole novel info
        // model is passed under the "chapter" extra.
        EventReporter.reportEvent("Novel_Creative_Video")
        activity.startActivity(
          Intent(activity, ChapterDetailActivity::class.java).putExtra("chapter", novelDetail),
        )
      }
    }
  }
}

/**
 * Splits the full height into a flexible content slot above a fixed bottom slot, and stacks each
 * slot's content in its own column.
 */
@Composable
fun TwoSlotLayout(
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
  bottomBar: @Composable () -> Unit,
) {
  Box(modifier = modifier.fillMaxSize()) {
    Column(modifier = Modifier.fillMaxHeight()) {
      Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxSize()) {
          content()
        }
      }
      // The 100-high bottom slot matches BottomActionBar's height, and weight(1f) gives every
      // remaining pixel to content.
      Box(modifier = Modifier.height(Dp(scaledSize(100, "dp")))) {
        Column(modifier = Modifier.fillMaxSize()) {
          bottomBar()
        }
      }
    }
  }
}

/**
 * Pill-shaped Material button with no elevation. It is filled with the brand blue when enabled and
 * with a translucent version of the same blue when disabled.
 */
@Composable
fun TextActionButton(
  text: String,
  enabled: Boolean,
  onClick: () -> Unit,
) {
  // Remembered so the button's press state survives recomposition; it is passed straight to
  // Button.
  val interactionSource = remember { MutableInteractionSource() }
  Button(
    onClick = { onClick() },
    modifier = Modifier,
    enabled = enabled,
    interactionSource = interactionSource,
    elevation = null,
    shape = RoundedCornerShape(Dp(scaledSize(12, "dp"))),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = Color(0xFF5258F6.toInt()),
      disabledBackgroundColor = Color(0x375258F6),
    ),
  ) {
    Text(
      text = text,
      color = Color.White,
      fontSize = scaledSize(14, "sp").sp,
      fontWeight = FontWeight(500),
      modifier = Modifier.padding(vertical = Dp(scaledSize(10, "dp")), horizontal = Dp(scaledSize(50, "dp"))),
    )
  }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NovelCover(model: NovelInfoModel?) {
  val context = LocalContext.current
  // The returned state is read on every composition, so the cover appears by recomposition when
  // the loader fills the bitmap in.
  val bitmapState = loadBitmapState(context, model?.img ?: "")
  // Title size in sp, starting at 18 and lowered by the layout callback below; it is remembered
  // across recompositions of this card.
  val fontSize = remember { mutableIntStateOf(18) }
  Box(modifier = Modifier.fillMaxWidth()) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = Dp(scaledSize(16, "dp")),
          end = Dp(scaledSize(16, "dp")),
          top = Dp(scaledSize(20, "dp")),
          bottom = Dp(scaledSize(20, "dp")),
        )
        .wrapContentHeight()
        .background(Color(0x1FFFFFFF), RoundedCornerShape(Dp(scaledSize(10, "dp")))),
    ) {
      val novelName = model?.novel_name ?: "Novel"
      Text(
        modifier = Modifier
          .heightIn(max = Dp(scaledSize(80, "dp")))
          .padding(start = Dp(scaledSize(140, "dp")), end = Dp(scaledSize(20, "dp")), top = Dp(scaledSize(20, "dp"))),
        fontSize = scaledSize(fontSize.intValue, "sp").sp,
        fontWeight = FontWeight(600),
        color = Color.White,
        // Shrink the title until it fits in three lines
        onTextLayout = { textLayoutResult ->
          log("\u884c\u6570\uff1a${textLayoutResult.lineCount}")
          if (textLayoutResult.lineCount > 3) {
            // Lowering the state triggers a new layout and another callback, so the size steps 18,
            // 16, 14 and so on until the title takes three lines or fewer.
            fontSize.intValue = fontSize.intValue - 2
          }
        },
        text = novelName,
      )
      // Tags come from the comma-separated label, and a null label yields no chips; the chips are
      // display-only because their onClick does nothing.
      val tags = model?.label?.split(",") ?: ArrayList<String>()
      VerticalSpace(30)
      FlowRow(
        modifier = Modifier.padding(start = Dp(scaledSize(25, "dp"))),
        horizontalArrangement = Arrangement.spacedBy(Dp(scaledSize(10, "dp"))),
        verticalArrangement = Arrangement.spacedBy(Dp(scaledSize(10, "dp"))),
      ) {
        for (tag in tags) {
          OutlinedButton(
            onClick = {},
            modifier = Modifier.height(Dp(scaledSize(23, "dp"))),
            shape = RoundedCornerShape(50),
            border = BorderStroke(0.5.dp, Color(0x38FFFFFF)),
            colors = ButtonDefaults.outlinedButtonColors(
              backgroundColor = Color.Transparent,
              contentColor = Color(0xCCFFFFFF.toInt()),
            ),
            contentPadding = PaddingValues(top = Dp(scaledSize(3, "dp")), bottom = Dp(scaledSize(3, "dp"))),
          ) {
            Text(text = tag)
          }
        }
      }
      VerticalSpace(15)
    }
    // The cover box starts 42 from the left and is 90 wide, so it ends at 132, while the title
    // starts at 16 + 140 = 156; this keeps the text clear of the image. The gradient's infinite
    // endY stretches the fade to the bottom of its 20-high strip.
    bitmapState.value?.let { bitmap ->
      Box(
        modifier = Modifier
          .padding(start = Dp(scaledSize(42, "dp")))
          .height(Dp(scaledSize(120, "dp")))
          .width(Dp(scaledSize(90, "dp"))),
      ) {
        // Crop fills the whole 90 by 120 frame and trims whatever parts of the bitmap don't match
        // that aspect ratio.
        Image(
          bitmap = bitmap.asImageBitmap(),
          contentDescription = null,
          modifier = Modifier
            .height(Dp(scaledSize(120, "dp")))
            .width(Dp(scaledSize(90, "dp"))),
          contentScale = ContentScale.Crop,
        )
        // Dark fade along the bottom edge of the cover
        Box(
          modifier = Modifier
            .width(Dp(scaledSize(90, "dp")))
            .height(Dp(scaledSize(20, "dp")))
            .background(
              Brush.verticalGradient(
                listOf(Color(0), Color(0xC6000000), Color(0xF3000000)),
                startY = 2f,
                endY = Float.POSITIVE_INFINITY,
              ),
            )
            .align(Alignment.BottomCenter),
        )
      }
    }
  }
}
