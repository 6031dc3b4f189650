/*
 * Keeps composable lambdas for the chat history screen as vals in an object, so each lambda is
 * built once and callers reuse the same instance. Two are LazyItemScope blocks for list items: a
 * fixed-height blank spacer and a centered loading animation. The third is a plain check icon.
 */
package ai.cynotro.app.feature.chat.ui.historychat

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.LoadingListAnimation
import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ChatHistoryScreenLambdas {
    /**
     * Blank list item exactly 220 dp tall that reserves space and draws nothing.
     */
    val FABBox: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(220.dp))
        }

    /**
     * Full-size item with vertical padding that centers the list loading animation.
     */
    val LoadingBox: @Composable LazyItemScope.() -> Unit =
        {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(vertical = CynotroSpacing.large),
                contentAlignment = Alignment.Center,
            ) {
                LoadingListAnimation()
            }
        }

    /**
     * The null content description marks the icon as decorative, so accessibility services skip
     * it.
     */
    val CheckIcon: @Composable () -> Unit =
        {
            Icon(
                painterResource(R.drawable.ic_check_list),
                null,
                tint = CynotroColors.neutral500,
            )
        }
}
