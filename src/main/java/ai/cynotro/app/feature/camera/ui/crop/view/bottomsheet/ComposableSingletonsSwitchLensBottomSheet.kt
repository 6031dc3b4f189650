package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import ai.cynotro.app.core.ui.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/** Empty composable lambda, created exactly once. */
internal val switchLensEmptyLambda: @Composable () -> Unit = {}

/** Untinted close icon lambda, created exactly once. */
internal val switchLensCloseIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_x),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
