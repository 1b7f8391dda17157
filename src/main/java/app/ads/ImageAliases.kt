package app.ads

// Names under which app.ads' merged classes reach the image categories' adapter and its images' adapter.
// NewsContentFragment is ImageListAdapter: SwitchRunnable's kind 0 turns on its swipeRefreshLayout (DispatchingFunction's
// kind 4 posts it with one), and DispatchingCallback's kind 0 is a row's Firestore answer, which puts the images in the
// row's list through ImageAdapter, the images' adapter ImageFeedAdapter.
typealias NewsContentFragment = ImageListAdapter
typealias ImageAdapter = ImageFeedAdapter
