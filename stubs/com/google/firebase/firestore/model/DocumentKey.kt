// Stand-ins: Firestore's internal model types and their orders, which app/dispatch/SwitchingComparator (library code)
// names; the app's Firestore stand-in needs none of them. Documents are known by their key, a path.
package com.google.firebase.firestore.model

import com.google.firebase.firestore.core.FieldFilter

class DocumentKey(val path: String) : Comparable<DocumentKey> {
    override fun compareTo(other: DocumentKey): Int = path.compareTo(other.path)
}

open class Document(val key: DocumentKey) {
    companion object {
        /** The key order of documents. */
        @JvmField
        val KEY_COMPARATOR = Comparator<Document> { a, b -> a.key.compareTo(b.key) }
    }
}

class MutableDocument(key: DocumentKey) : Document(key)

/** The index of a collection group, ordered by the group; its offsets order documents by key. */
class FieldIndex(val collectionGroup: String) {
    companion object {
        fun a(a: FieldIndex, b: FieldIndex): Int = a.collectionGroup.compareTo(b.collectionGroup)
    }

    object IndexOffset {
        fun a(a: MutableDocument, b: MutableDocument): Int = a.key.compareTo(b.key)
    }
}

/** Orders filters by their field. */
object TargetIndexMatcher {
    fun a(a: FieldFilter, b: FieldFilter): Int = a.field.compareTo(b.field)
}
