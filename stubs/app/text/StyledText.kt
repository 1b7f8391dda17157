// Stand-in: Compose UI's AnnotatedString, the value of the text property (see app/semantics/PropertyKeys.kt).
package app.text

data class StyledText(val text: String) {
    override fun toString() = text
}
