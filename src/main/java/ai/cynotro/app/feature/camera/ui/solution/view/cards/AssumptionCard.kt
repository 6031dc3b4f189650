/*
 * Renders two card composables for the assumptions step of a solution view. One shows a
 * "understand the problem" heading and the LaTeX content of a HighLevelStepUiModel.Assumptions;
 * the other is a placeholder with a rotating, tinted progress icon for a
 * HighLevelStepUiModel.Loading. Both wrap a white Material3 Card with large rounded corners inside
 * DropShadowCard, and both apply the caller's modifier, filled to full width, to that Card only.
 * Neither keeps state; each draws only from its model argument.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.component.RotationAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Draws the heading, a medium spacer, then model.content as LaTeX, and adds a loading animation
 * below while that content still reports incoming LaTeX.
 */
@Composable
fun AssumptionsCard(modifier: Modifier = Modifier, model: HighLevelStepUiModel.Assumptions) =
    DropShadowCard {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            )
        ) {
            // This local shadows the modifier parameter, so the caller's modifier reaches only the
            // Card and the Box always gets a plain full-width Modifier.
            val modifier = Modifier.fillMaxWidth()
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The start padding is extraLarge while the end padding is large, so the text is
                // inset more on the leading side.
                Column(
                    modifier = Modifier
                        .padding(vertical = CynotroSpacing.large)
                        .padding(
                            start = CynotroSpacing.extraLarge,
                            end = CynotroSpacing.large,
                        ),
                ) {
                    Text(
                        text = stringResource(R.string.solver_understand_the_problem),
                        style = CynotroTextStyle.textLarge700,
                        color = CynotroColors.primaryTextColor,
                    )
                    Spacer(modifier = Modifier.height(CynotroSpacing.medium))
                    // This is rebuilt on every recomposition without remember, and its
                    // latexIncoming flag, rather than the model directly, decides whether the
                    // loading animation appears.
                    val content = LatexContent(model.content)
                    LatexContentView(content = content, overflow = TextOverflow.Ellipsis)
                    // Shown while more LaTeX content is still incoming
                    if (content.latexIncoming) {
                        LoadingAnimation()
                    }
                }
            }
        }
    }

/**
 * Draws an otherwise empty full-width card whose only content is a spinning progress icon in the
 * top-end corner, tinted with model.color.
 */
@Composable
fun AssumptionLoadingCard(
    model: HighLevelStepUiModel.Loading,
    modifier: Modifier = Modifier
) {
    DropShadowCard {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            )
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Align(TopEnd) overrides the Box's TopStart contentAlignment for this child only,
                // and the 14.dp padding insets the icon from the top and end edges.
                RotationAnimation(modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(14.dp)) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services do not announce it.
                    Image(
                        painter = painterResource(ai.cynotro.app.feature.camera.R.drawable.progress),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(model.color)
                    )
                }
            }
        }
    }
}
