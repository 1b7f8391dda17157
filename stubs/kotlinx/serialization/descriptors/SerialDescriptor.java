// Stand-in for kotlinx.serialization's SerialDescriptor (see kotlinx/serialization/Serializable.java): what describes
// a serializable shape.
package kotlinx.serialization.descriptors;

public interface SerialDescriptor {
}
