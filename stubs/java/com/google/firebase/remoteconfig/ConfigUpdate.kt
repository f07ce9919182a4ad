// Stand-in for Firebase Remote Config's ConfigUpdate (com.google.firebase:firebase-config), not
// served here: the keys that a real-time update changed.
package com.google.firebase.remoteconfig

class ConfigUpdate(val updatedKeys: Set<String>)
