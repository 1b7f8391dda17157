// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessagingService.kt): its data, the string values of
// the bundle it was made from.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle?) {
    val data: Map<String, String>
        get() {
            val data = LinkedHashMap<String, String>()
            bundle?.keySet()?.forEach { key -> (bundle.get(key) as? String)?.let { data[key] = it } }
            return data
        }
}
