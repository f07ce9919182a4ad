/*
 * Keeps the signed-in user's video creations in two lists: items still being created, and items
 * that have succeeded or failed. Signed, paged server requests fill the lists; page 1 replaces
 * them and later pages append to them. Each successful load emits on pageLoaded, which restarts a
 * poller. Every three seconds the poller asks the server about the in-progress ids and moves
 * finished items across. Login events and init reload page 1, and deletion asks the server first,
 * then either filters the finished list or emits a Sentinel on deleteEvents.
 */
package pc

import app.media.LocaleHelper
import app.util.shareWhenStarted
import app.video.Sentinel
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.RemoteIdsFetcher
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.bean.Page
import com.ellerix.main.bean.VideoItemDetail
import com.meltevel.android.httpclient.adapter.API
import api.aimaker.VideoApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.tasks.loadCachedPage
import app.tasks.loadCachedVideoFrame
import app.tasks.ToggleState
import app.tasks.ToggleStateFactory
import app.audio.UserInfoStore
import app.audio.VideoModelRepository
import java.util.TreeMap

class VideoListViewModel : ViewModel() {

    /**
     * Backs isRefreshing; it is enabled for the whole of reloadFirstPage, and while it is set
     * canLoadMore returns false.
     */
    private val refreshing: ToggleState = ToggleStateFactory.create()
    
    /**
     * Has no replay or buffer, so emit suspends until collectors take the value, and a value
     * emitted with no collector is dropped.
     */
    private val pageLoaded: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val pageLoadedFlow: SharedFlow<Boolean> = pageLoaded.asSharedFlow()

    /**
     * Poller coroutine started from observePageLoaded; it is cancelled before a new one is
     * launched there.
     */
    private var pollJob: Job? = null

    private val remoteIdsFetcher = RemoteIdsFetcher()

    /**
     * Holds only items whose isSuccess or isFail is true, newest id first once the poller has run.
     */
    private val _finished = kotlinx.coroutines.flow.MutableStateFlow<List<VideoItemDetail>>(emptyList())
    val finished: kotlinx.coroutines.flow.StateFlow<List<VideoItemDetail>> = _finished.asStateFlow()
    /**
     * Holds only items whose isCreating is true; the poller moves them to _finished when the
     * server reports an outcome.
     */
    private val _creating = kotlinx.coroutines.flow.MutableStateFlow<List<VideoItemDetail>>(emptyList())
    val creating: kotlinx.coroutines.flow.StateFlow<List<VideoItemDetail>> = _creating.asStateFlow()


    val pagingState = VideoListPagingState()

    /**
     * Emits nothing on a successful delete, Sentinel.Idle for codes 50006 and 50027, and
     * Sentinel.Default for any other failure or exception.
     */
    private val deleteEvents = MutableSharedFlow<Any?>()
    val deleteEventsFlow: SharedFlow<Any?> = deleteEvents.asSharedFlow()



    /**
     * Starts at -1 and changes only through updatePage; paging itself uses pagingState.page.
     */
    var currentPage by mutableIntStateOf(-1)

    /**
     * 删除视频（调用服务端 API）
     * 服务端成功之后，再做 UI 列表更新
     */
    fun deleteVideo(videoId: String) {
        viewModelScope.launch {
            try {
                Log.d("deleteVideo", "deleteVideo: $videoId")
                // The timestamp is in whole seconds. TreeMap keeps the keys sorted for signMap,
                // and the same timestamp string goes into the request.
                val timestamp = (System.currentTimeMillis() / 1000).toString()
                val map = TreeMap<String, String>()
                map["id"] = videoId
                map["timestamp"] = timestamp
                val signature = LocaleHelper.signMap(map)
                val response = Api.withOther(VideoApi::class.java).deleteUserCreation(
                    UserInfoStore.getToken(),
                    videoId,
                    timestamp,
                    signature
                )
                Log.d("deleteVideo", "deleteVideo: $response")

                if (response.isSuccess) {
                    // Ids are compared as strings. Only _finished is filtered; _creating is left
                    // as it is.
                    _finished.update { list ->
                        list.filterNot { it.id.toString() == videoId }
                    }
                } else {
                    when (response.code) {
                        50002 ->{

                            deleteEvents.emit(Sentinel.Default.INSTANCE)
                        }
                        50006, 50027 -> {
                            deleteEvents.emit(Sentinel.Idle.INSTANCE)

                        }
                        else -> {
                            deleteEvents.emit(Sentinel.Default.INSTANCE)

                        }
                    }

                }
            } catch (t: Exception) {
                // Exceptions are reported as Sentinel.Default too, so a collector always gets an
                // event for a failed delete.
                t.printStackTrace()
                deleteEvents.emit(Sentinel.Default.INSTANCE)
            }
        }
    }

    val isRefreshing get() = refreshing.isEnabled

    /**
     * Example: while a reload is running, isRefreshing is true, so this returns false even if
     * hasMore is true.
     */
    fun canLoadMore(): Boolean = !isRefreshing && pagingState.hasMore
    
    fun updateRefreshing(isRefreshing: Boolean) {
        refreshing.isEnabled = isRefreshing
    }

    fun updatePage(page: Int) {
        currentPage = page
    }


    /**
     * Requests 30 items per page. The page size goes into both the signed map and the call, so the
     * two must stay equal.
     */
    suspend fun loadPage(page: Int): API<Page<VideoItemDetail>> {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val map = TreeMap<String, String>()
        map["page"] = page.toString()
        map["per_page"] = "30"
        map["timestamp"] = timestamp
        val signature = LocaleHelper.signMap(map)
        val response = Api.withOther(VideoApi::class.java).getUserCreations(
            UserInfoStore.getToken(),
            page,
            30,
            timestamp,
            signature
        )
        val current = response.data
        if (response.isSuccess && current != null) {
            // There are more pages only while currentPage is before lastPage. A failed or empty
            // response stops further paging.
            pagingState.hasMore = current.currentPage < current.lastPage
        } else {
            pagingState.hasMore = false
        }

        // A failed response leaves both lists untouched and emits nothing, so the poller is not
        // restarted.
        if (!response.isSuccess) {
            return response
        }
        val remoteVideoItems = current?.data ?: emptyList()
        // Page 1 replaces both lists, and later pages append in server order. Items that are
        // neither creating, success nor fail go into neither list.
        if (page == 1) {
            _creating.update { remoteVideoItems.filter { it.isCreating } }
            _finished.update { remoteVideoItems.filter {it.isSuccess || it.isFail  } }
        } else {
            _creating.update { list -> list + remoteVideoItems.filter { it.isCreating } }
            _finished.update { list -> list + remoteVideoItems.filter {it.isSuccess || it.isFail } }
        }

        // The emit comes after the lists are updated, so a restarted poller reads the new
        // _creating value.
        pageLoaded.emit(true)
        return response
    }

    /**
     * Each true value cancels the current pollJob before starting another, so one collection keeps
     * at most one poller running.
     */
    fun observePageLoaded() {
        viewModelScope.launch {

            pageLoadedFlow.collect {
                if (it) {
                    pollJob?.cancel()
                    startCreatingJobPoller()
                }
            }
        }
    }

    /**
     * Only a true login value reloads; a false value leaves both lists as they are.
     */
    fun observeLoginState() {
        viewModelScope.launch {
            UserInfoStore.loginFlow().collect { isLoggedIn ->

                if (isLoggedIn) {
                    reloadFirstPage()
                }
            }
        }
    }


    fun loadNextPage() {
        viewModelScope.launch {
            // A call made during a load, or with no more pages, is dropped. The page number only
            // advances on success, so a failed page is requested again next time.
            if (pagingState.isLoading || !canLoadMore()) return@launch
            pagingState.isLoading = true
            try {
                // Example: after page 2 has loaded, this requests page 3, and pagingState.page
                // becomes 3 only if that request succeeds.
                val nextPage = pagingState.page + 1
                val page = loadPage(nextPage)
                if (page.isSuccess) {
                    pagingState.page = nextPage
                }
            } finally {
                pagingState.isLoading = false
            }
        }
    }
    /**
     * Loops every 3000 ms until cancelled. With no creating items, it only waits.
     */
    fun startCreatingJobPoller() {
        pollJob = viewModelScope.launch {
            while (isActive)  {
                val creatingItems = _creating.value
                if (creatingItems.isEmpty()) {
                    delay(3000)
                    continue
                }
                // Example: creating ids 15 and 12 give "15,12".
                val ids = creatingItems.map{it.id}.joinToString(",")
                val response = remoteIdsFetcher.requestByIds(ids)
                val data = response.getDataOrNull()
                // On a failed, null or empty answer it waits and retries, with no list changes.
                if (data == null || !response.isSuccess || data.isEmpty()) {
                    delay(3000)
                    continue
                }
                // An item the server did not return is kept unchanged.
                val updatedCreating = creatingItems.map { item ->
                     data.find { it.id == item.id }?.let { updated ->
                        when {
                            // Success sets progress to 100. The cached preview uses the input
                            // image when there is one, otherwise a frame of the new video at 0.5,
                            // and status becomes 1.
                            updated.isSuccess() -> {
                                VideoModelRepository.updateVideoProgressMap(item.id, 100)

                                val image = item.params.params?.image
                                if (image != null) {
                                    loadCachedPage(image)
                                } else {
                                    loadCachedVideoFrame(updated.videoUrl, 0.5)
                                }


                                item.copy(video = updated.videoUrl, status = 1)
                            }
                            // Failure drops the stored progress and sets status 2.
                            updated.isFail() -> {
                                VideoModelRepository.removeVideoProgress(item.id)
                                item.copy(status = 2)
                            }
                            updated.isCreating() -> {
                                val progress = VideoModelRepository.getVideoProgress(item.id)
                                // Progress rises by 1 per poll and stops at 95: 94 becomes 95, and
                                // 95 stays 95.
                                val nextProgress = if (progress >= 95) progress else progress + 1
                                VideoModelRepository.updateVideoProgressMap(item.id, nextProgress)
                                item.copy(status = 0)
                            }
                            else -> item
                        }
                    } ?: item
                }

                // Completed items are placed ahead of the existing finished ones, then both lists
                // are sorted by id, descending.
                _creating.update { updatedCreating.filter { it.isCreating }.sortedByDescending { it.id } }
                _finished.update { list ->
                    (updatedCreating.filter { it.isSuccess || it.isFail } + list).sortedByDescending { it.id }
                }

                delay(3_000)
            }
        }
    }

    /**
     * Separate Compose state, changed only by updateRefreshingState and not tied to the refreshing
     * toggle.
     */
    var refreshingState by mutableStateOf(false)

    fun updateRefreshingState(value: Boolean) {
        refreshingState = value
    }


    fun reloadFirstPage() {
        viewModelScope.launch {
            // A reload that starts while another is running is dropped.
            if (pagingState.isReloading) return@launch

            updateRefreshing(true)
            pagingState.isReloading = true
            // hasMore is reset before the request so that loadPage can set it again from the
            // response; a failed reload leaves it false.
            pagingState.hasMore = true
            try {
                val page = loadPage(1)
                if (page.isSuccess) {
                    // On failure pagingState.page keeps its old value.
                    pagingState.page = 1
                }
            } finally {
                pagingState.isReloading = false
                updateRefreshing(false)
            }
        }
    }


    companion object


    /**
     * Exposes VideoModelRepository.videoItems() through shareWhenStarted, with an empty map as the
     * starting value.
     */
    val state = shareWhenStarted(VideoModelRepository.videoItems(), emptyMap())

    init {
        // The reload is launched before observePageLoaded starts collecting. Because pageLoaded
        // has no replay, only loads that emit after collection begins restart the poller.
        reloadFirstPage()
        observePageLoaded()
        observeLoginState()
    }

    /** Id of the creation whose menu is open, -1 when none. */
    var selectedVideoId by mutableIntStateOf(-1)

    /** Whether the delete confirmation is showing. */
    var showDeleteDialog by mutableStateOf(false)
}
