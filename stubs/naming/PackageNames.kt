// Stand-in for a naming helper of the Koin annotation processor (used by app/ui/dispatch/ProcessorSupport.kt): a
// package name written in Kotlin source, with segments that are keywords back-quoted.
package naming

object PackageNames {
    private val keywords = setOf("as", "fun", "in", "is", "object", "package", "typealias", "val", "var", "when")

    @JvmStatic
    fun escape(packageName: String): String =
        packageName.split('.').joinToString(".") { if (it in keywords) "`$it`" else it }
}
