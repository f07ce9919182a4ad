package app.util2

import app.ext.AppInstance

/**
 * Ignores the receiver and returns whatever AppInstance.getInstance() gives.
 */
fun AppContextHolder.obtainInstance(): AppInstance = AppInstance.getInstance()
