/*
 * Renders a centered sign-in consent notice: a small gray line of agreement text above a row that
 * joins two tappable labels with a localized conjunction. Each label opens a fixed web page
 * through the composition's URI handler. Any exception from opening is caught and logged at debug
 * level, so a tap does not crash the screen.
 */
package ai.cynotro.app.feature.signin.ui.signin.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.text.AnimatedText
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TermsOfUseText(modifier: Modifier = Modifier) {
    // The handler is read during composition because a CompositionLocal can only be read in a
    // composable scope. The click lambdas capture it for later taps.
    val handler = LocalUriHandler.current

    Column(
        modifier = modifier.padding(vertical = CynotroSpacing.extraLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.signin_agree),
            color = CynotroColors.neutral400,
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.textSmall700,
        )
        // Top alignment lines the three pieces up at their top edges if their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            AnimatedText(
                text = stringResource(R.string.terms_of_service),
                onClick = {
                    try {
                        // openUri can throw when no app can handle the link. The catch reduces
                        // this to a debug log, so the user gets no visible feedback.
                        handler.openUri("https://www.app.example/terms-of-use")
                    } catch (e: Exception) {
                        Log.d("TermsOfUseText", "Error opening URL: ${e.message}")
                    }
                },
            )
            // The spaces around the localized word separate it from both labels, because the Row
            // adds no spacing between its children.
            Text(
                text = " ${stringResource(R.string.general_and)} ",
                color = CynotroColors.neutral400,
                style = CynotroTextStyle.textSmall700,
            )
            AnimatedText(
                text = stringResource(R.string.privacy_policy),
                onClick = {
                    try {
                        handler.openUri("https://www.app.example/privacy-policy")
                    } catch (e: Exception) {
                        Log.d("TermsOfUseText", "Error opening URL: ${e.message}")
                    }
                },
            )
        }
    }
}
