// The invented names under which app/dispatch2/CallbackDispatcher (its perform, library code) implements androidx.core's
// AccessibilityViewCommand.
package accessibility

import androidx.core.view.accessibility.AccessibilityViewCommand

typealias AccessibilityCommand = AccessibilityViewCommand

typealias CommandArguments = AccessibilityViewCommand.CommandArguments
