// Stand-in for Crashlytics' internal UserMetadata (used by the Crashlytics code folded into app/ads/DeferredTask.kt):
// b() stores the rollouts list.
package com.google.firebase.crashlytics.internal.metadata

class UserMetadata {
    var rollouts: List<*> = emptyList<Any>()

    companion object {
        @JvmStatic
        fun b(metadata: UserMetadata, rollouts: List<*>) {
            metadata.rollouts = rollouts
        }
    }
}
