/*
 * Receives Firebase Cloud Messaging callbacks. For each incoming message it picks a title and body
 * and passes them to showNotification, which only writes them to the log. Token refreshes are
 * logged without the token value.
 */
package com.ellerix.main.service;

import app.media.Logger;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;


public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Logger.INSTANCE.log("onMessageReceived = " + remoteMessage.getData());
        // A message with a notification block but a null body also takes this branch. Data keys
        // that are absent give null, which the log prints as null.
        if (remoteMessage.getNotification() == null || remoteMessage.getNotification().getBody() == null) {
            // no notification payload: fall back to the data payload
            showNotification(getApplicationContext(), remoteMessage.getData().get("title"),
                    remoteMessage.getData().get("body"));
        } else {
            showNotification(getApplicationContext(), remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());

        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Logger.INSTANCE.log("onNewToken");
    }

    /**
     * Builds no system notification; it only logs the title and body joined with colons.
     */
    public final void showNotification(Context applicationContext, String title, String body) {
        Logger.INSTANCE.log("Notification:" + title + ":" + body);
    }
}
