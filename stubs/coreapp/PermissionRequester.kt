// The app's name for androidx.core's ActivityCompat where it asks for permissions (requestPermissions).
package coreapp

typealias PermissionRequester = androidx.core.app.ActivityCompat
