/*
 * Renders one solution result as a white rounded card wrapped in a drop shadow, with a small grey
 * title above LaTeX content. The content is built from the given string and shown with ellipsis
 * overflow, plus a loading animation beneath it while the parsed content reports latexIncoming. A
 * top-end corner overlay switches on isInProgress between a spinning progress icon tinted with the
 * given color and a copy button for the raw string.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.component.CopyIconButton
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.component.RotationAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The color parameter is used only to tint the progress icon, so it has no visible effect once
 * isInProgress is false; title and latexString are shown as given, with no empty-string handling.
 */
@Composable
fun NonStemSolutionCard(
    title: String,
    latexString: String,
    color: Color,
    isInProgress: Boolean
) {
    DropShadowCard {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CynotroSpacing.none),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            )
        ) {
            // The Box stacks the text column and the corner overlay, so the overlay can be pinned
            // with align(Alignment.TopEnd) on top of the column instead of taking its own row.
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .padding(vertical = CynotroSpacing.large)
                        .padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.large)
                ) {
                    Text(
                        text = title,
                        modifier = Modifier,
                        color = CynotroColors.neutral400,
                        style = CynotroTextStyle.textSmall500
                    )

                    Spacer(modifier = Modifier.height(CynotroSpacing.medium))

                    // A new LatexContent is built from latexString on every composition, and the
                    // same instance drives both the rendered view and the latexIncoming check
                    // below.
                    val content = LatexContent(latexString)

                    LatexContentView(
                        content = content,
                        overflow = TextOverflow.Ellipsis,
                    )

                    if (content.latexIncoming) {
                        LoadingAnimation(modifier = Modifier)
                    }
                }

                // Exactly one corner control is shown: the spinner while work is in progress,
                // otherwise the copy button, so copying is only offered once isInProgress is
                // false.
                if (isInProgress) {
                    RotationAnimation(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(14.dp),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.progress),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color)
                        )
                    }
                } else {
                    // The copied text is the raw latexString passed in, not the rendered form.
                    CopyIconButton(
                        copyText = latexString,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(CynotroSpacing.extraExtraSmall)
                    )
                }
            }
        }
    }
}

/**
 * Because the preview passes isInProgress = true, it shows only the tinted spinner branch and
 * never the copy button.
 */
@Preview
@Composable
fun NonStemSolutionCardPreview() {
    Box(modifier = Modifier.padding(CynotroSpacing.large)) {
        NonStemSolutionCard(
            title = "RESULT",
            latexString = "Calculate the result of the multiplication",
            color = CynotroColors.primaryAzul,
            isInProgress = true
        )
    }
}
