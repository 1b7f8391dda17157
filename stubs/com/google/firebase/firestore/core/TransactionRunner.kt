// Stand-in: Firestore's internal TransactionRunner (Firestore is not served), whose backoff lambda app/ads/SwitchRunnable's
// kind 18 (library code) runs under the shrunk name b: the transaction runs again while attempts are left.
package com.google.firebase.firestore.core

class TransactionRunner(private var attemptsRemaining: Int, private val transaction: Runnable) {
    companion object {
        fun b(runner: TransactionRunner) {
            if (runner.attemptsRemaining > 0) {
                runner.attemptsRemaining--
                runner.transaction.run()
            }
        }
    }
}
