// Stand-in for DataStore's initializer API (used by app/helpers/AppHelpers.kt): the data is updated by the given action.
package j1

interface DataInitializer {
    suspend fun update(action: ActionCollector)
}
