// Stand-in for kotlinx.serialization (served, but the app needs nothing of it beyond what its generated serializer
// copies call, and they call members it lacks): the @Serializable marker of the DTOs.
package kotlinx.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Serializable {
}
