package app.prompt

/**
 * Applies the text, an empty one when it is null
 */
suspend fun invokeWithText(viewModel: VideoCreateViewModel, text: String?) {
    // applyText is called on every invocation, including when text is null.
    viewModel.applyText(text ?: "")
}
