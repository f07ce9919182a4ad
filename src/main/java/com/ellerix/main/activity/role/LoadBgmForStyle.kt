/*
 * Picks background music for a video style, saves its location on createVideoBean and in user
 * settings, and shows its name on the main thread.
 */
package com.ellerix.main.activity.role

import app.imageloader.toJsonString
import app.media.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.audio.UserInfoStore
import app.media.AppConfig
import com.ellerix.aimaker.test.model.VideoStyleBase
import com.ellerix.main.db.simple.db

suspend fun VlogCreateActivity.loadBgmForStyle(
    style: VideoStyleBase
) {
    val list = db.bgmInfoDao().queryAll()
    var choice = db.bgmInfoDao().queryByStyle(style.style).firstOrNull()
    if (choice == null ) choice = list.getOrNull(0)
    // A non-empty path wins over the url. If the result is null, for example when the table is
    // empty, Childhood_Music.mp3 under bgmDir() is used.
    createVideoBean.bgmPath = (if(choice?.path.isNullOrEmpty()) choice?.url else choice?.path) ?: (AppConfig.bgmDir()+"Childhood_Music.mp3")
    UserInfoStore.setVideoCreationBgm(createVideoBean.bgmPath)
    createVideoBean.bgmState = 1

    withContext(Dispatchers.Main) {
        binding.bgmName.text =  choice?.getLocalName()
    }

    Logger.log("选中的bgm:${choice?.toJsonString()} , ${list}")
}
