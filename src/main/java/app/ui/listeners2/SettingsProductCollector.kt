/*
 * Collects the billing lifecycle's product details state, passing each value to a
 * ProductDetailsEmitter for the settings activity.
 */
package app.ui.listeners2

import com.dallelia.ahlyringtones.ui.activity.SettingsActivity

suspend fun collectProductDetails(settingsActivity: SettingsActivity) {
    settingsActivity.billingClientLifecycle.productDetailsState.let {
        it.collect(ProductDetailsEmitter(settingsActivity))
    }
}
