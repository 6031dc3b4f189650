/*
 * Draws a top-bar pill that shows the user's snap count with a plus badge, but only for free-tier
 * users. A weighted spacer always follows it. The function extends RowScope so that it can use
 * Modifier.weight. That means it must be called inside a Row. Tapping anywhere on the pill
 * forwards to onClickPill through debounceClick.
 */
package ai.cynotro.app.feature.camera.ui.home.view.topbar

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import unnamed.debounceClick

@Composable
fun RowScope.SnapCountTag(
  userTier: UserTier,
  snapCount: Int,
  onClickPill: () -> Unit
) {
  // For any tier that is not free, nothing is drawn except the trailing spacer, so sibling layout
  // in the Row stays the same.
  if (userTier.isFree) {
    // Background comes before padding, so the rounded fill also covers the padded area.
    // debounceClick sits after padding in the chain, so it applies to the inner content area.
    Box(
      contentAlignment = Alignment.Center,
      modifier = Modifier.height(48.dp).background(
        color = CynotroColors.lightBlack.copy(alpha = 0.5F),
        shape = RoundedCornerShape(CynotroSpacing.extraLarge)
      ).padding(start = CynotroSpacing.large, top = CynotroSpacing.small, end = CynotroSpacing.small, bottom = CynotroSpacing.small)
        .debounceClick { onClickPill() }
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // snapCount is passed as the format argument of the localized string.
        Text(
          text = stringResource(R.string.usage_view_x_snaps, snapCount),
          color = Color.White,
          style = CynotroTextStyle.textSmall700
        )
        Spacer(
          modifier = Modifier.width(CynotroSpacing.small)
        )
        Box(
          modifier = Modifier.size(32.dp).background(
            color = CynotroColors.primaryColor,
            shape = CircleShape
          ),
          contentAlignment = Alignment.Center
        ) {
          // The content description is null, so only the adjacent text describes the pill to
          // accessibility services.
          Icon(
            imageVector = ImageVector.vectorResource(ai.cynotro.app.feature.camera.R.drawable.ic_plus),
            contentDescription = null,
            tint = Color.White
          )
        }
      }
    }
  }
  // Sits outside the tier check, so it is always emitted. It takes the leftover width of the
  // parent Row and pushes later siblings to the far end.
  Spacer(
    modifier = Modifier.weight(1F)
  )
}
