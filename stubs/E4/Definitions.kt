// Stand-in: the Koin annotation processor's definition metadata under another invented name (used by
// app/helpers/AppHelpers.kt): Definition is meta.Definition; MemberDefinition is a function or property in a class.
package E4

typealias Definition = meta.Definition

interface MemberDefinition {
    val owner: String
    val name: String
    val isExpect: Boolean
    val isActual: Boolean
}
