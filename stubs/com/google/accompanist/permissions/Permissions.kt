// Stand-in for Accompanist permissions (Compose; not in the build): the permission states and the launcher callbacks
// under their shrunk names, used by the code folded into app/ads/DispatchingCallback.kt and
// app/ui/dispatch/DispatchingFunction.kt.
package com.google.accompanist.permissions

import androidx.activity.result.ActivityResultLauncher
import app.runtime.EffectScope

interface MutablePermissionState {
    fun refreshPermissionStatus()
}

interface MutableMultiplePermissionsState {
    var launcher: ActivityResultLauncher<Array<String>>?

    fun updatePermissionsStatus(permissionsStatus: Map<String, Boolean>)
}

// the result of a single-permission request: the state is refreshed
fun a(state: MutablePermissionState, granted: Boolean) {
    state.refreshPermissionStatus()
}

object MutablePermissionStateKt {
    @JvmStatic
    fun a(state: MutablePermissionState, onPermissionResult: (Boolean) -> Unit, granted: Boolean) {
        state.refreshPermissionStatus()
        onPermissionResult(granted)
    }
}

object MutableMultiplePermissionsStateKt {
    @JvmStatic
    fun b(state: MutableMultiplePermissionsState, onPermissionsResult: (Map<String, Boolean>) -> Unit, result: Map<String, Boolean>) {
        state.updatePermissionsStatus(result)
        onPermissionsResult(result)
    }

    // the launcher is attached while the effect is in the composition
    @JvmStatic
    fun e(state: MutableMultiplePermissionsState, launcher: ActivityResultLauncher<Array<String>>, scope: EffectScope): Any {
        state.launcher = launcher
        return scope.onDispose { state.launcher = null }
    }
}
