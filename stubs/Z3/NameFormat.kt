// Stand-in for a naming helper of the Koin annotation processor (used by app/helpers/AppHelpers.kt): a name as a key
// part, capitalised.
package Z3

object NameFormat {
    @JvmStatic
    fun format(name: String?): String = name.orEmpty().replaceFirstChar(Char::uppercaseChar)
}
