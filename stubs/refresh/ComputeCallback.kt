// The app's name for SwipeRefreshLayout.OnRefreshListener, the pull-to-refresh callback.
package refresh

typealias ComputeCallback = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
