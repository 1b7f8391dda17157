// Stand-in for Firestore's internal FirestoreClient (used by the Firestore code folded into app/ads/DeferredTask.kt):
// it keeps no pending writes, so their task completes at once; the signed-in user and the field indexes are kept.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.User

class FirestoreClient {
    var user: User? = null
    var fieldIndexes: List<*> = emptyList<Any>()

    companion object {
        @JvmStatic
        fun s(client: FirestoreClient, pendingWrites: TaskCompletionSource<Void>) {
            pendingWrites.setResult(null)
        }

        @JvmStatic
        fun u(client: FirestoreClient, user: User) {
            client.user = user
        }

        @JvmStatic
        fun q(indexes: List<*>, client: FirestoreClient) {
            client.fieldIndexes = indexes
        }
    }
}
