package app.mapper

import app.util2.AppContextHolder
import app.ext.AppInstance

/**
 * The receiver is unused. This always returns the shared AppInstance singleton.
 */
fun AppContextHolder.toInstance(): AppInstance = AppInstance.getInstance()
