/*
 * Renders a tutoring card that labels the problem type and shows a description string as
 * LaTeX-aware content inside a white, rounded, drop-shadowed card. The caller passes raw text,
 * which is wrapped in a LatexContent on each composition and handed to LatexContentView. A loading
 * animation is added below the text while that content reports latexIncoming or the text is empty.
 * An optional button at the bottom forwards clicks to the caller's callback.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.view

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * Holds no state of its own, so changing the description means the caller recomposes it with a new
 * content value. The click callback defaults to a no-op, so callers that hide the button can leave
 * it out.
 */
@Composable
internal fun TopicDescriptionCard(
    content: String,
    shouldShowLearnToIdentifyButton: Boolean,
    modifier: Modifier = Modifier,
    onClickLearnToIdentifyButton: () -> Unit = {},
) {
    Column(modifier = modifier) {
        // The header row holds the sparkle icon, a small gap and the localized problem-type label.
        // The icon has a null contentDescription, so accessibility services skip it and the label
        // alone carries the meaning.
        Row(
            modifier = Modifier.padding(
                start = CynotroSpacing.extraSmall,
                top = CynotroSpacing.large,
                end = CynotroSpacing.large,
                bottom = CynotroSpacing.extraSmall,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_sparkles),
                contentDescription = null,
                tint = CynotroColors.neutral600,
            )
            Spacer(modifier = Modifier.width(CynotroSpacing.extraSmall))
            Text(
                text = stringResource(id = LokaliseR.string.tutor_problem_type),
                color = CynotroColors.neutral600,
                style = CynotroTextStyle.textMedium700,
            )
        }
        Spacer(modifier = Modifier.height(CynotroSpacing.small))
        // DropShadowCard supplies the shadow around the Material Card, while the Card's own shape
        // and white container colour define the visible surface.
        DropShadowCard {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = CynotroSpacing.none),
                shape = CynotroShapes.largeRoundedCorner,
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier =
                            Modifier
                                .padding(vertical = CynotroSpacing.large)
                                .padding(
                                    start = CynotroSpacing.extraLarge,
                                    end = CynotroSpacing.large,
                                ),
                    ) {
                        // This is rebuilt from the current content string whenever this block
                        // composes, so a new string is shown on the next recomposition.
                        val latexContent = LatexContent(content)
                        LatexContentView(content = latexContent)
                        // The loader appears in two cases: LatexContent reports latexIncoming, or
                        // the string is empty. For example, content "" still composes
                        // LatexContentView with empty input, followed by the loader and the
                        // spacer.
                        if (latexContent.latexIncoming || content.isEmpty()) {
                            LoadingAnimation(Modifier)
                        }
                        Spacer(modifier = Modifier.height(CynotroSpacing.medium))

                        // When the flag is false, the column ends at the medium spacer and no
                        // button or callback is used.
                        if (shouldShowLearnToIdentifyButton) {
                            // Keying remember on the callback keeps one wrapper lambda across
                            // recompositions and builds a new one only when a different callback
                            // instance is passed in.
                            PrimaryTextButton(
                                text = stringResource(id = LokaliseR.string.learn_to_identify),
                                onClick = remember(onClickLearnToIdentifyButton) { { onClickLearnToIdentifyButton() } },
                                textColor = Color.Black,
                                containerColor = Color.White,
                                shadeColor = CynotroColors.neutral300,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * This preview turns the button on and passes non-empty prose, so the empty-string case never
 * shows the loader. Clicking the button does nothing because the default no-op callback is used.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun TopicDescriptionCardPreview() {
    Box(
        modifier = Modifier
            .padding(CynotroSpacing.large),
    ) {
        TopicDescriptionCard(
            shouldShowLearnToIdentifyButton = true,
            content = "This is an order of operations problem in arithmetic. " +
                "These problems are pretty neat because you get to play with the " +
                "structure of a mathematical expression and see how changing the" +
                " order in which you perform operations can drastically change " +
                "the outcome. It's like being a detective, piecing together " +
                "clues to find the right answer!",
        )
    }
}
