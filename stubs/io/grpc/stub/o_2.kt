// Stand-in: gRPC's ServerCallHandler under its shrunk name (gRPC is not in the build; used by
// app/ui/dispatch/ProcessorSupport.kt).
package io.grpc.stub

interface o_2
