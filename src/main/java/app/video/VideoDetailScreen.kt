/*
 * Renders a black page with a back icon, a centre area and two action buttons, driven by the view
 * model's detail flow and a shared progress map. The centre area picks, in order, a looping
 * VideoView, a percentage text or a failure text. Two LaunchedEffects start job polling and turn
 * view-model events into toasts. DetailButton draws both buttons, and its enabled flag controls
 * both colour and clicks.
 */
package app.video

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.audio.VideoModelRepository
import app.sheet.ANPage
import app.util.ToastUtils
import com.ellerix.main.R

/**
 * Preview of one server creation: plays the finished video, shows the progress of one still being
 * made (polling its job), and offers share and download. Download results come back as
 * Placeholder events: Blank saved, Null download failed, Empty any other failure.
 */
@Composable
fun VideoDetailScreen(
    viewModel: VideoDownloadViewModel,
    onBackClick: () -> Unit,
    onClickShare: () -> Unit,
    onClickDownload: () -> Unit,
) {
    val context = LocalContext.current
    val detail by viewModel.videoDetail.collectAsState()
    // Progress comes from a repository-wide map keyed by creation id, not from the detail item, so
    // the percentage can change while the detail stays the same.
    val progressMap by VideoModelRepository.progressState.collectAsState()
    // Copied into a local val because a delegated property cannot be smart-cast; the null and
    // field checks below rely on this.
    val current = detail
    // Keyed on the id, so the effect restarts only when a different item is shown. A change in
    // isCreating alone does not relaunch polling, and a null detail runs it once doing nothing.
    LaunchedEffect(current?.id) {
        if (current != null && current.isCreating) viewModel.pollJobStatus(current.id.toString())
    }
    LaunchedEffect(viewModel) {
        viewModel.itemScope.collect { event ->
            val text = when (event) {
                is Placeholder.Blank -> R.string.saveSuccess
                is Placeholder.Null -> R.string.networkError
                else -> R.string.operationFailed
            }
            // Each event shows one toast; any subtype other than Blank and Null falls to the
            // generic failure text.
            ToastUtils.showToast(context.getString(text))
        }
    }
    ANPage(backgroundColor = Color.Black) {
        Column(Modifier.fillMaxSize()) {
            Image(
                painterResource(R.drawable.ic_back),
                contentDescription = "back",
                modifier = Modifier
                    .padding(16.dp)
                    .clickable { onBackClick() }
                    .size(24.dp)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                when {
                    // Branches are tried top to bottom. Example: isSuccess true with an empty
                    // video string skips this branch and, if the item is not creating, shows the
                    // failure text.
                    current != null && current.isSuccess && current.video.isNotEmpty() -> {
                        // Keyed on the URL so a new video replaces the player's source.
                        val url = current.video
                        AndroidView(
                            factory = { ctx ->
                                VideoView(ctx).apply {
                                    setMediaController(MediaController(ctx).also { it.setAnchorView(this) })
                                    // Playback starts only once the source is prepared, and
                                    // looping makes it restart at the end.
                                    setOnPreparedListener { it.isLooping = true; start() }
                                }
                            },
                            update = { view ->
                                if (view.tag != url) {
                                    // update runs on every recomposition; the tag remembers the
                                    // last URL set, so the source is reloaded only when the URL
                                    // differs.
                                    view.tag = url
                                    view.setVideoURI(Uri.parse(url))
                                }
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    current != null && current.isCreating -> {
                        // Example: a progress map holding 45 for this id gives "45% " followed by
                        // the creating text; an id absent from the map shows 0%.
                        Text(
                            "${progressMap[current.id] ?: 0}% " + stringResource(R.string.videoCreating),
                            style = TextStyle(color = Color(0xFFACADBD), fontSize = 14.sp)
                        )
                    }

                    else -> {
                        Text(
                            stringResource(R.string.videoFailed),
                            style = TextStyle(color = Color(0xFFACADBD), fontSize = 14.sp)
                        )
                    }
                }
            }
            // Share and download need a finished video; download waits while one is running.
            val ready = viewModel.isValid(current)
            // A true result disables the download button even when ready is true; share ignores
            // it.
            val downloading = viewModel.isDownloadEnabled()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                DetailButton(stringResource(R.string.video_detail_share), ready, Modifier.weight(1f), onClickShare)
                DetailButton(
                    stringResource(R.string.video_detail_download),
                    ready && !downloading,
                    Modifier.weight(1f),
                    onClickDownload
                )
            }
        }
    }
}

@Composable
private fun DetailButton(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The rounded shape is the same in both states; only the colour changes, and clicks are
    // ignored when disabled.
    Box(
        modifier = modifier
            .background(
                if (enabled) Color(0xFF5258F6) else Color(0xFF8F8F8F),
                RoundedCornerShape(10.dp)
            )
            .clickable(enabled = enabled) { onClick() }
            .height(44.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium))
    }
}
