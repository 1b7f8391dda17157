// The app's name for androidx.core's ContextCompat where it checks a permission (checkSelfPermission); M0.f_2 is
// another.
package app.compat

typealias PermissionChecker = androidx.core.content.ContextCompat
