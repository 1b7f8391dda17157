// Stand-in: Retrofit's Converter under an invented name (used by the Retrofit code folded into
// app/compat2/CompatWrapper.kt).
package http

interface BodyConverter {
    fun convert(value: Any?): Any?
}
