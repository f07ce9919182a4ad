// Stand-in for Firebase Remote Config's Kotlin entry point (com.google.firebase:firebase-config),
// not served here: Firebase.remoteConfig gives the default app's FirebaseRemoteConfig stand-in.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
