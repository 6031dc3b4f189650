/*
 * Shows a modal dialog that asks the user to send a photo. A gradient heading, a subtitle, an
 * illustration and a button are stacked and centred in a white rounded card. The button and any
 * dismiss request from the dialog both call the same onDismiss callback. The dialog therefore
 * stays on screen until the caller stops composing it.
 */
package ai.cynotro.app.feature.chat.ui.view.introducephoto

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

    /**
     * Holds no state of its own. With the default no-op onDismiss, neither the button nor a
     * dismiss request closes the dialog.
     */
    @Composable
    fun IntroducePhotoDialog(
        onDismiss: () -> Unit = {}
    ) {
        Dialog(onDismissRequest = onDismiss) {
            // The background is applied before the padding, so the white card extends under the
            // 24dp inner padding.
            Column(
                modifier = Modifier
                    .background(Color.White, CynotroShapes.largeRoundedCorner)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The brush on the copied style paints the heading with the yellow gradient. The
                // explicit newline fixes where the heading breaks.
                Text(
                    "Send Cynotro a photo\nof your answer",
                    textAlign = TextAlign.Center,
                    style = CynotroTextStyle.heading2
                        .copy(
                            brush = CynotroColors.primaryYellowGradient,
                            fontWeight = FontWeight.W900
                        ),
                )
                Spacer(modifier = Modifier.height(CynotroSpacing.small))
                Text(
                    "Cynotro can read writing",
                    style = CynotroTextStyle.textMedium500,
                )
                // FillWidth scales the illustration to the card width. Its height follows the
                // image's aspect ratio.
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(id = R.drawable.ic_popover_photo),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth
                )
                // Passes onDismiss again, so tapping the button behaves like dismissing the
                // dialog.
                PrimaryGradientTextButton(
                    text = "Got it",
                    gradient = CynotroColors.primaryGradient,
                    onClick = onDismiss,
                    shadeColor = CynotroColors.shadeRed
                )
            }
        }
    }

@Preview
@Composable
fun IntroducePhotoBottomSheetPreview() {
    IntroducePhotoDialog()
}
