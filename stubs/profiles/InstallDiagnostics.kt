// Stand-in for profileinstaller's DiagnosticsCallback under an invented name (implemented by
// app/compat2/CompatWrapper.kt).
package profiles

interface InstallDiagnostics {
    fun onProfileCompressed()

    fun onResult(code: Int, throwable: Any?)
}
