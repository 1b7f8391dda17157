// Stand-in for Joda-Time's InstantConverter under an invented name (the base of app/helpers/AppHelpers.kt).
package y4

import org.joda.time.Chronology

interface Converter {
    fun getTimestamp(value: Any?): Long

    fun chronology(value: Any?): Chronology

    fun supportedType(): Class<*>?
}
