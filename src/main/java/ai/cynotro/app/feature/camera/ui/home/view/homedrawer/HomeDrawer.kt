/*
 * Renders the home screen's modal navigation drawer: a header with the user's name and, on one
 * branding, their tier, then a list of menu rows, and at the bottom an upgrade panel. The drawer
 * holds no state of its own. Every tap becomes a HomeDrawerUiAction passed to the single
 * onUiAction callback, and the caller decides what each action does. NavRow supplies the shared
 * row layout. Which rows and panel appear depends on BrandingUtil.isCynotroAI() and
 * userTier.isFree, read again on every recomposition.
 */
package ai.cynotro.app.feature.camera.ui.home.view.homedrawer

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.core.model.domain.toLabel
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryGradientTextButton
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R as CameraR
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Takes the name and tier as plain values and reports taps only through onUiAction, so the header
 * or panel changes only when the caller recomposes it with new arguments.
 */
@Composable
internal fun HomeDrawer(
    userName: String,
    userTier: UserTier,
    onUiAction: (HomeDrawerUiAction) -> Unit
) {
    // The corner sizes run topStart, topEnd, bottomEnd, bottomStart, so only the two end-side
    // corners are rounded by 24dp and the edge at the screen's start stays square.
    ModalDrawerSheet(
        drawerContainerColor = Color.White,
        drawerShape = RoundedCornerShape(0.dp, 24.dp, 24.dp, 0.dp),
    ) {
        // Drawer column
        Column(Modifier.fillMaxWidth(0.94f).padding(top = CynotroSpacing.extraExtraLarge)) {
            // The enclosing column fills 94% of the sheet width, for example 282dp of a 300dp
            // sheet. Within it the name is inset by extraExtraLarge at the start and extraLarge at
            // the end, so a long name wraps inside those margins.
            Text(
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraLarge
                ),
                text = userName,
                style = CynotroTextStyle.heading2
            )
            // The tier label is shown only for the isCynotroAI branding. Other brandings show just
            // the name.
            if (BrandingUtil.isCynotroAI()) {
                // Uses the same start and end padding as the name, so both header lines share one
                // start edge.
                Text(
                    modifier = Modifier.padding(
                        start = CynotroSpacing.extraExtraLarge,
                        end = CynotroSpacing.extraLarge
                    ),
                    text = userTier.toLabel(),
                    style = CynotroTextStyle.textMedium500
                )
            }
            // Separates the header from the first menu row.
            Spacer(Modifier.height(CynotroSpacing.extraLarge))
            // Each row only wraps one HomeDrawerUiAction in its click lambda. The order of the
            // NavRow calls is the order shown on screen.
            NavRow(
                text = stringResource(R.string.hamburger_menu_item_history),
                icon = CameraR.drawable.ic_history,
                onClick ={ onUiAction(HomeDrawerUiAction.OnClickHistoryMenu) },
            )
            NavRow(
                text = stringResource(R.string.hamburger_menu_item_language),
                icon = CameraR.drawable.ic_nav_language,
                onClick = { onUiAction(HomeDrawerUiAction.OnClickLanguageMenu) }
            )
            // These three rows exist only for the isCynotroAI branding. Other brandings get
            // History, Language and Settings only.
            if (BrandingUtil.isCynotroAI()) {
                NavRow(
                    text = stringResource(R.string.hamburger_menu_item_discord),
                    icon = CameraR.drawable.ic_discord,
                    onClick = { onUiAction(HomeDrawerUiAction.OnClickJoinDiscordMenu) },
                )
                NavRow(
                    text = stringResource(R.string.hamburger_menu_item_cynotro_for_schools),
                    icon = CameraR.drawable.ic_school_bell,
                    onClick = { onUiAction(HomeDrawerUiAction.OnClickCynotroForSchoolsMenu) },
                )
                NavRow(
                    text = stringResource(R.string.hamburger_menu_invite_friends),
                    icon = CameraR.drawable.ic_invite_friend,
                    onClick = { onUiAction(HomeDrawerUiAction.OnClickInviteFriendsMenu) },
                )
            }
            NavRow(
                text = stringResource(R.string.settings),
                icon = CameraR.drawable.ic_settings,
                onClick = { onUiAction(HomeDrawerUiAction.OnClickSettingsMenu) },
            )
        }
        // weight is available because ModalDrawerSheet lays out its content in a column. This
        // spacer takes all leftover height, which pushes the upgrade panel to the bottom of the
        // sheet. When the panel is hidden, the spacer just fills the empty space.
        Spacer(Modifier.weight(1f))
        // The upgrade panel shows only for free users on the isCynotroAI branding. Its gradient
        // runs from startY at infinity to endY 0, so the red tint sits at the bottom and fades to
        // transparent towards the top.
        if (userTier.isFree && BrandingUtil.isCynotroAI()) {
            // Power Cynotro Ad
            Column(
                Modifier.fillMaxWidth().background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFFC5656).copy(alpha = 0.2f),
                            Color(0xFFFFC800).copy(alpha = 0.1f),
                            Color(0xFFFFC800).copy(alpha = 0.0f)
                        ),
                        startY = Float.POSITIVE_INFINITY,
                        endY = 0f,
                        tileMode = TileMode.Clamp
                    )
                ).padding(horizontal = 40.dp)
                    .padding(bottom = 45.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The three large spacers set equal gaps above the bolt icon, the headline and the
                // button.
                Spacer(Modifier.height(CynotroSpacing.large))
                // An Unspecified tint keeps the vector's own colours instead of the content
                // colour. A null description makes accessibility services skip the icon and read
                // the headline text below it.
                Icon(
                    modifier = Modifier.size(32.dp),
                    imageVector = ImageVector.vectorResource(CameraR.drawable.ic_bolt_filled),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(Modifier.height(CynotroSpacing.large))
                Text(
                    text = stringResource(R.string.power_cynotro_try_power_cynotro),
                    style = CynotroTextStyle.textLarge700,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(CynotroSpacing.large))
                // The call-to-action reports OnClickPowerCynotroMenu through the same callback as
                // the menu rows, so the drawer itself never navigates.
                PrimaryGradientTextButton(
                    text = stringResource(R.string.power_cynotro_go_power_cta),
                    gradient = CynotroColors.primaryGradient,
                    onClick = { onUiAction(HomeDrawerUiAction.OnClickPowerCynotroMenu) },
                    shadeColor = CynotroColors.shadeRed
                )
            }
        }
    }
}

/**
 * The icon is a drawable resource id loaded with vectorResource, so it must point to a vector
 * drawable. The optional modifier is applied first, to the row's outer edge.
 */
@Composable
private fun NavRow(
    text: String,
    icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column {
        // Modifier order matters here. The small horizontal padding sits outside the clip and
        // clickable, so the ripple and touch area are inset from the sheet edges and rounded by
        // the clip. The 32dp start padding and the vertical padding come after clickable, so that
        // space is still tappable.
        Row(modifier.fillMaxWidth().padding(horizontal = CynotroSpacing.small)
            .clip(CynotroShapes.smallRoundedCorner)
            .clickable { onClick() }
            .padding(start = 32.dp, end = CynotroSpacing.extraLarge)
            .padding(vertical = CynotroSpacing.large), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // Draws at a fixed 24dp with its own colours. The text beside it carries the row's
            // meaning.
            Icon(
                modifier = Modifier.size(24.dp),
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // Leaves a small gap between the icon and the label.
            Spacer(Modifier.width(CynotroSpacing.small))
            Text(
                text = text, style = CynotroTextStyle.textLarge700
            )
        }
    }
}

@Preview
@Composable
private fun HomeDrawerPreview() {
    // Passes a no-op callback, so taps in the preview do nothing.
    HomeDrawer(userName = "", userTier = UserTier.PAID_UNLIMITED) {}
}

/**
 * Forwards OnClickDeveloperMenu to the callback it receives. As a top-level function it cannot
 * reach HomeDrawer's onUiAction, so the callback is passed in.
 */
private fun onClickDeveloperMenu(
    onUiAction: (HomeDrawerUiAction) -> Unit,
) {
    onUiAction(HomeDrawerUiAction.OnClickDeveloperMenu)
}
