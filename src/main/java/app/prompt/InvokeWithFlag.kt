package app.prompt

/**
 * Emits the empty anchor, then clears the loading state
 */
suspend fun invokeWithFlag(viewModel: VideoCreateViewModel, purchasePresent: Boolean) {
    coinFlow(viewModel).emit(ScrollAnchor.EmptyAnchor)
    // This runs only after the anchor emit resumes, so loading stays set while it suspends.
    viewModel.setLoading(false)
}
