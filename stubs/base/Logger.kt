// Stand-in for the Koin annotation processor's global logger (folded into app/ui/dispatch/ProcessorSupport.kt): the
// KSP logger that the processor was given.
package base

import com.google.devtools.ksp.processing.KSPLogger

lateinit var LOGGER: KSPLogger
