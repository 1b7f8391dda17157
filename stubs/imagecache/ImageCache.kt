// Stand-in: Picasso's shared key builder under an invented name (used by app/compat2/CompatWrapper.kt).
package imagecache

object CacheUtils {
    @JvmField
    val sharedBuilder = StringBuilder()
}
