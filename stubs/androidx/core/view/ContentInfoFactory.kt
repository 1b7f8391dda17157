// Stand-in: ContentInfoCompat's package-private constructor over a Compat, which app/compat2/CompatWrapper.kt calls; the
// public way to the same is toContentInfoCompat of the platform ContentInfo that the Compat wraps.
package androidx.core.view

fun ContentInfoCompat(compat: Compat): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat(compat.getWrapped())
