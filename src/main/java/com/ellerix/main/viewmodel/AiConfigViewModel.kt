package com.ellerix.main.viewmodel

import com.ellerix.main.utils.ifNotFastClick
import com.ellerix.main.config.AiConfig
import di.FlowFactory
import di.ObservableValue
import di.ReadOnlyValue
import di.ValueFactory
import app.media.Logger

class AiConfigViewModel : BaseViewModel() {

    /** 配置状态 */
    private val configState: ObservableValue<AiConfigData?> = ValueFactory.create(null)
    val configFlow: ReadOnlyValue<AiConfigData?> = FlowFactory.create(configState)

    fun refresh() {
        try {
            configState.value = AiConfig.loadConfig()
        } catch (e: Exception) {
            // On failure configState keeps its previous value; refresh never resets it to null.
            e.printStackTrace()
        }
        // Runs even after a failed load, so it logs the older value.
        ifNotFastClick {
            Logger.info(configState.value.toString())
        }
    }

}
