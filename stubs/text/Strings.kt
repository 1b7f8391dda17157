// Stand-in for the string helpers of the Koin annotation processor (folded into app/compat2/CompatWrapper.kt): a
// package and a name joined into a path.
package text

object Strings {
    @JvmStatic
    fun join(packageName: String, name: String): String = "$packageName.$name"

    @JvmStatic
    fun builderOf(packageName: String): StringBuilder = StringBuilder(packageName).append('.')
}
