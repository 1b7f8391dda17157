// Stand-in: androidx.activity's ReportFullyDrawnExecutor (API 16 form) as app/ads/SwitchRunnable's kind 20 (library code)
// runs it: the one action it holds.
package app.activity

class ReportFullyDrawnExecutor {
    var action: Runnable? = null
}
