// Stand-in: Compose's precondition helper under another invented name (used by app/compat2/CompatWrapper.kt).
package geometry

typealias Requirements = checks.Requirements
