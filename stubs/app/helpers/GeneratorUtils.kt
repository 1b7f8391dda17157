// Stand-in for the Koin annotation processor's output helpers (used by app/ui/dispatch/ProcessorSupport.kt); writing
// is AppHelpers.writeString.
package app.helpers

import java.io.OutputStream
import meta.Definition

object GeneratorUtils {
    @JvmStatic
    fun describe(definition: Definition): String = definition.packageName + "." + definition.label

    @JvmStatic
    fun write(stream: OutputStream, text: String) = AppHelpers.writeString(stream, text)
}
