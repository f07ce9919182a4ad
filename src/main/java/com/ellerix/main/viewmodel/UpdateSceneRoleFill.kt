/*
 * Clears the path of each ROLE_FILL effect on one scene, then regenerates that scene from its
 * image.
 */
package com.ellerix.main.viewmodel

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.MakerImageBean

internal suspend fun AiMakerViewModel.updateSceneRoleFill(create: CreateVideoBean, position: Int) {
    val current = create.scenes?.getOrNull(position)
    current?.effects?.forEach { effect ->
        if (effect.type == EffectType.ROLE_FILL) {
            effect.path = ""
            // The position is posted once per ROLE_FILL effect cleared, so two such effects post
            // it twice.
            roleFillState.postValue(position)
        }
    }
    // Unlike the scene lookup above, this indexing throws if position is out of range or the item
    // is not a MakerImageBean.
    regenerateScene(mutableListOf(create.images[position] as MakerImageBean).toMutableList(), create, position, true)
}
