/*
 * Shared Compose palette: fixed colors grouped as primaries, shades, neutrals and text tones, plus
 * three linear gradient brushes built partly from those colors. The gradients refer to primaryRed,
 * primaryColor and pink, so changing those values also changes the brushes.
 */
package ai.cynotro.app.core.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

object CynotroColors {
    // Region Primary color
    val primaryOrange = Color(0xFFFFA600)
    val primaryRed = Color(0xFFFC5656)
    val primaryPink = Color(0xFFF8A2DB)
    val primaryGreen = Color(0xFF7AC656)
    val primaryBlue = Color(0xFF1561B9)
    val primaryAzul = Color(0xFF06B2FC)
    val primaryVerdigris = Color(0xFF00C5C5)
    val primaryIndigo = Color(0xFFA285D2)
    val primaryCyan = Color(0xFF4CC1B6)

    // Region Shade primary color
    val shadeOrange = Color(0xFFE18800)
    val shadeRed = Color(0xFFC73C3C)
    val shadePink = Color(0xFFE48EC7)
    val shadeGreen = Color(0xFF5CA838)
    val shadeBlue = Color(0xFF044A90)
    val shadeAzul = Color(0xFF0085CF)
    val shadeVerdigris = Color(0xFF009D9D)
    val shadeIndigo = Color(0xFF8467B4)
    val shadeCyan = Color(0xFF2EA398)

    val primaryColor = Color(0xFFFFC800)
    val primaryShadeColor = Color(0xFFE3AC00)

    val neutral100 = Color(0xFFF2F2F2)
    val neutral200 = Color(0xFFE9E9E9)
    val neutral300 = Color(0xFFDCDCDC)
    val neutral400 = Color(0xFFABABAB)
    val neutral500 = Color(0xFF626262)
    /**
     * Holds the same value as neutral500, so the two render the same.
     */
    val neutral600 = Color(0xFF626262)
    val neutral700 = Color(0xFF313131)

    val lightBlack = Color(0xFF222222)
    /**
     * Same value as lightBlack.
     */
    val primaryTextColor = Color(0xFF222222)

    val pink = Color(0xFFF653A2)
    val cream50 = Color(0xFFFFFAEB)

    /**
     * Infinite offsets in a Compose linear gradient resolve to the drawing area's size, so this
     * gradient runs from opaque red at the bottom-right corner to fully transparent red at the
     * top-left.
     */
    val primaryGradient: Brush = Brush.linearGradient(
        colors = listOf(
            primaryRed,
            primaryRed.copy(alpha = 0f)
        ),
        start = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        end = Offset(0f, 0f)
    )

    /**
     * Runs from the top-left to the bottom-right of the drawn area, from a literal yellow that is
     * not one of the named colors above to pink.
     */
    val primaryYellowGradient: Brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFFC700),
            pink
        ),
        start = Offset.Zero,
        end = Offset.Infinite
    )

    /**
     * Runs from the bottom-right to the top-left, starting with red at 20% alpha, passing through
     * primaryColor at 10% alpha and ending fully transparent. The Repeated tile mode governs what
     * is drawn outside the start-to-end span.
     */
    val fadeGradient: Brush = Brush.linearGradient(
        colors = listOf(
            primaryRed.copy(alpha = 0.20f),
            primaryColor.copy(alpha = 0.10f),
            primaryColor.copy(alpha = 0f)
        ),
        start = Offset.Infinite,
        end = Offset.Zero,
        tileMode = TileMode.Repeated
    )
}
