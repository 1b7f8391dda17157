/*
 * Static wrappers that each forward one platform call, covering async handlers, the main executor,
 * process name, job network, cutout insets, Icon fields, view configuration and text metrics. No
 * method checks the API level itself, so callers must guard each call. The Icon accessors take
 * Any? and cast, so a null or non-Icon argument throws.
 */
package app.compat

import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.net.Network
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.PrecomputedText
import android.view.DisplayCutout
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.Executor

abstract class ApiCompat {

    companion object {
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // Messages on an async Handler are not held back by synchronization barriers.
            return Handler.createAsync(looper)
        }

        @JvmStatic
        fun createAsyncHandlerAlt(looper: Looper): Handler {
            // Same call as createAsyncHandler.
            return Handler.createAsync(looper)
        }

        @JvmStatic
        fun getDigitStrings(symbols: DecimalFormatSymbols): Array<String> {
            // Ten strings, one per digit from zero to nine, in the symbols' numbering system.
            return symbols.digitStrings
        }

        @JvmStatic
        fun getMainExecutor(context: Context): Executor {
            return context.mainExecutor
        }

        @JvmStatic
        fun getNetwork(params: JobParameters): Network? {
            // Null when the job asked for no network or none is available.
            return params.network
        }

        @JvmStatic
        fun getProcessName(): String {
            return Application.getProcessName()
        }

        // Icon accessors

        @JvmStatic
        fun getIconResId(icon: Any?): Int {
            // Only resource icons have an id; other types make Icon throw IllegalStateException,
            // so check getIconType first.
            return (icon as Icon).resId
        }

        @JvmStatic
        fun getIconResPackage(icon: Any?): String? {
            return (icon as Icon).resPackage
        }

        @JvmStatic
        fun getSafeInsetBottom(cutout: DisplayCutout): Int {
            // Pixels that content must keep clear of along this edge to avoid the cutout.
            return cutout.safeInsetBottom
        }

        @JvmStatic
        fun getSafeInsetLeft(cutout: DisplayCutout): Int {
            return cutout.safeInsetLeft
        }

        @JvmStatic
        fun getSafeInsetRight(cutout: DisplayCutout): Int {
            return cutout.safeInsetRight
        }

        @JvmStatic
        fun getSafeInsetTop(cutout: DisplayCutout): Int {
            return cutout.safeInsetTop
        }

        @JvmStatic
        fun getScaledHoverSlop(config: ViewConfiguration): Int {
            // Density-scaled pixels a hover may move before it counts as movement.
            return config.scaledHoverSlop
        }

        @JvmStatic
        fun getTextMetricsParams(view: AppCompatTextView): PrecomputedText.Params {
            return view.textMetricsParams
        }

        @JvmStatic
        fun getIconType(icon: Any?): Int {
            return (icon as Icon).type
        }

        @JvmStatic
        fun getIconUri(icon: Any?): Uri? {
            // Only URI-type icons answer; other types throw IllegalStateException.
            return (icon as Icon).uri
        }

        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            // Distance in pixels from the view's top to its first baseline; the TextView changes
            // its top padding to meet it.
            view.setFirstBaselineToTopHeight(height)
        }

        @JvmStatic
        fun shouldShowShortcutHints(config: ViewConfiguration): Boolean {
            // True when menus should show their shortcuts while a hardware keyboard is present.
            return config.shouldShowMenuShortcutsWhenKeyboardPresent()
        }
    }
}
