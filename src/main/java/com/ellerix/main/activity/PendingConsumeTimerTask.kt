/*
 * Each timer tick calls MainActivity.processPendingConsumes on the Timer's background thread.
 */
package com.ellerix.main.activity

import java.util.TimerTask

class PendingConsumeTimerTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        activity.processPendingConsumes()
    }
}
