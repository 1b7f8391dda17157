// Stand-in: gRPC's ServerCallHandler (gRPC is not in the build; used by app/ui/dispatch/ProcessorSupport.kt).
package io.grpc

interface ServerCallHandler
