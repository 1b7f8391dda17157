// Stand-in: kotlinx.serialization's PluginGeneratedSerialDescriptor as app/ui/dispatch/DispatchingFunction.kt reads it
// under its shrunk name: e holds the element names, b(i) is the element's descriptor and c() a descriptor's serial name.
package p4

import kotlinx.serialization.descriptors.SerialDescriptor

interface i_2 : SerialDescriptor {
    val e: Array<String>

    fun b(index: Int): i_2

    fun c(): String
}
