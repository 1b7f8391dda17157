// The invented name under which app/dispatch2/CallbackDispatcher's b (library code) turns a kotlinx.coroutines Deferred
// into a future.
package jobs

typealias DeferredJob = kotlinx.coroutines.Deferred<*>
