/*
 * Draws a white rounded card with a grey title above a LaTeX body, plus an optional indicator in
 * the top-end corner tinted with the given color. The body text is wrapped in LatexContent, and a
 * loading animation appears under it while that content reports latexIncoming. The corner shows a
 * rotating progress image while isInProgress is true; otherwise a question-mark button if showIcon
 * is true; otherwise nothing. The card and the corner button both call the same onClick, which
 * does nothing by default.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.component.RotationAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
 * The color parameter only tints the corner indicator, and the card itself stays white. When
 * isInProgress and showIcon are both true, isInProgress wins, so the question-mark button is
 * hidden while work is running.
 */
@Composable
fun SolutionCard(
    title: String,
    latexString: String,
    color: Color,
    isInProgress: Boolean,
    showIcon: Boolean,
    onClick: () -> Unit = {}
) {
    DropShadowCard {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            onClick = onClick
        ) {
            // Box children are stacked, so the corner indicator is layered over the text column
            // rather than laid out beside it.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.large, top = CynotroSpacing.large, bottom = CynotroSpacing.large),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier,
                        text = title,
                        style = CynotroTextStyle.textSmall500,
                        color = CynotroColors.neutral400
                    )
                    Spacer(modifier = Modifier.height(CynotroSpacing.medium))
                    // The wrapper is built again from latexString each time this body recomposes,
                    // so latexIncoming always reflects the current string.
                    val latexContent = LatexContent(rawText = latexString)
                    // Text too long for the available space ends in an ellipsis instead of
                    // wrapping further.
                    LatexContentView(content = latexContent, overflow = TextOverflow.Ellipsis)
                    // The loader is drawn below the rendered LaTeX inside the same column, so it
                    // adds height to the card while it is shown.
                    if (latexContent.latexIncoming) {
                        LoadingAnimation(Modifier)
                    }
                }
                if (isInProgress) {

                    // Unlike the button branch, this branch uses a fixed 14.dp padding instead of
                    // a CynotroSpacing value.
                    RotationAnimation(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(14.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.progress),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color)
                        )
                    }
                } else if (showIcon) {
                    // The button forwards the same onClick as the card, so tapping the icon or the
                    // card body has the same effect.
                    IconButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(CynotroSpacing.extraExtraSmall),
                        onClick = onClick
                    ) {
                        // The glyph is white on a filled circle of the given color.
                        Icon(
                            modifier = Modifier
                                .background(color = color, shape = CircleShape),
                            painter = painterResource(R.drawable.ic_question_mark),
                            tint = Color.White,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview sets isInProgress to false and showIcon to true, so it shows the question-mark
 * branch with a plain-text body.
 */
@Preview
@Composable
fun SolutionCardPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CynotroSpacing.large),
        contentAlignment = Alignment.TopStart
    ) {
        SolutionCard(
            title = "STEP 5",
            latexString = "Calculate the result of the multiplication",
            color = CynotroColors.primaryGreen,
            isInProgress = false,
            showIcon = true
        )
    }
}
