// Stand-in for Cloud Firestore's references and queries (see FirebaseFirestore.kt): a collection, reached from the
// store or from a document, is read whole with get().
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

open class Query internal constructor(internal val firestore: FirebaseFirestore, internal val path: String) {
    /**
     * As Firestore answers only after the call has returned (a round trip away), the query runs on the store at the
     * main thread's next turn; the Task then hands the snapshot to its listeners on the main thread.
     */
    fun get(): Task<QuerySnapshot> {
        val answer = TaskCompletionSource<QuerySnapshot>()
        Handler(Looper.getMainLooper()).post { answer.setResult(QuerySnapshot(firestore.documentsIn(path))) }
        return answer.task
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, path + "/" + documentPath.trim('/'))
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, path + "/" + collectionPath.trim('/'))
}
