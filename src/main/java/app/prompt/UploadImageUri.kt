package app.prompt

import kotlinx.coroutines.CoroutineScope
import app.audio.UserInfoStore

/**
 * Uploads the image uri with the current test type and returns the result
 */
suspend fun uploadImageUri(viewModel: VideoCreateViewModel, scope: CoroutineScope): Any? {
    val repo = viewModel.uploadRepo()
    // The test type is read on each call, so a change applies to the next upload.
    return repo.uploadImage(viewModel.imageUri(), UserInfoStore.getTestType());
}
