// Stand-in: firebase-installations' FirebaseInstallations (nothing else of that library is used), whose lambda under the
// shrunk name d app/ads/SwitchRunnable's kind 19 (library code) runs: the registration, which gives the installation an id
// once.
package com.google.firebase.installations

import java.util.UUID

class FirebaseInstallations {
    var id: String? = null
        private set

    companion object {
        fun d(installations: FirebaseInstallations) {
            if (installations.id == null) installations.id = UUID.randomUUID().toString()
        }
    }
}
