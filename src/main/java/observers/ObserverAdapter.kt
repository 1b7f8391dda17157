package observers

// The LiveData observer that forwards to a function stands in app.ads as ForwardingObserver; MainActivity names it
// observers.ObserverAdapter.
typealias ObserverAdapter = app.ads.ForwardingObserver
