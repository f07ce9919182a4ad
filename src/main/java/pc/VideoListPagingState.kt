package pc

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Paging state of the video list: the last page loaded, whether more pages exist, and whether a
 * next-page load or a first-page reload is running. Compose state, so the list redraws on change.
 */
class VideoListPagingState {
    var page by mutableIntStateOf(1)
    var hasMore by mutableStateOf(true)
    var isLoading by mutableStateOf(false)
    var isReloading by mutableStateOf(false)
}
