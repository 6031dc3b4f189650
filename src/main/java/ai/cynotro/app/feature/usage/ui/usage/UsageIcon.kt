/*
 * Draws the power drawable as an image; with a null content description, accessibility services do
 * not announce it.
 */
package ai.cynotro.app.feature.usage.ui.usage

import ai.cynotro.app.feature.usage.R
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * The "Go power Cynotro" button's icon.
 */
@Composable
fun UsageIcon() {
    Image(painter = painterResource(R.drawable.ic_power_cynotro), contentDescription = null)
}
