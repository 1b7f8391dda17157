// Stand-in for a naming helper of the Koin annotation processor (used by app/helpers/AppHelpers.kt): a dotted name
// as one key part, each segment capitalised.
package I4

object NameText {
    @JvmStatic
    fun toKeyPart(name: String?): String = name.orEmpty().split('.').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
}
