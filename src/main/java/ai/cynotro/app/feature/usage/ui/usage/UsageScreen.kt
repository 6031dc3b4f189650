/*
 * Renders the usage screen: a tier top bar, a circular indicator of remaining snaps against the
 * limit, two promotional buttons and a check-in button, plus an error dialog whenever the state
 * holds a non-empty error. UsageScreen is the only part that touches the view model: it collects
 * its state and passes plain values and callbacks to ScreenContent. CheckInView draws a single
 * streak day, either filled with a check mark or as a grey "+3" badge.
 */
package ai.cynotro.app.feature.usage.ui.usage

import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroOutline
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.feature.usage.R
import ai.cynotro.app.feature.usage.ui.usage.view.UsageCircularIndicator
import ai.cynotro.app.feature.usage.ui.usage.view.UsageTopBar
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ai.cynotro.app.core.lokalise.R as LokaliseR

@Composable
fun UsageScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    model: UsageViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this function on every new viewState emission, so the content and
    // the dialog always reflect the latest state.
    val state by model.viewState.collectAsState()
    // Destructuring binds the state's first three component functions by position. These names
    // therefore depend on the component order declared in the state class, not on matching
    // property names.
    val (tier, snapLeft, snapLimit) = state

    // Arguments are positional, and ScreenContent takes snapLimit before snapLeft, so the order
    // here must match its parameters. Check-in taps go straight to the view model, and the screen
    // keeps no check-in state of its own.
    ScreenContent(tier, snapLimit, snapLeft, onNavigateBack, { model.onClickDailyCheckIn() }, modifier)
    // A refused check-in shows the server's reason until dismissed.
    state.error?.takeIf { it.isNotEmpty() }?.let { ErrorDialog(it, onDismiss = { model.onErrorDialogDismissed() }) }
}

@Composable
private fun ScreenContent(
    tier: UserTier,
    snapLimit: Int,
    snapLeft: Int,
    onNavigateBack: () -> Unit,
    onClickDailyCheckIn: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxSize()
            .background(CynotroColors.neutral100),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UsageTopBar(tier, { onNavigateBack() })
        // The remaining count comes first and the limit second, for example 3 left of 10.
        UsageCircularIndicator(snapLeft, snapLimit)
        Spacer(Modifier.height(CynotroSpacing.extraLarge))
        // The title and subtitle here are literal strings, while the invite button below reads
        // localized resources.
        UsageButton(
            { UsageIcon() },
            "Go power Cynotro",
            "Upgrade your Cynotro",
        )
        Spacer(Modifier.height(CynotroSpacing.small))
        // The subtitle resource is formatted with 20 as its argument, so its placeholder shows
        // that number of free snaps.
        UsageButton(
            { InviteFriendsIcon() },
            stringResource(LokaliseR.string.usage_view_invite_friends),
            stringResource(LokaliseR.string.usage_view_get_x_free_snaps, 20),
        )
        Spacer(Modifier.height(CynotroSpacing.small))
        // The padding is applied before the width, so the button content is 180 dp wide and the
        // large horizontal spacing is added outside it on both sides.
        PrimaryButton(
            onClick = { onClickDailyCheckIn() },
            modifier = Modifier.padding(horizontal = CynotroSpacing.large).width(180.dp),
            containerColor = Color.White,
            shadeColor = CynotroColors.neutral300,
            content = {
                Text("Check in", style = CynotroTextStyle.textLarge700)
            },
        )
    }
}

/**
 * Draws one streak day as a ring in the primary colour with a caption below it. The isCheckedIn
 * flag switches the ring's inner content.
 */
@Composable
fun CheckInView(
    day: Int,
    isCheckedIn: Boolean = false,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The outer box is clipped to a circle, so the inner fills stay round and inside the ring
        // border.
        Box(
            modifier = Modifier
                .size(CynotroSpacing.extraExtraLarge)
                .clip(CircleShape)
                .border(CynotroOutline.thick, CynotroColors.primaryColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // A checked-in day fills the whole ring in the primary colour with a white check.
            // Otherwise a smaller 32 dp white disc with a grey border holds the "+3" label.
            if (isCheckedIn) {
                Box(
                    modifier = Modifier
                        .size(CynotroSpacing.extraExtraLarge)
                        .background(CynotroColors.primaryColor, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(Color.White, CircleShape)
                        .border(CynotroOutline.thick, CynotroColors.neutral300, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "+3",
                        style = CynotroTextStyle.textMedium700,
                        color = CynotroColors.neutral300,
                    )
                }
            }
        }

        Spacer(Modifier.height(CynotroSpacing.extraSmall))

        // The day number is formatted into the streak_day_x resource, so passing 2 fills that
        // text's placeholder with 2.
        Text(
            text = stringResource(LokaliseR.string.streak_day_x, day),
            style = CynotroTextStyle.textExtraExtraSmall700,
            color = CynotroColors.neutral400,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Provides the shared layout for the promotional rows: an optional leading icon, then a bold title
 * above a medium subtitle, inside an 82 dp white PrimaryButton.
 */
@Composable
private fun UsageButton(
    leadingIcon: @Composable () -> Unit = {},
    title: String,
    subtitle: String,
) {
    // The 82 dp height is set both on the modifier and as defaultHeight, so both values must
    // change together to resize the row.
    PrimaryButton(
        onClick = {

        },
        modifier = Modifier
            .height(82.dp)
            .padding(horizontal = CynotroSpacing.large),
        containerColor = Color.White,
        shadeColor = CynotroColors.neutral300,
        defaultHeight = 82.dp,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingIcon()
                // In a Row, this square spacer acts as the horizontal gap between the icon and the
                // text column.
                Spacer(Modifier.size(CynotroSpacing.large))
                Column {
                    Text(title, style = CynotroTextStyle.textLarge700)
                    Text(subtitle, style = CynotroTextStyle.textMedium500, color = CynotroColors.primaryTextColor)
                }
            }
        },
    )
}

/**
 * The preview passes only a no-op back callback and leaves the view model to its default
 * hiltViewModel argument.
 */
@Preview
@Composable
fun UsageScreenPreview(){
    UsageScreen({})
}
