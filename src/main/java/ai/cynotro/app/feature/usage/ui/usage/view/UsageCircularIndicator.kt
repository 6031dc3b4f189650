/*
 * Draws a gauge of remaining snaps from two numbers the caller passes in, with no state of its
 * own. A 208dp ring fills by the share of the limit left, and a centred white disc on top shows
 * the remaining count and a localized line built from the limit.
 */
package ai.cynotro.app.feature.usage.ui.usage.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun UsageCircularIndicator(snapLeft: Int, snapLimit: Int) {
  Box {
    CircularProgressIndicator(
      // Full ring when there is no limit
      progress = { if (snapLimit == 0) 1.0f else snapLeft.toFloat() / snapLimit },
      modifier = Modifier.size(208.dp),
      color = CynotroColors.primaryColor,
      strokeWidth = 12.dp,
      trackColor = CynotroColors.neutral200,
      strokeCap = StrokeCap.Round
    )
    // The disc is smaller than the ring, so it sits inside it, and the ring stays visible around
    // its edge.
    Box(
      modifier = Modifier
        .size(160.dp)
        .background(Color.White, CircleShape)
        .align(Alignment.Center),
      contentAlignment = Alignment.Center
    ) {
      Column(
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Text(
          text = snapLeft.toString(),
          color = CynotroColors.primaryTextColor,
          style = CynotroTextStyle.heading1.copy(fontSize = 40.sp, fontWeight = FontWeight.W800)
        )
        // The limit is passed as the format argument of the localized string.
        Text(
          text = stringResource(R.string.usage_view_of_x_snaps, snapLimit),
          style = CynotroTextStyle.textSmall700
        )
      }
    }
  }
}
