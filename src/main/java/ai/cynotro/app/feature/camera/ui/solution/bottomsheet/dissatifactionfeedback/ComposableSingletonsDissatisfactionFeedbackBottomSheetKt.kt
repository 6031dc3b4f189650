package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback

import ai.cynotro.app.feature.camera.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * Composable lambda singletons for the dissatisfaction feedback bottom sheet.
 */
internal object `ComposableSingletonsDissatisfactionFeedbackBottomSheetKt` {

    /**
     * Empty composable content.
     */
    val `lambda$-1991736244`: @Composable () -> Unit = {
    }

    /**
     * Displays the X icon.
     */
    val `lambda$-1788895909`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_x),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
