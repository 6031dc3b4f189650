/*
 * Builds the content of a modal navigation drawer: a header with the user's name and tier label,
 * then a column of tappable rows, each wired to one of the callbacks the caller passes in.
 * HomeDrawer keeps no state of its own; it reads userTier only to decide whether an upgrade row
 * appears, and hands each row's layout to the private NavRow. A weighted spacer pushes the
 * Settings row below the others, toward the bottom of the sheet.
 */
package ai.cynotro.app.feature.camera.ui.home.view

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.core.model.domain.toLabel
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.feature.camera.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

/**
 * Renders from its arguments alone, so the caller owns the user name, the tier and what each tap
 * does; changing any of them just recomposes the drawer.
 */
@Composable
fun HomeDrawer(
    userName: String,
    onNavigateToPaywall: () -> Unit,
    onClickSettings: () -> Unit,
    onClickHistory: () -> Unit,
    onNavigateToDeveloper: () -> Unit,
    onClickJoinDiscord: () -> Unit,
    onClickLanguage: () -> Unit,
    onClickMyUsage: () -> Unit,
    onClickInviteFriends: () -> Unit,
    userTier: UserTier,
) {
    // Only the end corners are rounded, so the start side of the sheet stays square.
    ModalDrawerSheet(
        drawerShape = RoundedCornerShape(topEnd = 24.dp, bottomEnd = 24.dp),
        drawerContainerColor = Color.White,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(fraction = 0.9f)
                    .padding(
                        top = CynotroSpacing.extraExtraLarge,
                        bottom = 45.dp,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(start = CynotroSpacing.extraExtraLarge, end = CynotroSpacing.extraLarge),
                text = userName,
                style = CynotroTextStyle.heading2,
            )
            Text(
                modifier = Modifier.padding(start = CynotroSpacing.extraExtraLarge, end = CynotroSpacing.extraLarge),
                text = userTier.toLabel(),
                style = CynotroTextStyle.textMedium500,
            )
            Spacer(Modifier.height(CynotroSpacing.extraLarge))
            // Only free tiers see the upgrade row. For other tiers the row and its trailing spacer
            // are both skipped, so the gaps between the remaining rows stay at
            // CynotroSpacing.large.
            if (userTier.isFree) {
                NavRow(
                    text = stringResource(LokaliseR.string.hamburger_menu_item_plan_free),
                    onClick = { onNavigateToPaywall() },
                    icon = R.drawable.ic_bolt,
                )
                Spacer(Modifier.height(CynotroSpacing.large))
            }
            NavRow(
                text = stringResource(LokaliseR.string.hamburger_menu_item_history),
                icon = R.drawable.ic_history,
                onClick = onClickHistory,
            )
            Spacer(Modifier.height(CynotroSpacing.large))
            NavRow(
                text = stringResource(LokaliseR.string.hamburger_menu_item_language),
                icon = R.drawable.ic_nav_language,
                onClick = onClickLanguage,
            )
            Spacer(Modifier.height(CynotroSpacing.large))
            NavRow(
                text = stringResource(LokaliseR.string.hamburger_menu_item_discord),
                icon = R.drawable.ic_discord,
                onClick = { onClickJoinDiscord() },
            )
            Spacer(Modifier.height(CynotroSpacing.large))
            NavRow(
                text = stringResource(LokaliseR.string.hamburger_menu_item_get_free_snaps),
                icon = R.drawable.ic_gift,
                onClick = { onClickInviteFriends() },
            )
            Spacer(Modifier.height(CynotroSpacing.large))
            // The weight takes up whatever height the column has left, so the Settings row sits
            // apart from the rows above it instead of directly after the gift row.
            Spacer(Modifier.weight(1f))
            NavRow(
                text = stringResource(LokaliseR.string.settings),
                icon = R.drawable.ic_settings,
                onClick = onClickSettings,
            )
        }
    }
}

/**
 * Draws one drawer entry: a decorative icon followed by a bold label, with the whole row as one
 * click target.
 */
@Composable
private fun NavRow(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Modifier order sets the touch area. The first small horizontal padding sits outside the
    // clip, insetting the rounded ripple from the sheet edges. The clip comes before clickable, so
    // the ripple keeps the rounded shape. The paddings after clickable fall inside the click area,
    // so the 32dp start inset and the vertical padding respond to taps too.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = CynotroSpacing.small)
                .clip(CynotroShapes.smallRoundedCorner)
                .clickable(onClick = { onClick() })
                .padding(start = 32.dp, end = CynotroSpacing.extraLarge)
                .padding(vertical = CynotroSpacing.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The label beside the icon carries the meaning, so the icon has no content description,
        // and Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(Modifier.width(CynotroSpacing.small))
        Text(
            text = text,
            style = CynotroTextStyle.textLarge700,
        )
    }
}
