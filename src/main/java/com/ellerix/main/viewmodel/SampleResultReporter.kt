/*
 * Posts the index with status 2, the same code used for unsuccessful images.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.RequestImageResult

private fun AiMakerViewModel.postSampleResult(i: Int) {
    resultLiveData.postValue(
        RequestImageResult(
            i, 2
        )
    )
}
