package app.prompt

/** What became of a video-creation request, as the creation view models post it to their screens. */
sealed class CreateVideoEvent {
    object Success : CreateVideoEvent()
    object CreateSuccess : CreateVideoEvent()
    object Failed : CreateVideoEvent()
    object CreateFailed : CreateVideoEvent()
    object Rejected : CreateVideoEvent()
    object RequestRejected : CreateVideoEvent()
    object ConsumeFailed : CreateVideoEvent()
    data class ServerError(val code: Int) : CreateVideoEvent()
    data class UploadFailed(val message: String) : CreateVideoEvent()
    data class InvalidImage(val message: String) : CreateVideoEvent()
    data class InvalidUri(val message: String) : CreateVideoEvent()
}
