/*
 * Builds a vertical indicator that puts a CynotroProgress above the localized crop_recognizing
 * label, centered horizontally, and uses the theme's primary colors by default. Callers can
 * replace the indicator colors and position or size the group through the modifier.
 */
package ai.cynotro.app.feature.camera.ui.crop.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CynotroProgress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * Only the indicator uses color and shadeColor, while the label stays white whatever colors are
 * passed.
 */
@Composable
fun ProgressView(
    modifier: Modifier = Modifier,
    color: Color = CynotroColors.primaryColor,
    shadeColor: Color = CynotroColors.primaryShadeColor,
) {
    // The caller's modifier applies to this Column alone, so size and padding affect the whole
    // stacked group.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CynotroProgress(
            color = color, shadeColor = shadeColor
        )
        // A small themed gap keeps the label apart from the indicator.
        Spacer(Modifier.height(CynotroSpacing.small))
        Text(
            text = stringResource(
                R.string.crop_recognizing
            ), style = CynotroTextStyle.textLarge700, color = Color.White
        )
    }
}
