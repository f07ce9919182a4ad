package app.video

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State

/**
 * Scrolls the grid back to the first item when either list has entries, then finishes the refresh.
 */
internal suspend fun playRefreshJob(
    gridState: LazyGridState,
    viewModel: VideoListViewModel,
    recordListState: State<List<Any>>,
    videosState: State<List<Any>>,
) {
    // The scroll is skipped when both lists are empty. finishRefresh always runs, after any scroll
    // completes.
    if (readRecordListValue(recordListState).isNotEmpty() || readVideosValue(videosState).isNotEmpty()) {
        gridState.scrollToItem(0)
    }
    viewModel.finishRefresh()
}
