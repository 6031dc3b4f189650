/*
 * Shows a full-width, centered row with two tappable localized labels separated by a gray pipe.
 * Each label opens a fixed web page through the composition's URI handler.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.text.AnimatedText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource

@Composable
internal fun TermsAndPrivacyRow(modifier: Modifier = Modifier) {
    // The handler is read here, during composition, because composition locals cannot be read
    // inside the click lambdas that capture it.
    val uriHandler = LocalUriHandler.current

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
    ) {
        AnimatedText(
            text = stringResource(R.string.general_terms),
            onClick = { uriHandler.openUri("https://www.learning-app.example/terms-of-use") }
        )
        // The row has no spacing arrangement, so the spaces around the pipe are the only gap
        // between the labels.
        Text(
            text = "  |  ",
            style = CynotroTextStyle.textSmall700,
            color = CynotroColors.neutral400,
        )
        AnimatedText(
            text = stringResource(R.string.general_privacy),
            onClick = { uriHandler.openUri("https://www.learning-app.example/privacy-policy") }
        )
    }
}
