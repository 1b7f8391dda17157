// Stand-in for gRPC's MethodDescriptor, ServerMethodDefinition and option keys under invented names (used by the gRPC code
// folded into app/ui/dispatch/ProcessorSupport.kt).
package rpc

interface MethodInfo {
    val serviceName: String?
    val fullMethodName: String?
}

class MethodDefinition(val method: MethodInfo)

interface OptionKey

interface OptionValue
