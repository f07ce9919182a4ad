/*
 * Prepares the bean's background music, then hands generation to exactly one generator, checked in
 * the order Vlog, CatMan, Auto, each given true as its first argument.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import app.maker.isCatmanStyle
import app.maker.isVlog
import com.ellerix.aimaker.test.model.CreateVideoBean
import app.media.BgmManager

private suspend fun AiMakerViewModel.createBgmVideo(
    bean: CreateVideoBean,
    token: String,
    callback: (Boolean) -> Unit,
) {
    Logger.debug("createAutoStyleCreating 创作的bgm ${bean.bgmPath}")
    // Called before every branch, so each generator starts after prepareBgm has returned for
    // bean.bgmPath.
    BgmManager.prepareBgm(bean, bean.bgmPath)
    if (bean.isVlog()) {
        Logger.debug("视频创作 Vlog")
        generateVlog(true, bean, callback, token)
        return
    }
    if (bean.isCatmanStyle()) {
        Logger.debug("视频创作 CatMan")
        generateCatMan(true, bean, callback, token)
        return
    }
    Logger.debug("视频创作 Auto")
    generateAuto(true, bean, callback, token)
}
