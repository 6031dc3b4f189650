/*
 * Shows a sign-in error as a Material 3 alert dialog with a centered fixed title, the given error
 * text and a full-width OK button, plus an IDE preview. Tapping OK and dismissing outside the
 * dialog both call the same onDismiss, so the caller owns the visibility state and must stop
 * composing the dialog there; with the default no-op it stays on screen.
 */
package ai.cynotro.app.feature.onboarding.ui.signin.dialog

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
 * The color parameter tints only the OK label, while the title and message keep their text styles'
 * colors.
 */
@Composable
fun SignInErrorDialog(
    error: String,
    color: Color = CynotroColors.primaryYellow,
    onDismiss: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = CynotroShapes.smallRoundedCorner,
            ) {
                // The label comes from a shared string resource, whereas the title below is a
                // literal string.
                Text(
                    text = stringResource(R.string.general_ok),
                    color = color,
                    style = CynotroTextStyle.textLarge700
                )
            }
        },
        title = {
            Text(
                text = "Brightnote",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textLarge700
            )
        },
        text = {
            Text(
                text = error,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textMedium500
            )
        },
        shape = CynotroShapes.largeRoundedCorner,
        containerColor = Color.White
    )
}

@Composable
@Preview
fun SignInErrorDialogPreview() {
    // Uses the default yellow button color and a sample message.
    SignInErrorDialog(
        error = "Ooops, something went wrong. Please try again later",
        onDismiss = {}
    )
}
