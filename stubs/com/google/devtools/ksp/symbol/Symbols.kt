// Stand-in for KSP's symbol API (not in the build): the declarations that the Koin annotation-processor code folded into
// the app (app/ui/dispatch/ProcessorSupport.kt, app/compat2/CompatWrapper.kt, app/helpers/AppHelpers.kt) reads.
package com.google.devtools.ksp.symbol

interface KSName {
    fun asString(): String
}

interface KSDeclaration {
    val packageName: KSName
    val simpleName: KSName
    val parentDeclaration: KSDeclaration?
    val isExpect: Boolean
    val isActual: Boolean
}

interface KSType {
    val declaration: KSDeclaration
}

interface KSTypeReference {
    fun resolve(): KSType
}

interface KSValueParameter {
    val name: KSName?
    val hasDefault: Boolean
}

interface KSFunctionDeclaration : KSDeclaration {
    val parameters: List<KSValueParameter>
}

interface KSClassDeclaration : KSDeclaration {
    val superTypes: Sequence<KSTypeReference>
    val primaryConstructor: KSFunctionDeclaration?
}

interface KSValueArgument {
    val name: KSName?
    val value: Any?
}

interface KSAnnotation {
    val arguments: List<KSValueArgument>
}

enum class Visibility { PUBLIC, PRIVATE, PROTECTED, INTERNAL, JAVA_PACKAGE, LOCAL }
