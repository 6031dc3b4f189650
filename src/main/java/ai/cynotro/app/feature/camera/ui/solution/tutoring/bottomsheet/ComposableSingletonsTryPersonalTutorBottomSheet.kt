/*
 * Defines two shared composable lambdas for a bottom sheet: one renders nothing, and the other
 * renders the ic_x vector drawable as an icon.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet

import ai.cynotro.app.feature.camera.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal val tryPersonalTutorEmptyLambda: @Composable () -> Unit = {}

/**
 * Tint is Color.Unspecified, so the drawable keeps its own colors, and the null contentDescription
 * leaves the icon decorative for accessibility services.
 */
internal val tryPersonalTutorIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_x),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
