package com.ellerix.main.activity

import java.util.TimerTask

class MainActivity4_1(private val it: MainActivity) : TimerTask() {
    override fun run() {
        it.processPendingConsumes()
    }
}
