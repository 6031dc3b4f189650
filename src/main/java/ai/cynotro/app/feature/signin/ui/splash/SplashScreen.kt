/*
 * Shows the splash layout: a logo image and a logo-text image stacked in a centred column and
 * separated by a fixed spacer. A branding check chooses between centring the pair vertically and
 * placing it at the top with extra top padding.
 */
package ai.cynotro.app.feature.signin.ui.splash

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.signin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Displays the logo and the logo text in a column at the startup of the application
 */
@Composable
fun SplashScreen() {
    // The Scaffold's inner padding is applied before the branding inset, so on the branded path
    // the 120dp adds to what the Scaffold reserves; otherwise the inset is 0dp and the column is
    // centred.
    Scaffold(Modifier.fillMaxSize()) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(top = if (BrandingUtil.isManabie()) 120.dp else 0.dp)
                .fillMaxSize(),
            verticalArrangement = if (BrandingUtil.isManabie()) Arrangement.Top else Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ContentScale.None draws each drawable at its intrinsic size without scaling, so the
            // image size comes from the resource rather than the layout.
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentScale = ContentScale.None,
                contentDescription = "logo",
            )

            Spacer(Modifier.height(CynotroSpacing.extraExtraLarge))

            Image(
                painter = painterResource(id = R.drawable.ic_logo_text),
                contentScale = ContentScale.None,
                contentDescription = "logo text",
            )
        }
    }
}

@Preview
@Composable
fun SplashScreenPreview() {
    SplashScreen()
}
