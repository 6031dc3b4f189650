/*
 * Shows a sign-in error message in a Material 3 alert dialog with a fixed title, the given text
 * centred, and one full-width OK button. Tapping OK and dismissing from outside both call the
 * single onDismiss callback, so the caller holds the visibility state and hides the dialog by no
 * longer composing it.
 */
package ai.cynotro.app.feature.signin.ui.signin.dialog

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

/**
 * The color parameter tints only the OK label. The default onDismiss does nothing, so a caller
 * that passes no callback gets a dialog that stays open.
 */
@Composable
fun SignInErrorDialog(
    error: String,
    color: Color = CynotroColors.primaryColor,
    onDismiss: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onDismiss() },
                shape = CynotroShapes.smallRoundedCorner,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The OK label comes from the localized string resources, while the title below is
                // a fixed literal.
                Text(
                    text = stringResource(R.string.general_ok),
                    color = color,
                    style = CynotroTextStyle.textLarge700
                )
            }
        },
        title = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Cynotro",
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textLarge700
            )
        },
        text = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = error,
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textMedium500
            )
        },
        shape = CynotroShapes.largeRoundedCorner,
        containerColor = Color.White
    )
}

/**
 * Renders the dialog in the IDE preview with sample text and the default colour.
 */
@Preview
@Composable
fun SignInErrorDialogPreview() {
    SignInErrorDialog("Ooops, something went wrong. Please try again later", onDismiss = {})
}
