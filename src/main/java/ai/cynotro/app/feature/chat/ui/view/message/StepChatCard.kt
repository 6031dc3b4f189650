/*
 * Renders a titled step card in the chat: a rounded box with a dashed grey outline and a light
 * fill, holding a small title, a spacer and the LaTeX body. The preview composable at the end
 * shows it with sample text.
 */
package ai.cynotro.app.feature.chat.ui.view.message

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.LoadingAnimation
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
internal fun StepChatCard(
    title: String,
    latexString: String,
) {
    Box(
        modifier = Modifier
            .padding(vertical = CynotroSpacing.extraExtraSmall)
            .drawBehind {
                val borderSize = 1.dp.toPx() // border size
                val pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(
                        3.dp.toPx(),
                        3.dp.toPx()
                    ), 0f
                )
                // The corner radius is a fixed 16dp, set apart from the background shape, so the
                // outline and fill corners must be changed together to stay aligned.
                drawRoundRect(
                    color = CynotroColors.neutral400,
                    cornerRadius = CornerRadius(16.dp.toPx()),
                    style = Stroke(width = borderSize, pathEffect = pathEffect)
                )
            }
            .background(
                color = CynotroColors.neutral100,
                shape = CynotroShapes.largeRoundedCorner
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Start padding is the larger extraLarge, while top, bottom and end use large.
        Column(
            modifier = Modifier
                .padding(vertical = CynotroSpacing.large)
                .padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier,
                color = CynotroColors.neutral400,
                style = CynotroTextStyle.textSmall500
            )
            Spacer(Modifier.height(CynotroSpacing.medium))

            // LatexContent is built from the raw string on each recomposition, and the same
            // instance both feeds the view and decides whether the loading animation follows it.
            val content = LatexContent(latexString)
            LatexContentView(content)
            if (content.latexIncoming) {
                LoadingAnimation(modifier = Modifier)
            }
        }
    }
}

@Composable
@Preview
fun StepChatCardPreview() {
    // Sample title and a plain prose body.
    StepChatCard(
        title = "Step 2",
        latexString = "Now, if we have a 25% discount, it's like we're taking away a quarter of that pie. What's left is not the whole pie anymore, but most of it. So, if we took away 25% from 100% we are left with 75% of that pie because of the discount. ",
    )
}
