// The app's name for androidx.core's ActivityCompat where it asks for permissions (requestPermissions); it is also
// called app.permissions.PermissionRequester.
package coreapp

typealias PermissionRequester = androidx.core.app.ActivityCompat
