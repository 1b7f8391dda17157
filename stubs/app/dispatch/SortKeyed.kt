// Stand-in: a value of an unidentified library that orders by a key (only app/dispatch/SwitchingComparator's kind 0,
// library code, names it).
package app.dispatch

interface SortKeyed {
    val sortKey: Int
}
