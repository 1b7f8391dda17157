// Stand-in for Firebase Cloud Messaging's client (see FirebaseMessagingService.kt): with no messaging server here, a
// topic subscription has nothing to register with and is answered at once as a successful play-services Task.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forResult<Void>(null)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
