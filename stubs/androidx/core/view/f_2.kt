// Stand-in: androidx.core's ContentInfoCompat under its shrunk name (built by app/compat2/CompatWrapper.kt), over its
// implementation.
package androidx.core.view

class f_2(val compat: e_2)
