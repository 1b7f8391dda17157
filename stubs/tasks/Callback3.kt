// Stand-in: the Compose runtime's snapshot observer type, as app/dispatch2/CallbackDispatcher's removeFromRegistry
// (library code) names it; nothing is called on it.
package tasks

interface Callback3
