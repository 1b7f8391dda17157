// The app's name for kotlinx.coroutines' read-only view of a state flow (what asStateFlow() returns): it shows the
// flow's value and emissions but cannot set them.
package flows

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyState<T>(flow: StateFlow<T>) : StateFlow<T> by flow
