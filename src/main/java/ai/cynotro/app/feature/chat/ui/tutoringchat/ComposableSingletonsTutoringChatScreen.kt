/*
 * Holds two composable lambdas for the tutoring chat screen. The first draws the check-list
 * drawable, tinted neutral500, with the caller's modifier. The second shows the mid-summary
 * tooltip string in white medium text, padded 12dp horizontally and 8dp vertically.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Each lambda is built once, when the object is first initialized, so every reference gets the
 * same instance. The icon has no content description.
 */
object ComposableSingletonsTutoringChatScreen {

    /**
     * 1 - Check-list icon
     */
    internal val lambda354120862: @Composable (Modifier) -> Unit =
        { modifier: Modifier ->
            Icon(
                modifier = modifier,
                painter = painterResource(id = R.drawable.ic_check_list),
                contentDescription = null,
                tint = CynotroColors.neutral500
            )
        }

    /**
     * 2 - Lambda for tooltip
     */
    internal val lambda2028751546: @Composable () -> Unit = {
        Text(
            text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.tutor_mid_summary_tooltip),
            style = CynotroTextStyle.textMedium700,
            color = Color.White,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(vertical = 8.dp)
        )
    }
}
