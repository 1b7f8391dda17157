// Stand-in: Firebase Crashlytics' report store (not served; only app/dispatch/SwitchingComparator, library code, names
// it): its two orders of report files, by name, oldest first (c) and newest first (d).
package com.google.firebase.crashlytics.internal.persistence

import java.io.File

object CrashlyticsReportPersistence {
    fun c(a: File, b: File): Int = a.name.compareTo(b.name)

    fun d(a: File, b: File): Int = b.name.compareTo(a.name)
}
