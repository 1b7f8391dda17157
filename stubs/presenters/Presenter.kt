// Stand-in for a library's view presenter (used by app/ads/DeferredTask.kt): renders a state.
package presenters

import states.ViewState

interface Presenter {
    fun render(state: ViewState)
}
