/*
 * Renders one high-level solution step as a row made of a grey circular badge with the step
 * number, followed by the step title drawn through the LaTeX view. Only model.step.num and
 * model.step.title are read, and the preview feeds it one sample step.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards

import ai.cynotro.app.core.model.solution.stem.StemV2HighLevelStep
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.ui.solution.stem.model.HighLevelStepUiModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier goes on the outer Row and gets extra top padding, so stacked steps are
 * spaced by this component itself.
 */
@Composable
fun HighLevelStep(
    model: HighLevelStepUiModel.HighLevelStep,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the badge level with the first line of a title that is taller than 32
    // dp.
    Row(
        modifier = modifier.padding(top = CynotroSpacing.extraLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The badge is a fixed 32 dp circle with its content centred, so step 1 shows a centred
        // "1".
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = CynotroColors.neutral300,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // num is shown through toString with no padding or other formatting.
            Text(
                text = (model.step.num).toString(),
                color = CynotroColors.neutral500,
                style = CynotroTextStyle.textMedium700,
            )
        }

        Spacer(modifier = Modifier.width(CynotroSpacing.large))

        // The title is wrapped in LatexContent so formula markup can render, and its colour is set
        // to neutral500 to match the badge number.
        LatexContentView(
            content = LatexContent(model.step.title),
            overflow = TextOverflow.Ellipsis,
            textStyle = CynotroTextStyle.textLarge700.copy(color = CynotroColors.neutral500)
        )
    }
}

@Preview
@Composable
fun HighLevelStepPreview() {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
        // Sample step numbered 1 with a plain-text title, inside 16 dp of padding.
        HighLevelStep(
            HighLevelStepUiModel.HighLevelStep(
                StemV2HighLevelStep(1, "This is a high level step")
            )
        )
    }
}
