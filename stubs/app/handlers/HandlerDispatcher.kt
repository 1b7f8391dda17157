// Stand-in for kotlinx-coroutines-android's HandlerContext under an invented name (used by app/ads/DispatchingCallback.kt):
// a dispatcher over a Handler.
package app.handlers

import android.os.Handler

interface HandlerDispatcher {
    val handler: Handler
}
