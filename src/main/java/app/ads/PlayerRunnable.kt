package app.ads

// TrackAdapter's progress runnable is DeferredTask's case 0 (the seek bar and the times of the playing row, each second).
typealias PlayerRunnable = DeferredTask
