/*
 * Stores a random seed from 0 to 999999 in the view model.
 */
package com.ellerix.main.viewmodel

import kotlin.random.Random

internal class VideoSeedContinuation(
    private val viewModel: VideoCreateViewModel
) {
    suspend operator fun invoke() {
        viewModel.videoSeed.value = Random.nextLong(1000000)
    }
}
