// Stand-in for Cloud Firestore's @DocumentId (see FirebaseFirestore.kt): the field that toObject fills with the
// document's id rather than with one of its fields.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentId
