// Stand-in for KSP's processing API (not in the build): the resolver and logger handed to the folded-in Koin
// annotation-processor code (app/ui/dispatch/ProcessorSupport.kt, app/compat2/CompatWrapper.kt).
package com.google.devtools.ksp.processing

import com.google.devtools.ksp.symbol.KSDeclaration

interface Resolver {
    fun getDeclarationsFromPackage(packageName: String): Sequence<KSDeclaration>
}

interface KSPLogger {
    fun logging(message: String)

    fun warn(message: String)
}
