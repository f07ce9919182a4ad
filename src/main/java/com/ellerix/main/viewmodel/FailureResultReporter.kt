/*
 * Posts a RequestImageResult built from -1 and -1 to imageResultState, not resultLiveData.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.RequestImageResult

private fun AiMakerViewModel.reportFailure() {
    imageResultState.postValue(RequestImageResult(-1, -1))
}
