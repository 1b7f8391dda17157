// Stand-in for Joda-Time's InstantConverter under an invented name (the base of app/helpers/AppHelpers.kt).
package y4

import w4.ChronologyBase

interface Converter {
    fun getTimestamp(value: Any?): Long

    fun chronology(value: Any?): ChronologyBase

    fun supportedType(): Class<*>?
}
