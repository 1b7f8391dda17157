// Stand-in for a naming helper of the Koin annotation processor (used by app/ui/dispatch/ProcessorSupport.kt): a
// dotted name in camel case.
package support

object NameFormatter {
    @JvmStatic
    fun toCamelCase(name: String): String = name.split('.').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
}
