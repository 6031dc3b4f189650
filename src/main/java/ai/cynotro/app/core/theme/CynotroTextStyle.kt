/*
 * Defines a fixed set of app text styles as properties of one object. Each style pairs a font size
 * with a line height and a Nunito font resource. The styles are built once, when the object is
 * first accessed, and can be passed to text composables or merged with other styles.
 */
package ai.cynotro.app.core.theme

import ai.cynotro.app.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object CynotroTextStyle {
    /**
     * No color is set here, so the color stays unspecified and comes from the surrounding content
     * color or the style it is merged with. textLarge700 works the same way.
     */
    val heading1: TextStyle =
        TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.nunito_bold)),
            lineHeight = 40.sp,
        )

    /**
     * This is the only style that takes its color from CynotroColors instead of a fixed black.
     */
    val heading2: TextStyle =
        TextStyle(
            color = CynotroColors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.nunito_bold)),
            lineHeight = 28.sp,
        )

    val textLarge700: TextStyle =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.nunito_bold)),
            lineHeight = 24.sp,
        )

    /**
     * The 500-weight styles load the regular nunito resource, while each 700-weight style loads
     * nunito_bold, so the weight and the font file change together.
     */
    val textLarge500: TextStyle =
        TextStyle(
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.nunito)),
            lineHeight = 24.sp,
        )

    /**
     * Body sizes step through 18, 16, 14, 12 and 10 sp, with the line height 4 to 6 sp above the
     * font size. For example, this style sets 16 sp text on 22 sp lines.
     */
    val textMedium700: TextStyle =
        TextStyle(
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.nunito_bold)),
            lineHeight = 22.sp,
        )

    val textMedium500: TextStyle =
        TextStyle(
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.nunito)),
            lineHeight = 22.sp,
        )

    val textSmall700: TextStyle =
        TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.nunito_bold)),
            lineHeight = 18.sp,
        )

    val textSmall500: TextStyle =
        TextStyle(
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.nunito)),
            lineHeight = 18.sp,
        )

    val textExtraSmall700: TextStyle =
        TextStyle(
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.nunito_bold)),
            lineHeight = 16.sp,
        )

    val textExtraSmall500: TextStyle =
        TextStyle(
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.nunito)),
            lineHeight = 16.sp,
        )

    val textExtraExtraSmall700: TextStyle =
        TextStyle(
            color = Color.Black,
            fontSize = 10.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.nunito_bold)),
            lineHeight = 16.sp,
        )
}
