/*
 * Builds the camera home screen's top bar as a single row: two round, half-transparent buttons
 * (menu, then history) sit at the start, and a chat icon button is pushed to the end. The
 * callbacks are handed straight to the buttons, and no state is held here. The chat icon's
 * drawable is picked in HomeTopBar from the branding and the lens, then drawn by
 * CynotroChatIconButton. A preview renders the bar with empty callbacks and the MATH lens.
 */
package ai.cynotro.app.feature.camera.ui.home.view.topbar

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.feature.camera.ui.home.mapper.toGeneralChatIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun HomeTopBar(
    onClickMenu: () -> Unit,
    onClickCynotro: () -> Unit,
    onClickHistory: () -> Unit,
    lens: Lenses,
    modifier: Modifier = Modifier
) {
    // Top alignment lines up the upper edges of the 48dp menu and history buttons with the 48dp
    // chat icon.
    Row(
        modifier = modifier
            .padding(horizontal = CynotroSpacing.large, vertical = CynotroSpacing.small),
        verticalAlignment = Alignment.Top
    ) {
        // Clip comes before background, so the half-transparent fill is drawn as a circle;
        // swapping them would paint a square behind the round button.
        IconButton(
            onClick = onClickMenu, modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(CynotroColors.lightBlack.copy(alpha = 0.5f))
        ) {
            Icon(
                imageVector = Icons.Default.Menu,
                tint = Color.White,
                contentDescription = "menu"
            )
        }
        Spacer(modifier = Modifier.size(CynotroSpacing.small))
        IconButton(
            onClick = onClickHistory, modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(CynotroColors.lightBlack.copy(alpha = 0.5f))
        ) {
            Icon(
                imageVector = Icons.Default.History,
                tint = Color.White,
                contentDescription = "history"
            )
        }
        // The weight takes all width left after the two buttons and spacer, so the chat button
        // always lands at the row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        // Only the CynotroAI branding picks the icon from the lens; any other branding always shows
        // the math chat icon, whatever lens is passed.
        val iconRes = when {
            BrandingUtil.isCynotroAI() -> lens.toGeneralChatIcon()
            else -> R.drawable.ic_cynotro_general_chat_math
        }
        CynotroChatIconButton(
            icon = iconRes,
            onClick = onClickCynotro
        )
    }
}

/**
 * The icon must be a vector drawable resource id, because vectorResource loads it as an
 * ImageVector.
 */
@Composable
fun CynotroChatIconButton(
    icon: Int, onClick: () -> Unit
) {
    ConstraintLayout {
        val (iconItem, secondItem) = createRefs()
        // Tint.Unspecified keeps the drawable's own colours. Clip comes before clickable, so the
        // press ripple stays inside the circle.
        Icon(
            imageVector = ImageVector.vectorResource(icon), contentDescription = "Large Icon",
            modifier = Modifier
                .size(48.dp)
                .constrainAs(iconItem) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clip(CircleShape)
                .clickable(onClick = onClick),
            tint = Color.Unspecified
        )
    }
}

@Preview(showBackground = true)
@Composable
fun HomeTopBarPreview() {
    // Empty lambdas stand in for the three callbacks, so taps do nothing in the preview.
    HomeTopBar(
        onClickMenu = {}, onClickCynotro = {}, onClickHistory = {},
        lens = Lenses.MATH
    )
}
