package ai.cynotro.app.core.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

object CynotroColors {
    // Region Primary color
    val PrimaryOrange = Color(0xFFFFA600)
    val PrimaryRed = Color(0xFFFC5656)
    val PrimaryPink = Color(0xFFF8A2DB)
    val PrimaryGreen = Color(0xFF7AC656)
    val PrimaryBlue = Color(0xFF1561B9)
    val PrimaryAzul = Color(0xFF06B2FC)
    val PrimaryVerdigris = Color(0xFF00C5C5)
    val PrimaryIndigo = Color(0xFFA285D2)
    val PrimaryCyan = Color(0xFF4CC1B6)

    // Region Shade primary color
    val ShadeOrange = Color(0xFFE18800)
    val ShadeRed = Color(0xFFC73C3C)
    val ShadePink = Color(0xFFE48EC7)
    val ShadeGreen = Color(0xFF5CA838)
    val ShadeBlue = Color(0xFF044A90)
    val ShadeAzul = Color(0xFF0085CF)
    val ShadeVerdigris = Color(0xFF009D9D)
    val ShadeIndigo = Color(0xFF8467B4)
    val ShadeCyan = Color(0xFF2EA398)

    val PrimaryColor = Color(0xFFFFC800)
    val PrimaryShadeColor = Color(0xFFE3AC00)

    val Neutral100 = Color(0xFFF2F2F2)
    val Neutral200 = Color(0xFFE9E9E9)
    val Neutral300 = Color(0xFFDCDCDC)
    val Neutral400 = Color(0xFFABABAB)
    val Neutral500 = Color(0xFF626262)
    /**
     * Holds the same value as Neutral500, so the two render the same.
     */
    val Neutral600 = Color(0xFF626262)
    val Neutral700 = Color(0xFF313131)

    val LightBlack = Color(0xFF222222)
    /**
     * Same value as LightBlack.
     */
    val PrimaryTextColor = Color(0xFF222222)

    val Pink = Color(0xFFF653A2)

    /**
     * Infinite offsets resolve to the drawn area's size, so opaque red at the bottom-right fades
     * to clear at the top-left.
     */
    val PrimaryGradient: Brush = Brush.linearGradient(
        colors = listOf(
            PrimaryRed,
            PrimaryRed.copy(alpha = 0f)
        ),
        start = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        end = Offset(0f, 0f)
    )

    /**
     * Runs from yellow at the top-left to pink at the bottom-right of the drawn area.
     */
    val PrimaryYellowGradient: Brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFFC700),
            Pink
        ),
        start = Offset.Zero,
        end = Offset.Infinite
    )

    /**
     * Faint red at the bottom-right passes through 10% yellow to clear at the top-left. Repeated
     * tiling fills any space beyond the two ends.
     */
    val FadeGradient: Brush = Brush.linearGradient(
        colors = listOf(
            PrimaryRed.copy(alpha = 0.20f),
            PrimaryColor.copy(alpha = 0.10f),
            PrimaryColor.copy(alpha = 0f)
        ),
        start = Offset.Infinite,
        end = Offset.Zero,
        tileMode = TileMode.Repeated
    )
}
