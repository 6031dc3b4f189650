/*
 * Shows a centered white alert dialog with a fixed error title, a body that turns an error code
 * into localized text, and an OK button. The dismiss request from tapping outside or pressing back
 * and the OK button both call onDismiss, so the caller controls visibility and must stop composing
 * the dialog to close it. The color parameter tints only the OK label.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.socket.model.SolutionErrorType
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ErrorDialog(
    error: String,
    color: Color = CynotroColors.primaryColor,
    onDismiss: () -> Unit,
) {
    // The large spacing value doubles as the corner radius of the dialog container.
    val shape = RoundedCornerShape(CynotroSpacing.large)
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        containerColor = Color.White,
        shape = shape,
        title = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.general_error),
                style = CynotroTextStyle.textLarge700,
                textAlign = TextAlign.Center
            )
        },
        text = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = error.getErrorText(),
                style = CynotroTextStyle.textMedium500,
                textAlign = TextAlign.Center
            )
        },
        confirmButton = {
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onDismiss.invoke() },
                shape = CynotroShapes.smallRoundedCorner
            ) {
                Text(
                    text = stringResource(R.string.general_ok),
                    color = color,
                    style = CynotroTextStyle.textLarge700
                )
            }
        }
    )
}

@Composable
fun ErrorDialogPreview() {
    // Passes an enum constant name, so the preview shows the mapped upload error description
    // rather than the raw code.
    ErrorDialog(error = "UPLOAD_RECEIVER_ERROR", onDismiss = {})
}

// Maps a known error type name to its localized description; unknown names are shown as they are.
@Composable
private fun String.getErrorText(): String = when (runCatching {
    // valueOf throws for any string that is not an exact constant name, such as a lowercase or
    // empty one; the labeled return then exits getErrorText with the receiver, so "Timeout" is
    // shown as "Timeout".
    SolutionErrorType.valueOf(this)
}.getOrElse { return@getErrorText this }) {
    // Each listed constant reads its own string resource, and any unlisted constant falls to else
    // and shows its name.
    SolutionErrorType.UPLOAD_RECEIVER_ERROR -> stringResource(R.string.solver_s3upload_error_description)
    SolutionErrorType.NO_EXTRACTED_TEXT -> stringResource(R.string.solver_no_extracted_text_error_description)
    SolutionErrorType.SOLUTION_ERROR -> stringResource(R.string.solver_solution_error_description)
    SolutionErrorType.SOCKET_EVENT_RECEIVER_ERROR -> stringResource(R.string.promo_codes_request_error)
    SolutionErrorType.DISCONNECTED -> stringResource(R.string.chat_connection_error_description)
    else -> this
}
