/*
 * Posts an image's outcome to imageResults under its id, with status 5 on success and 3 on
 * failure.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.RequestImageResult

private fun AiMakerViewModel.notifyImageResult(image: MakerImageBean, isSuccess: Boolean) {
    if (isSuccess) {
        imageResults.postValue(RequestImageResult(image.id, 5))
    } else {
        imageResults.postValue(RequestImageResult(image.id, 3))
    }
}
