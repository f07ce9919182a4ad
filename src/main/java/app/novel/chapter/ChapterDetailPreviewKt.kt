/*
 * Renders a full-screen preview of one chapter from the view model's chapter detail flow: a header
 * with a back control and the title, a scrollable and selectable body, and a bottom action that
 * passes the chapter text on to AiCreateInputActivity. The collected State itself is passed down,
 * so each helper reads the current detail only when it runs, and a null detail shows as empty
 * text. The action first logs an event and then calls executeWithVoice. Only that call's callback
 * builds the intent with the message and a language code, starts the editor and finishes this
 * activity.
 */
package app.novel.chapter

import app.media.scaledSize
import androidx.compose.ui.unit.sp
import app.media.adaptWidth
import app.media.logWithTag
import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ellerix.main.activity.ChapterDetailPreviewActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.bean.ChapterDetail
import com.ellerix.main.viewmodel.NovelViewModel
import com.ellerix.main.viewmodel.VoiceViewModel

import com.ellerix.main.R

import app.media.EventReporter


import app.audio.UserInfoStore

/**
 * Top-level chapter detail preview composable.
 */
@Composable
fun ChapterDetailPreview(
    novelViewModel: NovelViewModel,
    chapterDetailPreviewActivity: ChapterDetailPreviewActivity,
    voiceViewModel: VoiceViewModel,
) {
    // Collecting turns the flow into Compose State, so each newly emitted detail recomposes
    // whatever reads it.
    val novelDetail = novelViewModel.chapterDetailFlow.collectAsState()

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Header bar with back button and chapter title.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(top = scaledSize(45, "dp").dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Setting indication to null removes the press ripple, and the remembered interaction
            // source keeps one instance across recompositions.
            Image(
                painter = painterResource(R.drawable.ic_chevron_left_theme),
                contentDescription = null,
                modifier = Modifier.padding(scaledSize(10, "dp").dp)
                    .height(scaledSize(24, "dp").dp)
                    .width(scaledSize(24, "dp").dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        finishActivity(chapterDetailPreviewActivity)
                    },
            )
            // The title is centered over the whole row rather than placed after the icon, and one
            // line with an ellipsis cuts a long chapter name instead of wrapping it.
            Text(
                text = chapterDetailOf(novelDetail)?.chapter_name ?: "",
                modifier = Modifier.align(Alignment.Center).adaptWidth(248),
                color = Color.Black,
                fontSize = scaledSize(18, "sp").sp,
                fontWeight = FontWeight(600),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The body scrolls inside a SelectionContainer so its text can be selected, and the bottom
        // bar holds the convert action.
        TwoSlotLayout(
            content = {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    SelectionContainer {
                        MessageContent(novelDetail)
                    }
                }
            },
            bottomBar = {
                BottomActionBar(
                    stringResource(R.string.ec_convert_to_video),
                    true,
                ) { trackAndShowVoices(chapterDetailPreviewActivity, voiceViewModel, novelDetail) }
            },
        )
    }
}

/**
 * Returns null when no detail is held, and every caller turns that null into an empty string.
 */
fun chapterDetailOf(state: State<ChapterDetail?>): ChapterDetail? {
    return state.value
}

fun finishActivity(activity: ChapterDetailPreviewActivity) {
    activity.finish()
}

fun currentChapterDetail(state: State<ChapterDetail?>): ChapterDetail? {
    return chapterDetailOf(state)
}

/**
 * The stored name goes through logWithTag into langCode, and that result goes through logWithTag
 * again before it is returned.
 */
fun currentLang(): String {
    val lang = logWithTag(UserInfoStore.getLangName(), "toLangName")
    val langname = langCode(lang)
    return logWithTag(langname, "toLangName")
}

// Maps a language display name to its language code.
fun langCode(name: String?): String {
    // The match is exact and case-sensitive: English gives en, both Chinese names give zh, and
    // null or any unlisted name gives an empty string.
    return when (name) {
        "English" -> "en"
        "繁體中文" -> "zh"
        "Japanese" -> "ja"
        "Korean" -> "ko"
        "Chinese" -> "zh"
        "Indonesian" -> "in"
        else -> ""
    }
}

private fun trackAndShowVoices(
    activity: ChapterDetailPreviewActivity,
    voiceViewModel: VoiceViewModel,
    novelDetail: State<ChapterDetail?>
) {
    EventReporter.reportEvent("Novel__to_Video")
    // The event is logged on every tap, but the editor opens only if executeWithVoice invokes the
    // callback.
    executeWithVoice(activity, voiceViewModel) { openAiCreateInput(activity, novelDetail) }
}

/**
 * The message and language are read when the user taps, so the extras reflect the latest detail,
 * and a missing message is sent as empty text.
 */
private fun openAiCreateInput(activity: ChapterDetailPreviewActivity, novelDetail: State<ChapterDetail?>) {
    val intent = Intent(activity, AiCreateInputActivity::class.java)
    intent.putExtra("text", currentChapterDetail(novelDetail)?.message ?: "")
    intent.putExtra("lang", currentLang())
    intent.putExtra("key", "value")
    // CLEAR_TOP with SINGLE_TOP reuses an AiCreateInputActivity already in the task and removes
    // the activities above it, rather than stacking a new copy.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    activity.startActivity(intent)
    // Finishing the preview after the start means going back from the editor does not return here.
    activity.finish()
}
