/*
 * Holds two reusable composable lambdas for the daily free snaps limit sheet. lambda1533579186
 * draws nothing, and lambda1292655015 draws the ic_x vector icon untinted and hidden from
 * accessibility.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.dailyfreesnaps

import ai.cynotro.app.core.ui.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal val lambda1533579186: @Composable () -> Unit = {}

internal val lambda1292655015: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_x),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
