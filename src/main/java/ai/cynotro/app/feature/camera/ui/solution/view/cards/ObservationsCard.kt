/*
 * Draws the observations step of a solution as one white, shadowed, rounded card listing each
 * observation's title and body in order. Each title passes through getTitle, so the two titles
 * defined in StemV3 show as localized strings and any other title shows as written. Each body is
 * rendered as LaTeX content, and a loading animation follows any body whose LaTeX is still
 * incoming.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.solution.stem.StemV3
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
 * The caller's modifier reaches only the inner Card, so the DropShadowCard wrapper takes none of
 * its size or padding.
 */
@Composable
fun ObservationsCard(modifier: Modifier = Modifier, model: HighLevelStepUiModel.Observations) {

    DropShadowCard {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            )
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The start padding is extra large while the end padding is only large, so the
                // text sits further in from the left edge.
                Column(
                    modifier = Modifier
                        .padding(vertical = CynotroSpacing.large)
                        .padding(
                            start = CynotroSpacing.extraLarge, end = CynotroSpacing.large
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // An empty list draws an empty padded card, and last() is never reached
                    // because the loop body does not run.
                    model.items.forEach { observation ->

                        Text(
                            text = getTitle(observation.title),
                            modifier = Modifier,
                            style = CynotroTextStyle.textLarge700,
                            color = CynotroColors.primaryTextColor
                        )

                        Spacer(modifier = Modifier.height(CynotroSpacing.small))

                        // The content is rebuilt from the body string on each recomposition, and
                        // its latexIncoming flag decides whether the loading animation is shown.
                        val latex = LatexContent(observation.body)
                        LatexContentView(latex, overflow = TextOverflow.Ellipsis)
                        if (latex.latexIncoming) {
                            LoadingAnimation(Modifier)
                        }

                        // last one shouldn't have a space underneath it
                        if (observation != model.items.last()) {
                            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
                        }
                    }
                }
            }
        }
    }
}

/**
 * This must be composable because stringResource reads resources from the composition. For
 * example, StemV3.WATCH_OUT_TITLE becomes the watch_out string, while a title such as "Given" is
 * returned unchanged.
 */
@Composable
private fun getTitle(title: String): String {
    return when (title) {
        StemV3.WATCH_OUT_TITLE -> stringResource(R.string.watch_out)
        StemV3.WHAT_IS_THIS_ASKING_TITLE -> stringResource(R.string.what_is_this_asking)
        else -> title
    }
}
