package app.mapper

import com.google.firebase.Firebase
import app.ext.AppInstance

/**
 * The receiver is unused. This always returns the shared AppInstance singleton.
 */
fun Firebase.toInstance(): AppInstance = AppInstance.getInstance()
