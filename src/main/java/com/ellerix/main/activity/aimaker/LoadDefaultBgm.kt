/*
 * Picks a default BGM for a video style, saves its location to the video bean and user store,
 * marks it set, and shows its name on the main thread.
 */
package com.ellerix.main.activity.aimaker

import app.imageloader.toJsonString
import app.audio.UserInfoStore
import app.media.AppConfig
import app.media.Logger
import com.ellerix.aimaker.test.model.VideoStyleBase
import com.ellerix.main.db.simple.db
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//设置默认的bgm
internal suspend fun AiCreateInputActivity.loadDefaultBgm(videoStyle: VideoStyleBase) {

    // Loaded up front because it is the fallback when the style has no match, and it is logged
    // below.
    val  allBgm = db.bgmInfoDao().queryAll()


    //首先，查询当前风格配的最优bgm,如果没有，就使用全部默认
    val bgm = db.bgmInfoDao().queryByStyle(videoStyle.style).firstOrNull() ?: allBgm.firstOrNull()

    //设置bgm的地址
    getVideoBean().bgmPath=bgm?.path.takeIf { !it.isNullOrEmpty() }
        ?: bgm?.url
                ?: AppConfig.bgmDir() + videoStyle.defaultBgm + ".mp3"

    // The path tried a non-empty local path, then the URL, then bgmDir plus defaultBgm plus
    // ".mp3"; the store receives that resolved value.
    UserInfoStore.setVideoCreationBgm(getVideoBean().bgmPath)

    getVideoBean().bgmState=1

    withContext(Dispatchers.Main) {
        // Null text when no BGM exists, though a path was still set.
        binding.tvBgm.text = bgm?.getLocalName()
    }

    Logger.log("选中的bgm:${bgm?.toJsonString()} , $allBgm")
}
