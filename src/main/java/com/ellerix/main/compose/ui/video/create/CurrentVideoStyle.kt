package com.ellerix.main.compose.ui.video.create

import app.audio.UserInfoStore
import app.media.AppConfig
import com.ellerix.main.bean.VideoStyleModel

/** The video style saved for video creation, or null when it is not among the styles offered. */
fun CreateVideoActivity.currentVideoStyle(): VideoStyleModel? =
    AppConfig.videoStyles.firstOrNull { it.id == UserInfoStore.getVideoCreationStyle() }
