/*
 * Draws the translate panel: a full-width language picker button above a primary translate button.
 * The picker's label is either a prompt or the chosen language, and getSelectLanguageLabel picks
 * between them by whether selectedLanguage is empty. Both buttons report clicks through the two
 * callbacks. The view keeps no state of its own, so the caller must pass a new selectedLanguage
 * for the label and the click routing to change.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.solve

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The enabled flag only gates the translate button; the language picker button stays clickable
 * either way.
 */
@Composable
fun TranslateBottomView(
    selectedLanguage: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClickTranslateButton: () -> Unit,
    onClickSelectLanguage: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            onClick = { onClickSelectLanguage() },
            shape = CynotroShapes.largeRoundedCorner,
            colors = ButtonDefaults.buttonColors(containerColor = CynotroColors.lightBlack)
        ) {
            // The Box fills the button so that the label can be centered while the chevron is
            // pinned to the right edge on its own.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Text(
                    text = getSelectLanguageLabel(selectedLanguage),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = CynotroTextStyle.textLarge700
                )

                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    tint = Color.White
                )
            }
        }
        Spacer(Modifier.height(CynotroSpacing.large))
        PrimaryTextButton(
            text = stringResource(ai.cynotro.app.core.lokalise.R.string.lens_translate_solve_label),
            onClick = {
                if (selectedLanguage.isNotEmpty()) {
                    onClickTranslateButton()
                } else {
                    onClickSelectLanguage()
                }
            },
            enabled = enabled,
            containerColor = CynotroColors.primaryAzul,
            shadeColor = CynotroColors.shadeAzul
        )
    }
}

/**
 * This is marked composable because stringResource can only be called from composable code.
 */
@Composable
private fun getSelectLanguageLabel(selectedLanguage: String): String {
    return if (selectedLanguage.isEmpty()) {
        stringResource(ai.cynotro.app.core.lokalise.R.string.translate_select_language)
    } else {
        // The chosen language is passed as the format argument, so "French" fills the placeholder
        // in the translate_in_language string.
        stringResource(ai.cynotro.app.core.lokalise.R.string.translate_in_language, selectedLanguage)
    }
}
