/*
 * Reacts to live Remote Config changes for MainActivity: errors are only logged, while updates are
 * logged, activated and may make the config view model reapply the screen font size.
 */
package com.ellerix.main.activity

import app.media.Logger
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

internal class RemoteConfigUpdateListener(private val remoteConfig: FirebaseRemoteConfig, val activity: MainActivity) : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        Logger.log("Config update error with code: " + error.code, "测试更新配置")
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        Logger.log("Updated keys: " + configUpdate.updatedKeys,"测试更新配置")
        // The font size is reapplied only inside the completion callback, after activation, so the
        // new value is the one read; the callback runs whether activation succeeded or failed.
        remoteConfig.activate().addOnCompleteListener {
            if (configUpdate.updatedKeys.contains("screenFontSize") or configUpdate.updatedKeys.contains("debug_screenFontSize")) {
                activity.getConfigViewModelFrom().applyScreenFontSize()
            }
        }
    }
}
