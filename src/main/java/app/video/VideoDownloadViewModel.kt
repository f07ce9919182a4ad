/*
 * Holds one video detail in a state flow, downloads that video on request, and polls a remote job
 * until the video is ready. loadDetail sets the detail. pollJobStatus then updates its status and
 * URL, and keeps the progress map in VideoModelRepository current. startDownload reads the current
 * detail, downloads to a temporary cache file, then writes the file to the download directory.
 * Each download outcome is emitted as a Placeholder on progressEvents, and each success is
 * recorded in the map that sharedEvents mirrors.
 */
package app.video

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.UserInfoStore
import app.audio.VideoModelRepository
import app.download.MediaDownloader
import app.download.RemoteIdsFetcher
import app.network.DownloadException
import app.tasks.ToggleStateFactory
import app.util.fileNameFromUrl
import app.util.shareWhenStarted
import com.ellerix.main.App
import com.ellerix.main.bean.VideoItemDetail
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

class VideoDownloadViewModel : ViewModel() {

    /**
     * setDownloading writes this flag and isDownloadEnabled reads it. startDownload sets it to
     * true before the transfer and to false in its finally block.
     */
    private val toggleState = ToggleStateFactory.create()
    private val remoteIdsFetcher = RemoteIdsFetcher()
    private val mediaDownloader = MediaDownloader()

    private val detailFlow = MutableStateFlow<VideoItemDetail?>(null)
    val videoDetail: StateFlow<VideoItemDetail?> =
        detailFlow.asStateFlow()

    /**
     * Has no replay, so an outcome emitted while nothing collects is not delivered later.
     */
    private val progressEvents =
        MutableSharedFlow<Placeholder>()

    val itemScope: SharedFlow<Placeholder> =
        progressEvents.asSharedFlow()

    val sharedEvents =
        shareWhenStarted(
            VideoModelRepository.videoItems(),
            emptyMap()
        )

    /**
     * Returns true only when the detail is non-null, its isSuccess holds and its video URL is
     * non-empty. A null detail short-circuits before any property is read.
     */
    fun isValid(videoItemDetail: VideoItemDetail?): Boolean =
        videoItemDetail != null &&
                videoItemDetail.isSuccess &&
                videoItemDetail.video.isNotEmpty()

    /**
     * If no detail is loaded, the IllegalStateException thrown below is caught here and reported
     * as Placeholder.Empty.
     */
    fun startDownload() {
        viewModelScope.launch {
            // Declared outside try so the finally block can delete whatever file was created, even
            // after an early return@launch.
            var tempFile: File? = null
            try {
                val detail = videoDetail.value
                    ?: throw IllegalStateException("videoItemDetail is null")

                setDownloading(true)

                // The millisecond timestamp keeps repeated downloads of the same URL from sharing
                // a cache file name.
                tempFile = File(
                    App.getInstance().cacheDir,
                    "temp_dl_${System.currentTimeMillis()}_${detail.video.fileNameFromUrl()}"
                )

                Log.d("downloadVideo", "downloadVideo: ${detail.video}")
                val downloaded = mediaDownloader.downloadFile(
                    url = detail.video,
                    outputFile = tempFile
                )

                // A false result ends the coroutine with Placeholder.Empty, and the finally block
                // still cleans up.
                if (!downloaded) {
                    progressEvents.emit(Placeholder.Empty.INSTANCE)
                    return@launch

                }

                // The whole temporary file is read into memory as one byte array. A fresh
                // timestamp prefixes the saved name.
                val uploaded = mediaDownloader.writeToDownloadDirectory(
                    context = App.getInstance(),
                    subDirName = "NoviAI",
                    fileName = "${System.currentTimeMillis()}_${detail.video.fileNameFromUrl()}",
                    content = tempFile.readBytes()
                )
                if (uploaded == null) {
                    progressEvents.emit(Placeholder.Empty.INSTANCE)
                    return@launch
                }
                // Keys the coin user id by the detail id as a string, so downloading the same id
                // again overwrites its entry.
                val mutable = sharedEvents.value.toMutableMap()
                mutable[detail.id.toString()] = UserInfoStore.getCoinUserId()
                VideoModelRepository.save(mutable)
                progressEvents.emit(Placeholder.Blank.INSTANCE)
                Log.d("downloadVideo", "downloadVideo:=保存成功 ")
            } catch (e: Exception) {
                e.printStackTrace()
                // Only DownloadException maps to Placeholder.Null. Every other exception,
                // including the missing-detail case, maps to Placeholder.Empty.
                when (e) {
                    is DownloadException -> {
                        progressEvents.emit(Placeholder.Null.INSTANCE)
                    }

                    is IllegalStateException -> {
                        progressEvents.emit(Placeholder.Empty.INSTANCE)
                    }

                    is IOException -> {
                        progressEvents.emit(Placeholder.Empty.INSTANCE)
                    }

                    else -> {
                        progressEvents.emit(Placeholder.Empty.INSTANCE)
                    }
                }
            } finally {
                // Runs on success, failure and early return alike, so the temporary file is
                // deleted and the toggle is reset to false.
                tempFile?.delete()
                setDownloading(false)
            }
        }
    }

    fun isDownloadEnabled(): Boolean =
        toggleState.isEnabled()

    fun setDownloading(downloading: Boolean) {
        toggleState.setEnabled(downloading)
    }

    // Polls the job every 3 seconds until it succeeds, fails or returns no data.
    fun pollJobStatus(ids: String) {
        viewModelScope.launch {
            try {
                var api = remoteIdsFetcher.requestByIds(ids)
                // A response whose isSuccess is false is retried after the delay. The loop ends
                // only on a terminal job state or an exception.
                while (true) {
                    if (api.isSuccess) {
                        val list = api.getDataOrNull()
                        // An empty or missing list marks the detail with status 2 and drops its
                        // progress entry. If no detail is loaded, id 0 is passed to the
                        // repository.
                        if (list.isNullOrEmpty()) {
                            detailFlow.update { old ->
                                VideoModelRepository.removeVideoProgress(old?.id ?: 0)
                                old?.copy(status = 2)
                            }
                            return@launch
                        }

                        val latest = list.firstOrNull()
                        if (latest == null) {
                            detailFlow.update { old ->
                                VideoModelRepository.removeVideoProgress(old?.id ?: 0)
                                old?.copy(status = 2)
                            }
                            return@launch
                        }
                        // On completion, progress is set to 100 and the finished URL is stored
                        // with status 1, then polling stops.
                        if (latest.isSuccess()) {
                            detailFlow.update { old ->
                                VideoModelRepository.updateVideoProgressMap(old?.id ?: 0, 100)
                                old?.copy(status = 1, video = latest.videoUrl)
                            }
                            return@launch
                        }

                        // For example, a stored progress of 94 becomes 95 on this poll and stays
                        // 95 on later polls until the job succeeds or fails.
                        if (latest.isCreating()) {
                            detailFlow.update { old ->
                                val id = old?.id ?: 0
                                val current =
                                    VideoModelRepository.getVideoProgress(id)
                                // Progress creeps up by one per poll but stays below completion.
                                val next =
                                    if (current < 95) current + 1 else current
                                VideoModelRepository.updateVideoProgressMap(id, next)
                                old?.copy(status = 0, video = latest.videoUrl)
                            }
                        } else if (latest.isFail()) {
                            detailFlow.update { old ->
                                VideoModelRepository.removeVideoProgress(old?.id ?: 0)
                                old?.copy(status = 2, video = latest.videoUrl)
                            }
                            return@launch
                        }
                    }

                    delay(3000)
                    api = remoteIdsFetcher.requestByIds(ids)
                }
            } catch (e: Exception) {
                // Any exception, including cancellation during delay, ends polling without
                // touching the detail.
                e.printStackTrace()
            }
        }
    }

    /**
     * Replaces the detail outright. Both startDownload and pollJobStatus read this current value.
     */
    fun loadDetail(videoItemDetail: VideoItemDetail) {
        detailFlow.value = videoItemDetail
    }
}
