/*
 * Keeps the rating star model from AiConfig in a state flow that callers read through configFlow
 * or configState(), and refresh() reloads it.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.ifNotFastClick
import com.ellerix.main.config.AiConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.media.Logger
import com.ellerix.main.bean.RatingStarModel

class AiConfigViewModel : BaseViewModel() {

    /** 配置状态 */
    private val configState: MutableStateFlow<RatingStarModel?> = MutableStateFlow(null)
    val configFlow: StateFlow<RatingStarModel?> = configState.asStateFlow()

    /** The rating texts as the rating dialog collects them. */
    fun configState(): StateFlow<RatingStarModel?> = configFlow

    fun refresh() {
        try {
            configState.value = AiConfig.getRatingStarModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The current value is logged inside ifNotFastClick, even when the read above failed.
        ifNotFastClick {
            Logger.info(configState.value.toString())
        }
    }

}
