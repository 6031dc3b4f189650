/*
 * Draws a share button whose content switches between a share icon and a progress animation, with
 * the same localized label beside both. The single inProgress flag drives three things together:
 * it sets the button's enabled argument to false, puts the animation in the icon's slot, and greys
 * the label. Two previews render the idle and in-progress states side by side.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.button

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import ai.cynotro.app.core.ui.component.ProgressAnimation
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ShareButton(
    inProgress: Boolean,
    onClick: () -> Unit,
) {
    // enabled is the inverse of the flag. For example, inProgress = true passes enabled = false,
    // and inProgress = false passes enabled = true.
    PrimaryButton(
        onClick = { onClick() },
        modifier = Modifier,
        enabled = !inProgress,
        fillMaxWidth = false,
        content = {
            Row(
                modifier = Modifier.padding(
                    horizontal = CynotroSpacing.large,
                    vertical = 14.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // The animation takes the icon's slot, so the Spacer and the label keep the same
                // order in both states.
                if (inProgress) {
                    ProgressAnimation()
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_share),
                        contentDescription = null,
                        tint = CynotroColors.lightBlack,
                    )
                }
                // The spacer sits outside the if, so the small gap before the label stays the same
                // whether the icon or the animation is shown.
                Spacer(modifier = Modifier.width(CynotroSpacing.small))
                // The label colour follows the same flag: lightBlack when idle, which matches the
                // icon tint, and neutral200 while in progress.
                Text(
                    text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.solver_share),
                    textAlign = TextAlign.Center,
                    style = CynotroTextStyle.textMedium700,
                    color = if (inProgress.not()) CynotroColors.lightBlack else CynotroColors.neutral200,
                )
            }
        },
    )
}

/**
 * This idle preview pairs with the in-progress preview below, which shows the animation and the
 * greyed label.
 */
@Preview
@Composable
fun ShareButtonPreview() {
    ShareButton(
        inProgress = false,
        onClick = { },
    )
}

@Preview
@Composable
fun ShareButtonInProgressPreview() {
    ShareButton(
        inProgress = true,
        onClick = { },
    )
}
