package com.ellerix.base

import la.BaseApplication

class Application : BaseApplication() {
    override fun onCreate() {
        // Runs BaseApplication's startup; this override adds nothing else.
        super.onCreate()
    }
}
