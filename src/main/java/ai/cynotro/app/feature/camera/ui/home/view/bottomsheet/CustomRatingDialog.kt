/*
 * Shows a modal prompt asking for a store rating and, when its button is tapped, sends the user to
 * this app's store listing. CustomRatingDialog puts a heading, a tagline, an image and a button
 * inside a Compose Dialog. The button first calls the caller's onClickGiveRating and then
 * openPlayStore, using the context captured during composition. Tapping the button does not close
 * the dialog, and onDismiss does nothing by default, so the caller must stop composing the dialog
 * to hide it.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun CustomRatingDialog(onClickGiveRating: () -> Unit, onDismiss: () -> Unit = {}) {
    // Read here because the click lambda runs outside composition, where LocalContext cannot be
    // read.
    val context = LocalContext.current
    Dialog(onDismissRequest = { onDismiss() }) {
        Column(
            modifier = Modifier
                .background(Color.White, shape = CynotroShapes.largeRoundedCorner)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Leave us a Review \n" +
                        "on the App Store",
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.heading2.copy(
                    brush = CynotroColors.primaryYellowGradient,
                    fontWeight = FontWeight.W900
                )
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
            Text(
                text = "Cynotro can read writing",
                style = CynotroTextStyle.textMedium500
            )
            Image(
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                painter = painterResource(id = R.drawable.ic_popover_rate_us),

                contentDescription = ""
            )
            // The caller's callback runs before any activity launch, so it has already fired even
            // if both store launches throw.
            PrimaryTextButton(text = "Give Rating", onClick = {
                onClickGiveRating()
                openPlayStore(context)
            })
        }
    }
}

// Opens the store app, falling back to the web listing if that fails.
private fun openPlayStore(context: Context) {
    try {
        // Builds the listing from the running app's own package name, so it matches whichever
        // build is installed.
        val marketIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${context.packageName}")
        )
        // These flags keep the store out of this app's back stack once the user leaves it and open
        // it as a separate task each time.
        marketIntent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        context.startActivity(marketIntent)
    } catch (ex: Exception) {
        // ex.message can be null, and toString() then logs the text "null" instead of throwing.
        Log.e("CUSTOM_RATING", ex.message.toString())
        // This second launch has no catch, so if it also fails, the exception propagates to the
        // button's click handler.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            )
        )
    }
}

@Preview
@Composable
fun CustomRatingDialogPreview() {
    CustomRatingDialog(
        onClickGiveRating = {},
        onDismiss = {}
    )
}
