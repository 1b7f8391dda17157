// Stand-in: how androidx.core builds a ContentInfoCompat (f_2) over its API 31 implementation, which
// app/compat2/CompatWrapper.kt calls under the shrunk name; the public way is toContentInfoCompat of the platform
// ContentInfo that the implementation holds.
package androidx.core.view

fun f_2(compat: e_2): f_2 = ContentInfoCompat.toContentInfoCompat(compat.f())
