/*
 * Holds ready-made composable slot lambdas for a delete-account confirmation dialog and its
 * surrounding sheet: a title, a body text, confirm and cancel labels, a dismiss icon and an empty
 * drag handle. Text comes from localized string resources. Each value is a top-level internal
 * property, so it can be passed straight into a component's slot parameter.
 */
package ai.cynotro.app.feature.camera.ui.settings

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign

    /**
     * Full width plus centered alignment centers the text across the whole dialog instead of
     * within its own wrapped width.
     */
    internal val deleteDialogTitle: @Composable () -> Unit = {
              Text(
                  text = stringResource(id = R.string.signin_delete_account),
                  modifier = Modifier.fillMaxWidth(),
                  textAlign = TextAlign.Center,
                  style = CynotroTextStyle.textLarge700,
              )
          }

    /**
     * Color.Unspecified applies no tint, so the vector keeps its own colors. A null description
     * keeps screen readers from announcing it.
     */
    internal val dismissIcon: @Composable () -> Unit = {
              Icon(
                  imageVector = ImageVector.vectorResource(id = ai.cynotro.app.feature.camera.R.drawable.ic_x),
                  contentDescription = null,
                  tint = Color.Unspecified,
              )
          }

    internal val deleteDialogText: @Composable () -> Unit = {
              Text(
                  text = stringResource(id = R.string.signin_delete_account_confirmation_text),
                  modifier = Modifier.fillMaxWidth(),
                  textAlign = TextAlign.Center,
                  style = CynotroTextStyle.textMedium500,
              )
          }

    /**
     * The RowScope receiver matches the content slot of Material3 buttons. Red marks the
     * destructive choice, while cancel keeps the default color.
     */
    internal val confirmDeleteText: @Composable RowScope.() -> Unit = {
              Text(
                  text = stringResource(id = R.string.general_ok),
                  color = CynotroColors.primaryRed,
                  style = CynotroTextStyle.textLarge700,
              )
          }

    internal val cancelDeleteText: @Composable RowScope.() -> Unit = {
              Text(
                  text = stringResource(id = R.string.general_cancel),
                  style = CynotroTextStyle.textLarge700,
              )
          }

    /**
     * An empty body draws nothing, so wherever it is passed, no handle is shown.
     */
    internal val sheetDragHandle: @Composable () -> Unit = {}
