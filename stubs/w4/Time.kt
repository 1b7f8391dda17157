// Stand-in: Joda-Time's Chronology and DateTimeUtils under shrunk names (used by app/helpers/AppHelpers.kt).
package w4

import org.joda.time.DateTimeUtils

typealias ChronologyBase = org.joda.time.Chronology

object TimeUtils {
    @JvmField
    val sharedReference: Any = DateTimeUtils.SYSTEM_MILLIS_PROVIDER
}
