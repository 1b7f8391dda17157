// Another name of androidx.core's ActivityCompat (see coreapp.PermissionRequester).
package app.permissions

typealias PermissionRequester = androidx.core.app.ActivityCompat
