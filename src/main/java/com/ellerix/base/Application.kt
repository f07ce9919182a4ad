/*
 * Open Application subclass whose startup only defers to BaseApplication's onCreate.
 */
package com.ellerix.base

import com.ellerix.kidsguard.net.BaseApplication

open class Application : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
