package app.audio

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide refresh signals for the creations list (Assets tab). */
object EventCenter {
    /** A video was created: the list reloads and scrolls to the top. */
    val videoRefresh = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The assets changed: the list reloads. */
    val assetRefresh = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
