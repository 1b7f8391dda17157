// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (see kotlinx/serialization/Serializable.java):
// a class descriptor whose element names are added in order; addElement(name) is the adding call the generated code
// makes, with no isOptional argument (the library's default, false).
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class PluginGeneratedSerialDescriptor implements SerialDescriptor {
    private final String serialName;
    private final String[] names;
    private int added;

    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.names = new String[elementsCount];
    }

    public final void addElement(String name) {
        names[added++] = name;
    }
}
