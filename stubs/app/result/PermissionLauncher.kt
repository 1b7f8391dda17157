// Stand-in: the permissions request launcher under an invented name (used by app/ads/DispatchingCallback.kt) is
// androidx.activity's ActivityResultLauncher.
package app.result

import androidx.activity.result.ActivityResultLauncher

typealias PermissionLauncher = ActivityResultLauncher<Array<String>>
