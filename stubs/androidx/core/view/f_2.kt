// The shrunk name of androidx.core's ContentInfoCompat, which c_2 builds (app/dispatch2/CallbackDispatcher, library code,
// hands what it builds to ViewCompat.performReceiveContent).
package androidx.core.view

typealias f_2 = ContentInfoCompat
