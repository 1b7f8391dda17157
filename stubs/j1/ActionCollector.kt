// Stand-in for DataStore's migration fold (used by app/helpers/AppHelpers.kt): the migrations and the list that their
// clean-up actions are collected into.
package j1

class ActionCollector(val migrations: List<*>, val actions: MutableList<suspend () -> Unit>, val continuation: Any?)
