/*
 * Draws the top-right icon of a solution step card inside the card's Box, choosing what to draw
 * from the model's subtype. A progress model shows a spinning progress drawable tinted with the
 * model colour. An ask-question model shows a circular question-mark button inside a tooltip
 * popup, but only when the caller sets shouldShowQuestionMark. Every click on the question-mark
 * button goes to the one onClick lambda.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.RotationAnimation
import ai.cynotro.app.core.ui.tooltip.TooltipPopup
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.TopRightIconButton(
    model: HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel,
    shouldShowQuestionMark: Boolean,
    onClick: () -> Unit
) {
    // There is no else branch, so any other subtype, or an AskQuestionButton while
    // shouldShowQuestionMark is false, draws nothing.
    when {
        // This branch ignores shouldShowQuestionMark and onClick, so the spinning image cannot be
        // clicked.
        model is HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel.ProgressButton -> {
            RotationAnimation(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(14.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.progress),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(model.color),
                )
            }
        }

        shouldShowQuestionMark && model is HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel.AskQuestionButton -> {
            AskQuestionIconButton(
                model = model,
                onClickQuestionMarkIcon = { onClick() },
            )
        }
    }
}

@Composable
private fun BoxScope.AskQuestionIconButton(
    model: HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel.AskQuestionButton,
    onClickQuestionMarkIcon: () -> Unit
) {
    // The outer Box pins the button to the card's top-end corner, with smaller padding than the
    // 14.dp used for the progress icon.
    Box(
        Modifier
            .align(Alignment.TopEnd)
            .padding(CynotroSpacing.extraExtraSmall),
        contentAlignment = Alignment.TopStart,
    ) {
        // Whether the tooltip shows comes from model.showEasyHelpTooltip, and the unnamed lambda
        // argument also forwards to onClickQuestionMarkIcon.
        TooltipPopup(
            showTooltip = model.showEasyHelpTooltip,
            color = model.color,
            Modifier,
            false,
            { onClickQuestionMarkIcon() },
            requesterView = {
                IconButton(
                    onClick = { onClickQuestionMarkIcon() },
                    modifier = Modifier,
                ) {
                    // TooltipPopup passes in the modifier `it`, and the icon adds a circular
                    // background in the model colour with a white tint on top.
                    Icon(
                        painter = painterResource(R.drawable.ic_question_mark),
                        contentDescription = null,
                        modifier = it
                            .background(color = model.color, shape = CircleShape),
                        tint = Color.White,
                    )
                }
            },
        ) {
            Text(text = stringResource(R.string.ask_question_tooltip))
        }
    }
}
