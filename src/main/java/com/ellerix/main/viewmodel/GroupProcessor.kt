/*
 * Passes a mutable copy of one group's images, the bean and the group index to processImages.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean

internal suspend fun AiMakerViewModel.processGroup(
    l: List<MakerImageBean>,
    bean: CreateVideoBean,
    index: Int
) {
    processImages(l.toMutableList(), bean, index)

}
