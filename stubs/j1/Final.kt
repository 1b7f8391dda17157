// Stand-in: androidx.datastore's Final state (see DataStoreImpl): the data read, held for good.
package j1

class Final(val value: Any?)
