// Stand-in for Kotlin's Result.Failure (internal) and Pair under shrunk names (used by app/helpers/AppHelpers.kt).
package C3

class Failure(@JvmField val exception: Throwable)

typealias ValuePair = Pair<*, *>
