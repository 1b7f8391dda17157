// Stand-in for a joinToString lambda of the Koin annotation processor (used by app/helpers/AppHelpers.kt): each part of
// a dotted qualifier capitalised.
package C4

class PartTransforms(val kind: Int) : (String) -> CharSequence {
    override fun invoke(part: String): CharSequence = part.replaceFirstChar(Char::uppercaseChar)
}
