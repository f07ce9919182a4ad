package app.novel.chapter

import app.media.HorizontalSpace
import app.media.scaledSize
import androidx.compose.ui.unit.sp
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ellerix.main.activity.ChapterDetailActivity
import com.ellerix.main.activity.ChapterDetailPreviewActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.bean.Chapter
import com.ellerix.main.bean.NovelInfoModel
import com.ellerix.main.viewmodel.NovelViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import app.media.EventReporter
import com.ellerix.main.R
import androidx.activity.ComponentActivity
import app.audio.UserInfoStore

/**
 * Builds the chapter screen: a back button, two titles and the chapter list, with a bottom bar for
 * making a video. Tapping a chapter title opens the preview screen. The bottom button loads the
 * currently selected chapter and hands its text to the AI create screen.
 */
@Composable
fun ChapterDetailScreen(
    novelInfo: NovelInfoModel?,
    model: NovelViewModel,
    context: ChapterDetailActivity,
    ttsModel: VoiceViewModel
){
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        //顶部按钮状态栏
        Box(modifier = Modifier.fillMaxWidth().padding(top = scaledSize(45, "dp").dp)) {
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .padding(scaledSize(10, "dp").dp)
                    .height(scaledSize(24, "dp").dp)
                    .width(scaledSize(24, "dp").dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Closes this screen without setting a result.
                        context.finish()
                    }
            )
            Text(
                text = stringResource(R.string.chapter_detail_title),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = scaledSize(18, "sp").sp,
                fontWeight = FontWeight(600)
            )
        }
        Text(
            text = stringResource(R.string.chapter_list_title),
            modifier = Modifier.padding(scaledSize(16, "dp").dp),
            color = Color.Black,
            fontSize = scaledSize(16, "sp").sp,
            fontWeight = FontWeight(500)
        )
        TwoSlotLayout(
            content = {
                ChapterList(novelInfo, model) { detail ->
                    // With no chapter, -1 is sent as the id, so the preview screen must
                    // handle an id that matches no chapter.
                    val id = detail?.id ?: -1
                    // The preview screen gets the id as an extra under the key "chapterId".
                    context.startActivity(
                        Intent(context, ChapterDetailPreviewActivity::class.java).putExtra("chapterId", id)
                    )
                }
            },
            bottomBar = {
                BottomActionBar(stringResource(R.string.generate_video), true) {
                    // The loading indicator stays up until the load callback below calls
                    // hideLoading.
                    context.showLoading()
                    // With no chapter selected, -1 is passed to the loader, so the callback may
                    // get a null detail.
                    val id = model._currentChapter.value?.id ?: -1
                    model.loadChapterWithCallback(id) { detail ->
                        executeWithVoice(context, ttsModel) {
                            // The event is reported before the indicator is hidden and before
                            // navigation starts.
                            EventReporter.reportEvent("Novel_to_Video")
                            context.hideLoading()
                            val intent = Intent(context, AiCreateInputActivity::class.java)
                            // A null detail or a null message sends an empty string as the text.
                            intent.putExtra("text", detail?.message ?: "")
                            intent.putExtra("lang", getUserLangName())
                            // With CLEAR_TOP and SINGLE_TOP, an AiCreateInputActivity already in
                            // the task is brought forward. The activities above it are cleared,
                            // and it receives this intent instead of a new instance being created.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            context.startActivity(intent)
                            // This screen is finished after the launch, so back navigation from
                            // the AI screen does not return here.
                            context.finish()
                        }
                    }
                }
            }
        )
    }
}

@Composable
fun ChapterList(
    novelInfo: NovelInfoModel?,
    model: NovelViewModel,
    onPreview: (Chapter?) -> Unit
) {
    // A null novel or a null chapter_list gives an empty list, and the column shows no rows.
    val data= novelInfo?.chapter_list?: arrayListOf<Chapter>()
    // Collecting the flow as state recomposes the list whenever the selection changes, so every
    // row's icon is redrawn.
    val selectChapter by model._currentChapter.collectAsState()
    LazyColumn() {
        // No key is given, so rows are identified by their position in the list.
        items(data){ chapter ->
            ChapterItem(chapter, selectChapter, { onPreview(it) }) { clicked ->
                if (clicked != null && model._currentChapter.value != clicked) {
                    // Writing to the flow is what moves the selected icon, through the
                    // collectAsState above.
                    model._currentChapter.value = clicked
                }
            }
        }
    }
}


@Composable
fun ChapterItem(
    chapter: Chapter?,
    selectChapter: Chapter?,
    onPreview: (Chapter?) -> Unit,
    onClick:(Chapter?)->Unit
) {
    // One interaction source drives both the row's click and the press tint read below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // divider line above each item
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .padding(horizontal = scaledSize(16, "dp").dp)
            .background(Color(0x0A000000))
    )
    // The row has no ripple; while pressed it shows a faint dark tint instead.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isPressed) Color(0x11000000) else Color.Transparent)
            .clickable(interactionSource = interactionSource, indication = null) {
                // A row tap only selects the chapter; preview is reached through the title.
                onClick(chapter)
            }
    ) {
        // A missing chapter name shows as an empty title.
        val title=chapter?.chapter_name?:""
        // The title's clickable comes after its padding, so only the text's inner area opens the
        // preview. Taps on its padding, the icon or the trailing gap reach the row and select the
        // chapter.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = scaledSize(32, "dp").dp)
                .padding(vertical = scaledSize(14, "dp").dp)
                .weight(1f)
                .clickable {
                    onPreview(chapter)
                },
            color = Color.Black,
            fontSize = scaledSize(14, "sp").sp,
            fontWeight = FontWeight(400)
        )
        // Uses equals. If the item and the selection are both null, the item shows the selected
        // icon.
        val isSelected=selectChapter==chapter
        val painter = if (isSelected) {
            painterResource(R.drawable.ic_chapter_selected)
        } else {
            painterResource(R.drawable.ic_chapter_unselected)
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(scaledSize(16, "dp").dp)
                .width(scaledSize(16, "dp").dp)
                .align(Alignment.CenterVertically)
        )
        HorizontalSpace(24)
    }
}

/**
 * Runs the stored language name through langCode; the result is sent as the "lang" extra of the
 * video request.
 */
fun getUserLangName(): String = langCode(UserInfoStore.getLangName())

// Runs the given action right away; activity and view model are only passed along
fun executeWithVoice(activity: ComponentActivity, voiceViewModel: VoiceViewModel, exec: () -> Unit) {
    // exec runs at once on the caller's thread, so the navigation above runs directly inside the
    // chapter load callback.
    exec()
}
