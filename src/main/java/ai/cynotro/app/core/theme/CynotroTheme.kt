/*
 * Chooses a Material 3 color scheme and wraps the content in MaterialTheme with that scheme and
 * the shared Typography. Dynamic wallpaper-based colors take priority when they are allowed and
 * supported. Otherwise one of two fixed schemes built from CynotroColors is used.
 */
package ai.cynotro.app.core.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

private val DarkColorScheme: ColorScheme =
    darkColorScheme(
        primary = CynotroColors.primaryColor,
        secondary = CynotroColors.neutral600,
        tertiary = CynotroColors.primaryOrange,
    )

private val LightColorScheme: ColorScheme =
    lightColorScheme(
        primary = CynotroColors.primaryColor,
        secondary = CynotroColors.neutral600,
        tertiary = CynotroColors.primaryOrange,
    )

@Composable
fun CynotroTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colorScheme =
        when {
            // Dynamic color needs API 31 (S) or later. On older devices the flag is ignored and
            // the branches below apply, so with default arguments an API 30 device in dark mode
            // gets DarkColorScheme.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val context = LocalContext.current
                if (darkTheme) {
                    dynamicDarkColorScheme(
                        context = context,
                    )
                } else {
                    dynamicLightColorScheme(
                        context = context,
                    )
                }
            }

            // Both fixed schemes set only primary, secondary and tertiary, and every other role
            // keeps the Material dark or light default.
            darkTheme -> DarkColorScheme
            else -> LightColorScheme
        }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content,
    )
}
