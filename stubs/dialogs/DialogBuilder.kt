// The app's name for AppCompat's AlertDialog.Builder.
package dialogs

typealias DialogBuilder = androidx.appcompat.app.AlertDialog.Builder
