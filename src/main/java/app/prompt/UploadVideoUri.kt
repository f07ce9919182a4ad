package app.prompt

import kotlinx.coroutines.CoroutineScope
import app.audio.UserInfoStore

/**
 * Uploads the cover uri with the current test type and returns the result
 */
suspend fun uploadVideoUri(viewModel: VideoCreateViewModel, scope: CoroutineScope): Any? {
    val repo = viewModel.uploadRepo()
    // The cover uri goes through uploadImage, the same call that uploads the image uri.
    return repo.uploadImage(viewModel.coverUri(), UserInfoStore.getTestType())
}
