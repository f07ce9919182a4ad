// Stand-in for Firebase Remote Config's exception (com.google.firebase:firebase-config), not
// served here: a message and an error code.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigException(message: String, val code: Int) : Exception(message)
