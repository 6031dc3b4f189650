/*
 * Laptop mode holds when hardKeyboardHidden equals 1; the Context overload reads the current
 * resources configuration and delegates.
 */
package ai.cynotro.app.core.ui.util

import android.content.Context
import android.content.res.Configuration

fun isLaptopMode(context: Context): Boolean {
    val configuration: Configuration = context.resources.configuration
    return isLaptopMode(configuration)
}

fun isLaptopMode(configuration: Configuration): Boolean {
    return configuration.hardKeyboardHidden == 1
}
