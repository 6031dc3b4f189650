/*
 * Renders one step of a saved solution as a white rounded card inside a drop shadow, with a muted
 * title above a body chosen by the kind of UiMedia passed in. An image is drawn scaled to fit, a
 * placeholder shows its description as plain text, and text is parsed as LaTeX and drawn with
 * ellipsis overflow. While that parsed text still reports LaTeX as incoming, a loading animation
 * is drawn below it. Any other media kind leaves only the title.
 */
package ai.cynotro.app.feature.history.ui.solution

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.ui.solution.stem.model.UiMedia
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun HistorySolutionStepCard(
    title: String,
    content: UiMedia,
    modifier: Modifier = Modifier,
) {

    // The caller's modifier is applied to the inner Card, not to DropShadowCard, so size and
    // placement set by the caller act inside the shadow wrapper.
    DropShadowCard {
        Card(
            modifier = modifier.fillMaxWidth(),

            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The two padding calls add up: the sides get extraLarge at the start and large at
                // the end, and the second call adds large at the top and bottom and nothing on the
                // sides.
                Column(
                    modifier = Modifier
                        .padding(
                            start = CynotroSpacing.extraLarge,
                            end = CynotroSpacing.large,
                        )
                        .padding(vertical = CynotroSpacing.large, horizontal = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = CynotroColors.neutral400,
                        style = CynotroTextStyle.textSmall500
                    )
                    Spacer(Modifier.height(CynotroSpacing.medium))
                    // The else branch means a media kind not handled here draws nothing below the
                    // title and spacer.
                    when (content) {
                        is UiMedia.Image -> Image(
                            bitmap = content.bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier,
                            contentScale = ContentScale.Fit
                        )

                        is UiMedia.Placeholder -> Text(
                            text = content.description,
                        )

                        is UiMedia.Text -> run {
                            // The LatexContent is rebuilt from the raw text each time this runs,
                            // so its latexIncoming flag always reflects the current text.
                            val latexContent = LatexContent(rawText = content.text)
                            LatexContentView(
                                content = latexContent,
                                overflow = TextOverflow.Ellipsis
                            )

                            // Because the Column stacks its children, the loading animation
                            // appears under the text that has been rendered so far.
                            if (latexContent.latexIncoming) {
                                LoadingAnimation(modifier = Modifier)
                            }
                        }

                        else -> {
                            // do nothing for this case
                        }
                    }
                }
            }
        }
    }
}
