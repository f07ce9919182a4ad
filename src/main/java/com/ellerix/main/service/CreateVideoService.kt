/*
 * Keeps an unbound service in the foreground with an ongoing notification. Creation and each start
 * request both call showForegroundNotification, which registers the channel on Android O and later
 * and then promotes the service. onTimeout stops the service, and onDestroy drops its foreground
 * state.
 */
package com.ellerix.main.service

import com.ellerix.main.utils.tryRun
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.ellerix.main.R

class CreateVideoService: Service(){


    /**
     * Returns null, so clients cannot bind and the service can only be started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }
    /**
     * Called when the system's foreground time limit runs out; runCatching swallows any exception
     * thrown by stopSelf.
     */
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        kotlin.runCatching { stopSelf() }
    }
    override fun onDestroy() {
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.run {
            // Post the foreground notification again on every start request
            showForegroundNotification()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun showForegroundNotification() {
        // Using the class name as the channel id means repeated calls reuse one channel, and
        // creating an existing channel again is allowed.
        val channelId = CreateVideoService::class.java.name
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(channelId, "Ai video create", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(mChannel)
        }
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(this.getString(R.string.notification_title))
            .setContentText(this.getString(R.string.notification_text))
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
        tryRun {
            startForeground(1, notification)
        }
    }
}
