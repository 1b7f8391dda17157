// Stand-in: Firestore's internal filter on one field (only app/dispatch/SwitchingComparator, library code, names it;
// the app's Firestore stand-in needs none of the internals): the path of the filtered field.
package com.google.firebase.firestore.core

class FieldFilter(val field: String)
