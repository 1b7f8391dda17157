// The invented name under which app/dispatch2/CallbackDispatcher's commitContent (library code) names the view that
// receives committed content.
package androidx.appcompat.widget

typealias C_2 = android.view.View
