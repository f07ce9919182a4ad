/*
 * Posts the image bean's id to resultLiveData with status 4 when success is true, otherwise with
 * status 2.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.RequestImageResult

private fun AiMakerViewModel.reportImageResult(success: Boolean, bean: MakerImageBean) {
    if (success) {
        resultLiveData.postValue(RequestImageResult(bean.id, 4))
    } else {
        resultLiveData.postValue(RequestImageResult(bean.id, 2))
    }

}
