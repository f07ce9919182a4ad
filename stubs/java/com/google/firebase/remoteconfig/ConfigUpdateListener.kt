// Stand-in for Firebase Remote Config's real-time update listener (com.google.firebase:firebase-config),
// not served here. With no server, the stand-in never calls it.
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}
