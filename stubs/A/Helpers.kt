// Stand-in for R8's outlined helpers under their shrunk name (used by app/helpers/AppHelpers.kt): a string built from
// a builder and two parts, and closing a resource.
package A

object Helpers {
    @JvmStatic
    fun concat(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()

    @JvmStatic
    fun close(resource: Any) {
        (resource as AutoCloseable).close()
    }
}
