/*
 * Shows the copy drawable as an icon with no content description, keeping the drawable's own
 * colours because no tint is applied.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
private fun nonStemSolutionCardIcon() = Icon(painterResource(ai.cynotro.app.feature.camera.R.drawable.ic_copy), null, tint = Color.Unspecified)
