/*
 * Posts the given index with status 1 to resultLiveData as a RequestImageResult.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.RequestImageResult

internal fun AiMakerViewModel.postIndexResult(i: Int) {
    resultLiveData.postValue(
        RequestImageResult(
            i, 1
        )
    )
}
