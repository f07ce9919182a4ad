package app.util2

import app.ext.AppInstance
import com.google.firebase.Firebase

/**
 * Ignores the receiver and returns whatever AppInstance.getInstance() gives.
 */
fun Firebase.obtainInstance(): AppInstance = AppInstance.getInstance()
