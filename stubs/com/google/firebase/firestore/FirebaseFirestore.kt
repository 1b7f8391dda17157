// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here): an in-memory, read-only
// document store. It holds no documents of its own: they come from the JSON file that the system property
// "firestore.data" names, an object whose keys are document paths and whose values are the documents' fields, e.g.
//   { "images/a1": { "url": "https://...", "likes": 3 }, "tracks/t/music/m1": { "title": "...", "likes": ["uid1"] } }
// Without the property the store is empty. Queries run on that data; results come as play-services Tasks.
package com.google.firebase.firestore

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class FirebaseFirestore private constructor(private val documents: Map<String, JsonObject>) {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    /** The documents directly in the collection at [path], in the order of their ids, as Firestore returns them. */
    internal fun documentsIn(path: String): List<QueryDocumentSnapshot> =
        documents.filterKeys { it.substringBeforeLast('/', "") == path }
            .map { (key, fields) -> QueryDocumentSnapshot(key.substringAfterLast('/'), fields) }
            .sortedBy { it.id }

    companion object {
        /** The system property naming the JSON file that fills the store. */
        const val DATA_PROPERTY = "firestore.data"

        private val store by lazy { FirebaseFirestore(load(System.getProperty(DATA_PROPERTY))) }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = store

        private fun load(file: String?): Map<String, JsonObject> {
            if (file == null) return emptyMap()
            val root = File(file).reader(Charsets.UTF_8).use { JsonParser().parse(it) }.asJsonObject
            return root.entrySet().associate { it.key.trim('/') to it.value.asJsonObject }
        }
    }
}
