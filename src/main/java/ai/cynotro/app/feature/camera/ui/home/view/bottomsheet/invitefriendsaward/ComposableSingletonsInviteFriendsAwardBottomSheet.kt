/*
 * Holds two composable lambdas that are created once and then reused. The first draws the ic_x
 * vector icon with no content description, and the second emits nothing.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward

import ai.cynotro.app.core.ui.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal object ComposableSingletonsInviteFriendsAwardBottomSheet {
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(
      imageVector = ImageVector.vectorResource(id = R.drawable.ic_x),
      contentDescription = null,
      tint = Color.Unspecified,
    )
  }

  public val `lambda-2`: @Composable () -> Unit = {
  }

}
