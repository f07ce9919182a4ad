/*
 * Shows the chapter message as body text and reads the shared State while composing, so it follows
 * updates to the detail; a null detail or message appears as an empty string.
 */
package app.novel.chapter

import app.media.scaledSize
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ellerix.main.bean.ChapterDetail


@Composable
fun MessageContent(novelDetail: State<ChapterDetail?>) {
    // This is the same lookup that the title and the intent use.
    val detail = currentChapterDetail(novelDetail)
    Text(
        text = detail?.message ?: "",
        modifier = Modifier.padding(scaledSize(16, "dp").dp),
        color = Color.Black,
        fontSize = scaledSize(14, "sp").sp,
        fontWeight = FontWeight(400),
        lineHeight = scaledSize(22, "sp").sp,
    )
}
