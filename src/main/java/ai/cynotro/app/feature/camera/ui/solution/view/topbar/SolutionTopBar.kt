/*
 * Draws the solution screen's top bar: a back button, an optional solution-mode toggle with a
 * tooltip, an optional chat button, and a title below them. Every tap becomes a
 * SolutionTopBarAction passed to the single onAction callback. The composables hold no state of
 * their own, so button visibility, the tooltip, the title and whether it is clickable all come
 * from SolutionTopBarUiModel. The mode toggle shows a rocket or step icon to match the current
 * SolutionMode.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.topbar

import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.BackButton
import ai.cynotro.app.core.ui.tooltip.TooltipPopup
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import ai.cynotro.app.feature.camera.ui.home.mapper.toSolutionChatIcon
import ai.cynotro.app.feature.camera.ui.home.view.topbar.CynotroChatIconButton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun SolutionTopBar(
    model: SolutionTopBarUiModel,
    onAction: (SolutionTopBarAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the three paddings, so the padded area is filled too; the
    // bottom padding (extraLarge) is larger than the top (small).
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CynotroColors.neutral100)
            .padding(horizontal = CynotroSpacing.large)
            .padding(top = CynotroSpacing.small)
            .padding(bottom = CynotroSpacing.extraLarge)
    ) {
        // SpaceBetween keeps the back/mode group at the start and the chat button at the end; with
        // showChatButton false the group still stays at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                BackButton(
                    onClick = {
                        onAction(SolutionTopBarAction.OnNavigateBack)
                    }
                )
                // When this flag is false the toggle is not composed at all, so no tooltip can
                // appear whatever showRocketModeTooltip says.
                if (model.showSolutionModeButton) {
                    SolutionModeButton(
                        tooltipColor = model.color,
                        solutionMode = model.solutionMode,
                        showRocketModeTooltip = model.showRocketModeTooltip,
                        onChangeMode = { onAction(SolutionTopBarAction.OnChangeMode) },
                        onDismiss = { onAction(SolutionTopBarAction.OnDismissRocketModeTooltip) }
                    )
                }
            }
            if (model.showChatButton) {
                CynotroChatIconButton(
                    icon = model.icon,
                    onClick = {
                        onAction(SolutionTopBarAction.OnNavigateToChat)
                    }
                )
            }
        }
        // The width is capped at 800dp and the box is centred, so on wide screens the title lines
        // up with the start of a centred column instead of the screen edge.
        Box(
            modifier = Modifier
                .widthIn(max = 800.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = model.title,
                modifier = Modifier
                    .padding(start = CynotroSpacing.small)
                    .clickable(
                        enabled = model.isTitleClickable,
                        onClick = { onAction(SolutionTopBarAction.OnClickTitle)}
                    ),
                style = CynotroTextStyle.heading2,
            )
        }
    }
}

/**
 * The mode icon acts as the tooltip's anchor. Tapping the icon and tapping the tooltip both call
 * onChangeMode, so both send OnChangeMode.
 */
@Composable
private fun SolutionModeButton(
    tooltipColor: Color,
    solutionMode: SolutionMode,
    showRocketModeTooltip: Boolean,
    onChangeMode: () -> Unit,
    onDismiss: () -> Unit,
) {
    TooltipPopup(
        showTooltip = showRocketModeTooltip && solutionMode.isStepMode(),
        color = tooltipColor,
        modifier = Modifier,
        onClick = onChangeMode,
        onDismiss = onDismiss,
        requesterView = { anchorModifier ->
            IconButton(
                onClick = onChangeMode,
                modifier = anchorModifier
            ) {
                Icon(
                    painter = painterResource(
                        getStepModeIcon(solutionMode)
                    ),
                    contentDescription = null,
                    modifier = anchorModifier,
                    tint = CynotroColors.neutral500
                )
            }
        },
    ) {
        Text(text = stringResource(R.string.rocket_mode_tooltip))
    }
}

/**
 * Only ROCKET_MODE gets the rocket icon; STEP_MODE and any other mode get the step icon, so the
 * icon shows the mode in effect.
 */
private fun getStepModeIcon(solutionMode: SolutionMode): Int {
    return if (solutionMode == SolutionMode.ROCKET_MODE) {
        R.drawable.ic_rocket
    } else {
        R.drawable.ic_step_mode
    }
}

@Preview(
    name = "TOPBAR-1"
)
@Composable
fun SolutionTopBarPreview() {
    // The sample is in step mode with the tooltip off, so no popup shows, and onAction does
    // nothing.
    val mockModel = SolutionTopBarUiModel(
        title = "Math Tutor",
        icon = Lenses.MAGIC.toSolutionChatIcon(),
        solutionMode = SolutionMode.STEP_MODE,
        showRocketModeTooltip = false,
        showChatButton = true,
        isTitleClickable = true,
        userTier = UserTier.FREE,
    )

    SolutionTopBar(
        model = mockModel,
        onAction = {},
    )
}
