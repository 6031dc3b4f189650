/*
 * Draws a white card with rounded corners and a drop shadow that sums up a solution's high-level
 * steps. It shows a localized heading, then all the steps joined into one numbered text block that
 * is rendered through the LaTeX content view. While that content reports latexIncoming, a loading
 * animation appears below the text.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Spacer

/**
 * The caller's modifier is applied only to the inner Card, with fillMaxWidth added. The
 * DropShadowCard wrapper and the Column padding do not receive it.
 */
@Composable
fun HighLevelOverviewCard(modifier: Modifier = Modifier, model: HighLevelStepUiModel.HighLevelOverview) {
    DropShadowCard {
        Card(modifier = modifier.fillMaxWidth(), shape = CynotroShapes.largeRoundedCorner, colors = CardDefaults.cardColors(containerColor = Color.White)) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Horizontal padding is uneven: extraLarge at the start edge and large at the end
                // edge.
                Column(
                    modifier =
                        Modifier
                            .padding(vertical = CynotroSpacing.large)
                            .padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.large),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.solver_solution_overview),
                        modifier = Modifier,
                        color = CynotroColors.primaryTextColor,
                        style = CynotroTextStyle.textLarge700,
                    )
                    Spacer(modifier = Modifier.height(CynotroSpacing.medium))

                    // Numbered list of step titles, one per line
                    var text = ""
                    // Each step adds "num. title" and a newline. For example, steps (1, "Isolate
                    // x") and (2, "Divide") give "1. Isolate x\n2. Divide\n", which keeps a
                    // trailing newline. An empty step list leaves the string empty.
                    model.steps.forEach { step ->
                        text += "${step.num}. ${step.title}\n"
                    }
                    val overview = LatexContent(text)

                    LatexContentView(content = overview, overflow = TextOverflow.Ellipsis)

                    // The flag is read from the same content object passed to the view above, so
                    // the spinner is placed under the text block.
                    if (overview.latexIncoming) {
                        LoadingAnimation(Modifier)
                    }
                }
            }
        }
    }
}
