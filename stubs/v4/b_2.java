// Stand-in: Kotlin's Result.throwOnFailure under its shrunk name (used by app/platform/CoroutineCollector, library
// code).
package v4;

public final class b_2 {
    public static void I(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
