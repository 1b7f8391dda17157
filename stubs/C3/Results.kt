// Stand-in for Kotlin's Result.Failure (internal) under a shrunk package (used by app/helpers/AppHelpers.kt).
package C3

class Failure(@JvmField val exception: Throwable)
