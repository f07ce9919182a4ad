/*
 * Renders the video list page: a pull-to-refresh container holding a title, a tip banner and a
 * three-column lazy grid. The grid's cells are a create tile, videos still being created, finished
 * or failed videos, and a full-width footer that pages in more. VideoListScreen reads the
 * finished, creating and record state from VideoListViewModel and per-video progress from
 * VideoModelRepository, then hands them down to VideoGrid and its item composables. The item cells
 * and the screen share the view model's selectedVideoId and showDeleteDialog: tapping an item's
 * more icon selects it, its popup can raise the dialog, and confirming the dialog deletes the
 * selected id. Three flow-collecting effects reload the first page or report delete failures while
 * the screen is composed.
 */
package app.video

import pc.VideoListViewModel
import app.media.HorizontalSpace
import app.media.VerticalSpace
import app.util.ToastUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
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
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.request.videoFramePercent
import com.ellerix.main.bean.VideoItemDetail
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringRes
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.sheet.ANPage
import app.sheet.LinearProgress
import app.sheet.VerticalSpacer
import app.dialog.ConfirmDialog as DeleteVideoDialog
import compose.theme.ItemSurface
import compose.theme.ShadeEnd
import compose.theme.ShadeMiddle
import app.ui.action.ActionButton as VideoMenuPopup
import app.audio.EventCenter
import app.audio.VideoModelRepository

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoListScreen(
    viewModel: VideoListViewModel = viewModel(),
    onCreateVideo: () -> Unit,
    onClick: (VideoItemDetail) -> Unit,
    onPreview: (VideoItemDetail) -> Unit,
    onNavToLogin: () -> Unit,
) {
    val videos by viewModel.finished.collectAsState()
    val creatingVideos by viewModel.creating.collectAsState()
    val recordMap by viewModel.state.collectAsState()
    // Progress comes from the repository object rather than the view model; keys are video ids,
    // and values are the percentages that CreatingVideoItem displays.
    val progressMap by VideoModelRepository.progressState.collectAsState()
    val context = LocalContext.current
    // Grid state is hoisted here so RefreshEffect can scroll the same grid that VideoGrid draws.
    val state = rememberLazyGridState()
    // scrollToItem suspends, so RefreshEffect needs this composition-bound scope to call it; the
    // scope is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    ANPage(backgroundColor = Color(0xFFF3F4F9)) {
        val pullState = rememberPullToRefreshState()
        // Both the container and the custom indicator read viewModel.isRefreshing, so the spinner
        // shows and hides only as the view model flips that flag; a pull itself just calls
        // reloadFirstPage.
        PullToRefreshBox(
            isRefreshing = viewModel.isRefreshing,
            onRefresh = { viewModel.reloadFirstPage() },
            modifier = Modifier.fillMaxSize(),
            state = pullState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    isRefreshing = viewModel.isRefreshing,
                    state = pullState
                )
            }
        ) {
            Column(Modifier.fillMaxSize()) {
                VideoListTitle()
                VideoListTip()
                VideoGrid(//视频列表
                    state,
                    viewModel,
                    progressMap,
                    recordMap,
                    creatingVideos,
                    videos,
                    viewModel.pagingState.isLoading,
                    onCreateVideo,
                    onClick,
                    onPreview
                ) {
                    // Called by the grid footer whenever it is on screen and pagingState.isLoading
                    // is false.
                    viewModel.loadNextPage()
                }
            }
        }
    }
    // Watches delete replies; onError shows the generic operation-failed toast, with the string
    // resolved through the current context when the event arrives.
    NeedLoginEffect(viewModel.deleteEventsFlow, onNavToLogin) {
        ToastUtils.showToast(context.getString(StringRes.operationFailed))
    }
    // Any asset refresh event from EventCenter reloads the first page without touching the scroll
    // position.
    AssetRefreshEffect(EventCenter.assetRefresh) {
        viewModel.reloadFirstPage()
    }
    // A video refresh event reloads the first page and, when either list had items, jumps the grid
    // back to its first cell.
    RefreshEffect {
        scope.launch {
            viewModel.reloadFirstPage()
            if (creatingVideos.isNotEmpty() || videos.isNotEmpty()) state.scrollToItem(0)
        }
    }
    // The dialog is driven by showDeleteDialog, which the item popups set. The positional lambda
    // deletes the video whose id is held in selectedVideoId, passed as a string, and then closes
    // the dialog; dismissing only closes it.
    DeleteVideoDialog(
        show = viewModel.showDeleteDialog,
        {
            viewModel.deleteVideo(viewModel.selectedVideoId.toString())
            viewModel.showDeleteDialog = false
        },
        onDismissRequest = {
            viewModel.showDeleteDialog = false
        }
    )
}

/**
 * Always the first grid cell: a fixed 106 by 100 dp white tile whose tap calls onVideoCreate.
 */
@Composable
private fun VideoEmptyState(
    onVideoCreate: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .clickable { onVideoCreate() }
            .size(106.dp, 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(DrawableRes.icCreateVideo), null, Modifier.size(22.dp))
        VerticalSpace(8.dp)
        Text(
            stringResource(StringRes.createVideo),
            style = TextStyle(
                color = Color(0xFFACADBD),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 22.sp
            )
        )
    }
}

@Composable
private fun VideoListTip() {
    // The first padding sits outside the tinted background, giving a 16 dp margin from the screen
    // edges. The second padding sits inside the background and pads the icon and text.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(Color(0x1FFF9900), RoundedCornerShape(6.dp))
            .padding(horizontal = 4.dp, vertical = 5.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(DrawableRes.icTip), null, Modifier.size(27.dp))
        HorizontalSpace(8.dp)
        Text(
            stringResource(StringRes.videoListTip),
            style = TextStyle(
                color = Color(0xFFFF9900),
                fontSize = 11.sp,
                lineHeight = 15.sp
            )
        )
    }
}

/**
 * Calls onAssetRefresh once for every Unit the flow emits. The effect is keyed on the flow, so
 * collection starts on entering composition, restarts only if a different flow is passed, and
 * stops when the caller leaves composition. Because it is a SharedFlow, emissions made while
 * nothing collects are not delivered here unless the flow keeps a replay buffer.
 */
@Composable
fun AssetRefreshEffect(
    event: SharedFlow<Unit>,
    onAssetRefresh: () -> Unit,
) {
    LaunchedEffect(event) {
        event.collect { onAssetRefresh() }
    }
}

/**
 * Forwards only Sentinel values to a fresh ErrorStateCollector built with the two callbacks; any
 * other value on the flow is ignored.
 */
@Composable
private fun NeedLoginEffect(
    event: SharedFlow<Any?>,
    onNeedLogin: () -> Unit,
    onError: () -> Unit,
) {
    // The delete reply's Sentinel: Idle (codes 50006/50027) routes to login, Default shows the
    // operation-failed toast.
    LaunchedEffect(event) {
        event.collect { state ->
            if (state is Sentinel) ErrorStateCollector(onError, onNeedLogin).emit(state)
        }
    }
}

/**
 * Uses the same collection pattern as AssetRefreshEffect, but is bound to EventCenter.videoRefresh
 * directly, so the caller cannot pass another flow.
 */
@Composable
private fun RefreshEffect(
    onRefresh: () -> Unit,
) {
    LaunchedEffect(EventCenter.videoRefresh) {
        EventCenter.videoRefresh.collect { onRefresh() }
    }
}

/**
 * Cell for a video still being created. progress maps an id to a percent, and VideoGrid supplies
 * progressMap[id], or 0 when the id is missing; a value of 45 gives the label "45%" and a bar
 * filled to 0.45. Tapping the cell opens details through onItemVideoClick.
 */
@Composable
private fun CreatingVideoItem(
    progress: (Int) -> Int,
    detail: VideoItemDetail,
    onItemVideoClick: (VideoItemDetail) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(ItemSurface, RoundedCornerShape(8.dp))
            .clickable { onItemVideoClick(detail) }//点击详情
            .fillMaxWidth()
            .height(100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "${progress(detail.id)}%",
            style = TextStyle(
                color = Color(0xFFACADBD),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
        VerticalSpace(3.dp)
        // RoundedCornerShape(50) means 50 percent corners, which turns the 86 by 5 dp bar into a
        // pill.
        LinearProgress(
            progress(detail.id).toFloat() / 100f,
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .size(86.dp, 5.dp),
            color = Color(0xFFACADBD),
            trackColor = Color(0x4DACADBD),
            strokeCap = StrokeCap.Round
        )
        Text(
            stringResource(StringRes.videoCreating),
            style = TextStyle(
                color = Color(0xFFACADBD),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * Cell for a finished video: a cropped cover or video frame, an optional record tag, and a more
 * icon that opens the item menu. Tapping the cell body plays the video via onPlayVideo.
 */
@Composable
private fun VideoItem(
    viewModel: VideoListViewModel,
    recordMap: Map<String, *>,
    detail: VideoItemDetail,
    onPlayVideo: (VideoItemDetail) -> Unit,
) {
    Box(
        modifier = Modifier
            .background(Color.Black, RoundedCornerShape(8.dp))
            .clickable { onPlayVideo(detail) }//点击播放
            .fillMaxWidth()
            .height(100.dp)
    ) {
        val context = LocalContext.current
        val params = detail.params.params
        // Cover fallback order is params.image, then firstFrameImage, then the first entry of
        // images. A null params, or all of these missing, leaves an empty string. For example, a
        // null image with firstFrameImage set picks firstFrameImage.
        val image = params?.image ?: params?.firstFrameImage ?: params?.images?.firstOrNull() ?: ""
        // 没有封面时取视频中间一帧
        val data = if (image.isEmpty()) detail.video else image
        // The request is rebuilt whenever the loaded address changes, whether cover or video.
        val request = remember(data) {
            // videoFramePercent(0.5) only matters when Coil decodes the data as a video, where it
            // selects the frame halfway through.
            ImageRequest.Builder(context).data(data).videoFramePercent(0.5).build()
        }
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // recordMap is keyed by the id as a string, so id 42 looks up "42"; the tag appears only
        // when that entry exists with a non-null value.
        if (recordMap[detail.id.toString()] != null) {
            Box(
                Modifier
                    .align(Alignment.TopStart)
                    .size(54.dp, 18.dp)
            ) {
                Image(
                    painterResource(DrawableRes.bgRecordTag),
                    null,
                    Modifier
                        .size(54.dp, 18.dp)
                        .aspectRatio(3f)
                )
                Text(
                    stringResource(StringRes.recordTag),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = ItemSurface,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, ShadeMiddle, ShadeEnd)),
                    RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The padding is applied outside the clip and clickable, so the tap target is the 16
            // dp icon with a circular ripple. The icon's own clickable consumes the tap, so the
            // cell's play action does not fire; instead this id is stored as selectedVideoId,
            // which the check below turns into the menu.
            Image(
                painterResource(DrawableRes.icMore),
                null,
                Modifier
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .clip(CircleShape)
                    .clickable { viewModel.selectedVideoId = detail.id }
                    .size(16.dp)
            )
        }
        // Because selectedVideoId holds a single id, at most one cell in the grid shows the menu
        // at a time. The first lambda resets the selection to -1. The second raises the delete
        // dialog and leaves the id selected, which the dialog's confirm step relies on.
        if (viewModel.selectedVideoId == detail.id) {
            VideoMenuPopup(
                Modifier.align(Alignment.TopStart),
                { viewModel.selectedVideoId = -1 },
                { viewModel.showDeleteDialog = true }
            )
        }
    }
}

/**
 * Cell for a finished entry whose video address is null or empty. It shows a failure icon and
 * label, opens details on tap, and offers the same more-menu and delete flow as VideoItem.
 * VideoGrid passes its own view model, so the default viewModel() is not used there.
 */
@Composable
private fun FailedVideoItem(
    viewModel: VideoListViewModel = viewModel(),
    detail: VideoItemDetail,
    onItemVideoClick: (VideoItemDetail) -> Unit,
) {
    Box(
        modifier = Modifier
            .background(ItemSurface, RoundedCornerShape(8.dp))
            .clickable { onItemVideoClick(detail) }//点击详情
            .fillMaxWidth()
            .height(100.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painterResource(DrawableRes.icVideoFailed),
                null,
                contentScale = ContentScale.Inside
            )
            VerticalSpace(8.dp)
            Text(
                stringResource(StringRes.videoFailed),
                style = TextStyle(
                    color = Color(0xFFACADBD),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, ShadeMiddle, ShadeEnd)),
                    RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(DrawableRes.icMore),
                null,
                Modifier
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .clip(CircleShape)
                    .clickable { viewModel.selectedVideoId = detail.id }
                    .size(16.dp)
            )
        }
        if (viewModel.selectedVideoId == detail.id) {
            VideoMenuPopup(
                Modifier.align(Alignment.TopStart),
                { viewModel.selectedVideoId = -1 },
                { viewModel.showDeleteDialog = true }
            )
        }
    }
}

/**
 * Bold 18 sp heading in a full-width box, with the text placed at the box's start.
 */
@Composable
private fun VideoListTitle() {
    Box(Modifier.fillMaxWidth()) {
        Text(
            stringResource(StringRes.videoListTitle),
            style = TextStyle(
                color = colorResource(ColorRes.textPrimary),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        )
    }
}

/**
 * Lays out three fixed columns in this order: the create tile, then creatingVideos, then videos,
 * then a full-width footer. Lazy grid keys must be unique across the whole grid, and both lists
 * key on item.id, so an id must not appear in both lists at once. The keys keep each cell's
 * remembered state, such as its image request, attached to its video when the lists shift.
 */
@Composable
private fun VideoGrid(
    state: LazyGridState,
    viewModel: VideoListViewModel,
    progressMap: Map<Int, Int>,
    recordMap: Map<String, *>,
    creatingVideos: List<VideoItemDetail>,
    videos: List<VideoItemDetail>,
    loading: Boolean,
    onVideoCreate: () -> Unit,
    onItemVideoClick: (VideoItemDetail) -> Unit,
    onPlayVideo: (VideoItemDetail) -> Unit,
    onLoadMore: () -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
    ) {
        item {
            VideoEmptyState(
                onVideoCreate = onVideoCreate
            )
        }
        itemsIndexed(creatingVideos, key = { _, item -> item.id }) { _, item ->
            CreatingVideoItem(
                { id -> progressMap[id] ?: 0 },
                item,
                onItemVideoClick
            )
        }
        // A finished entry with a null or empty video address is drawn as failed; any other entry
        // goes to VideoItem, which plays it.
        itemsIndexed(videos, key = { _, item -> item.id }) { _, item ->
            if (item.video.isNullOrEmpty()) {
                FailedVideoItem(viewModel, item, onItemVideoClick)
            } else {
                VideoItem(viewModel, recordMap, item, onPlayVideo)
            }
        }
        // 滑到底部时加载更多
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The footer spans all columns and is composed only once it is scrolled into view. The
            // effect runs when the footer appears and again whenever loading changes. If the
            // footer is visible and loading is false, it calls onLoadMore. When loading turns
            // true, it does nothing. When loading turns false while the footer is still visible,
            // it requests the next page again.
            LaunchedEffect(loading) {
                if (!loading) onLoadMore()
            }
        }
    }
}
