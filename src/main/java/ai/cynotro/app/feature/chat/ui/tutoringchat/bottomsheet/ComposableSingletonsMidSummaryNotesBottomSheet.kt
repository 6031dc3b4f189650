/*
 * Holds three stored composable lambdas: `lambda-1` and `lambda-2` draw nothing.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.feature.chat.R
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal val `lambda-1`: @Composable (() -> Unit) = {
}

internal val `lambda-2`: @Composable (() -> Unit) = {
}

/**
 * Draws the ic_x vector icon tinted neutral400; with a null content description, accessibility
 * services skip it.
 */
internal val `lambda-3`: @Composable (() -> Unit) = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_x),
        contentDescription = null,
        tint = CynotroColors.neutral400,
    )
}
