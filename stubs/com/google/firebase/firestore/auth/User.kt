// Stand-in for Firestore's internal auth User (used by the Firestore code folded into app/ads/DeferredTask.kt).
package com.google.firebase.firestore.auth

class User(val uid: String?)
