// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase:firebase-messaging is not served here):
// there is no messaging server; a message reaches the service as a started intent with the action
// "com.google.firebase.MESSAGING_EVENT" (the one its manifest entry declares), whose string extras are the message's
// data, and is handed to onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_MESSAGING_EVENT) {
            onMessageReceived(RemoteMessage(intent.extras))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
