// Stand-in for R8's outlined helpers under their shrunk name (used by app/helpers/AppHelpers.kt and the toString methods
// of app/topics, library code): strings joined, or built from a builder and two parts, and closing a resource.
package A

object Helpers {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun concat(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()

    @JvmStatic
    fun concat(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun close(resource: Any) {
        (resource as AutoCloseable).close()
    }
}
