// Stand-in: Retrofit's Converter and Response under invented names (used by the Retrofit code folded into
// app/compat2/CompatWrapper.kt).
package http

typealias ScrollBaseBinding = retrofit2.Response<*>

interface BodyConverter {
    fun convert(value: Any?): Any?
}
