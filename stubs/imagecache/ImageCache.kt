// Stand-in: Picasso's LruCache and its shared key builder under invented names (used by app/compat2/CompatWrapper.kt).
package imagecache

typealias MemoryCache = com.squareup.picasso.LruCache

object CacheUtils {
    @JvmField
    val sharedBuilder = StringBuilder()
}
