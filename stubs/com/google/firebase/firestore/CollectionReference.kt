// Stand-in for Cloud Firestore's references and queries (see FirebaseFirestore.kt): a collection, reached from the
// store or from a document, is read whole with get().
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(internal val firestore: FirebaseFirestore, internal val path: String) {
    /** The query runs at once on the store; the Task hands the snapshot to its listeners on the main thread. */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(firestore.documentsIn(path)))
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, path + "/" + documentPath.trim('/'))
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, path + "/" + collectionPath.trim('/'))
}
