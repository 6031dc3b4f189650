/*
 * Renders the sign-in screen's legal notice: a centered agreement line above a row with two
 * tappable labels joined by a localized conjunction. Each label's lambda asks the URI handler to
 * open a web page. Any exception from that call is logged at debug level instead of propagating.
 */
package ai.cynotro.app.feature.onboarding.ui.signin.view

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
import androidx.compose.ui.unit.dp

@Composable
fun TermsOfUseText(
    modifier: Modifier = Modifier,
) {
    // Read here during composition so the lambdas below can capture the handler, since they run
    // later outside composition and cannot read a CompositionLocal themselves.
    val uriHandler = LocalUriHandler.current

    // Horizontal padding is zero, so side spacing comes only from the caller's modifier.
    Column(
        modifier =
            modifier.padding(
                horizontal = 0.dp,
                vertical = CynotroSpacing.extraLarge,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.signin_agree),
            color = CynotroColors.neutral400,
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.textSmall700,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // openUri can throw when no app can handle the link; the catch keeps that from
            // escaping the lambda.
            AnimatedText(stringResource(R.string.terms_of_service), {
                try {
                    uriHandler.openUri("https://www.learnapp.example/terms-of-use")
                } catch (e: Exception) {
                    Log.d("TermsOfUseText", "Error opening URL: ${e.message}")
                }
            })
            // Spaces are added around the conjunction because the Row sets its three texts side by
            // side with no gap.
            Text(
                text = " ${stringResource(id = R.string.general_and)} ",
                style = CynotroTextStyle.textSmall700,
                color = CynotroColors.neutral400,
            )
            // Same guarded page opening as the terms label, for the privacy page.
            AnimatedText(stringResource(R.string.privacy_policy), {
                try {
                    uriHandler.openUri("https://www.learnapp.example/privacy-policy")
                } catch (e: Exception) {
                    Log.d("TermsOfUseText", "Error opening URL: ${e.message}")
                }
            })
        }
    }
}
