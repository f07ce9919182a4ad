/*
 * Copies the bean's voices into a new list and installs a TransitionVideoRenderer as exporter,
 * using non-VIP mode from UserInfoStore.
 */
package com.ellerix.main.activity.aimaker

import app.audio.UserInfoStore
import app.common.TransitionVideoRenderer

fun setupExporter(activity: EncoderVideoActivity) {
    val textAudioList = activity.getCreateVideoBean().voices.toMutableList<Number>()
    activity.setExporter(TransitionVideoRenderer(
        activity,
        textAudioList,
        activity.getCreateVideoBean(),
        UserInfoStore.isNotVip()
    ))
}
