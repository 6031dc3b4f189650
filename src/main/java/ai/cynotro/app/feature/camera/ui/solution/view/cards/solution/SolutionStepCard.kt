/*
 * Renders one solution step as a white, clickable card: a small label, the step's content chosen
 * by media kind, optional easy-help questions, and a top-right icon button layered over them. The
 * caller's modifier, plus a colored shadow in one case, goes to the inner Card, which sits inside
 * a DropShadowCard. A tap anywhere on the card and a tap on the top-right button both call
 * onClickQuestionMarkIcon, while question taps go to onClickQuestion. The preview composable
 * builds a sample first step with a progress button and no questions.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.solution

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import ai.cynotro.app.feature.camera.ui.solution.stem.model.UiMedia
import ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.TopRightIconButton
import ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.easyhelpquestions.EasyHelpQuestions
import ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.easyhelpquestions.QuestionType

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Takes the step's display state from model and passes userTier through to EasyHelpQuestions. Both
 * callbacks default to no-ops, so a card built without them ignores taps.
 */
@Composable
fun SolutionStepCard(
    model: HighLevelStepUiModel.SolutionStepUiModel,
    userTier: UserTier,
    modifier: Modifier = Modifier,
    onClickQuestion: (QuestionType) -> Unit = {},
    onClickQuestionMarkIcon: () -> Unit = {},
) {
    // Apply colored shadow if AskQuestionButton with showEasyHelpTooltip
    val cardModifier = modifier
        .fillMaxWidth()
        .then(
            (model.topRightIconButtonUiModel as? HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel.AskQuestionButton)
                ?.takeIf { it.showEasyHelpTooltip }
                ?.let {
                    // The glow uses the button's own color as spotColor. For a ProgressButton the
                    // safe cast gives null, and for an AskQuestionButton with showEasyHelpTooltip
                    // false the takeIf gives null. In both cases the elvis falls back to a bare
                    // Modifier, so then() leaves the caller's modifier plus fillMaxWidth
                    // unchanged.
                    Modifier.shadow(
                        elevation = 16.dp,
                        shape = CynotroShapes.largeRoundedCorner,
                        spotColor = it.color,
                    )
                }
                ?: Modifier
        )

    // DropShadowCard gets no arguments; the caller's modifier is applied to the inner Card through
    // cardModifier instead.
    DropShadowCard(
    ) {
        // onClick makes the whole card surface clickable and routes it to the same callback as the
        // top-right button.
        Card (
            onClick = {
                onClickQuestionMarkIcon()
            },
            modifier = cardModifier,
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // The Box stacks the content column and TopRightIconButton; the button is emitted
            // last, so it is drawn on top of the content.
            Box (
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
               // This column pads only vertically, so EasyHelpQuestions can span the card's full
               // width while the inner column adds the horizontal insets.
               Column(
                   modifier = Modifier.padding(
                       vertical = CynotroSpacing.large,
                   ),
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.Start
               ) {
                   Column(  // Wrap content in Column for block placement
                       modifier = Modifier.padding(
                           start = CynotroSpacing.extraLarge,
                           end = CynotroSpacing.large
                       ),
                       verticalArrangement = Arrangement.Top,
                       horizontalAlignment = Alignment.Start
                   ) {
                       // When isSolution is true, the label is the solution string alone.
                       // Otherwise stepNumber is appended after a space, so stepNumber 3 gives the
                       // step label followed by " 3".
                       Text(
                           text = if (model.isSolution) {
                               stringResource(R.string.solver_solution)
                           } else {
                               "${stringResource(R.string.lens_math_step_label)} ${model.stepNumber}"
                           },
                           modifier = Modifier,
                           color = CynotroColors.neutral400,
                           style = CynotroTextStyle.textSmall500,
                       )

                       Spacer(modifier = Modifier.height(CynotroSpacing.medium))

                       // Any UiMedia kind not matched below falls into else and renders nothing,
                       // leaving only the label and the spacer.
                       when (val media = model.content) {
                           is UiMedia.Text -> {
                               // A fresh LatexContent is built from the raw text on each
                               // recomposition. The also block renders it and, while latexIncoming
                               // is true, adds a loading animation beneath it.
                               LatexContent(
                                   rawText = media.text
                               ).also {
                                   LatexContentView(it, overflow = TextOverflow.Ellipsis)
                                   if (it.latexIncoming) {
                                       LoadingAnimation(Modifier)
                                   }
                               }
                           }

                           is UiMedia.Placeholder -> {
                               Text(text = media.description)
                           }

                           is UiMedia.Image -> {
                               Image(
                                   bitmap = media.bitmap.asImageBitmap(),
                                   modifier = Modifier,
                                   contentDescription = null,
                                   contentScale = ContentScale.Fit,
                               )
                           }

                           else -> {}
                       }
                   }

                   // The same flag, negated, is passed as shouldShowQuestionMark below, so the
                   // questions and the question mark are never shown together.
                   if (model.showEasyHelpQuestion) {
                       EasyHelpQuestions(
                           stepQuestion = model.stepQuestion,
                           isQuestionsLoading = model.isQuestionsLoading,
                           userTier = userTier,
                           onClickQuestion = onClickQuestion
                       )
                   }
               }

                // Emitted after the column so it overlays the content; its tap calls the same
                // handler as the card's onClick.
                TopRightIconButton(
                    model = model.topRightIconButtonUiModel,
                    shouldShowQuestionMark = !model.showEasyHelpQuestion,
                    onClick = { onClickQuestionMarkIcon() }
                )
            }
        }
    }
}

/**
 * The sample model uses a ProgressButton, so no colored shadow is applied. showEasyHelpQuestion is
 * false with an empty question list, so only the question mark is shown and no questions appear.
 */
@Composable
fun SolutionCardPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(CynotroSpacing.large),
        contentAlignment = Alignment.Center
    ) {
        SolutionStepCard(
            model = HighLevelStepUiModel.SolutionStepUiModel(
                isSolution = false,
                stepNumber = 1,
                content = UiMedia.Text("Stem solution content"),
                topRightIconButtonUiModel = HighLevelStepUiModel.SolutionStepUiModel.TopRightIconButtonUiModel.ProgressButton(
                    color = CynotroColors.primaryColor
                ),
                showEasyHelpQuestion = false,
                stepQuestion = emptyList()
            ),
            userTier = UserTier.FREE
        )
    }
}
