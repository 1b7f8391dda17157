// Stand-in: androidx.datastore's Final state under its shrunk name (see N_2): the data read, held for good.
package j1

class O_2(val value: Any?)
