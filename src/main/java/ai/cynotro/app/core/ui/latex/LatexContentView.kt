/*
 * Renders parsed LaTeX content as a top-to-bottom column with one horizontal row per entry in
 * content.rows. The first block of each row picks how that row is drawn. A row whose first block
 * is BlockLatex passes only that block's content to LatexAndroidView as non-inline, scrollable
 * display math. Any other row is passed whole to LatexAnnotatedTextView together with the caller's
 * line limit, overflow and text style. A preview builds a LatexContent from a sample worked
 * solution, logs its rawText and renders it.
 */
package ai.cynotro.app.core.ui.latex

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import android.util.Log
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

/**
 * Each parameter reaches only one kind of row: maxLines, overflow and textStyle go only to text
 * rows, and fontSize goes only to display-math rows. The default style is textSmall500 recoloured
 * to black.
 */
@Composable
fun LatexContentView(
    content: LatexContent,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontSize: Float = 18f,
    textStyle: TextStyle = CynotroTextStyle.textSmall500.copy(color = Color.Black)
) {
    // The caller's modifier is applied only to this outer Column, and rows keep the order of
    // content.rows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        //h-align is START as default
        content.rows.forEach { row ->
            val firstBlock = row.firstOrNull() ?: return@forEach
            // The choice rests on the first block alone. For a row such as [BlockLatex, text],
            // only the math block's content is passed on, and the remaining blocks are not passed
            // to any view.
            if (firstBlock is LatexContentBlock.BlockLatex) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Padding separates display math from the rows around it. horizontalScroll
                    // lets a formula wider than the screen scroll sideways instead of being cut to
                    // the row width. Each row gets its own remembered scroll state.
                    LatexAndroidView(
                        content = firstBlock.content,
                        isInline = false,
                        modifier = Modifier
                            .padding(vertical = CynotroSpacing.medium)
                            .horizontalScroll(rememberScrollState()),
                        fontSize = fontSize
                    )
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The whole row is passed, including its first block, so text and any inline
                    // pieces in it share one maxLines and overflow setting.
                    LatexAnnotatedTextView(
                        row = row,
                        maxLines = maxLines,
                        overflow = overflow,
                        textStyle = textStyle
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview with no parameters, shown only in the IDE.
 */
@Preview
@Composable
private fun LatexAndroidViewPreview() {
    // Large padding keeps the sample away from the preview edges.
    Box(Modifier.padding(CynotroSpacing.large)) {

        // ${'$'} inserts a literal dollar sign, because a bare $ in a Kotlin raw string starts a
        // template. Here it writes the $$ display delimiters next to \( \) inline math. trimIndent
        // drops the first and last blank lines and leaves the body unchanged, since its lines have
        // no indent.
        val str = """
Assumptions

1. We are given the inequality \(2|2y-3|+8 \geq 16\).
2. We need to find the solution set for \(y\).
3. We will graph the solution set on a number line.

, First, we need to isolate the absolute value expression. To do this, we will subtract 8 from both sides of the inequality.

${'$'}${'$'}2|2y-3|+8-8 \geq 16-8${'$'}${'$'}

, Simplify the inequality after subtraction.

${'$'}${'$'}2|2y-3| \geq 8${'$'}${'$'}

, Next, we divide both sides of the inequality by 2 to further isolate the absolute value expression.

${'$'}${'$'}\frac{2|2y-3|}{2} \geq \frac{8}{2}${'$'}${'$'}

, Simplify the inequality after division.

${'$'}${'$'}|2y-3| \geq 4${'$'}${'$'}

, The inequality \(|2y-3| \geq 4\) means that the expression inside the absolute value, \(2y-3\), is either greater than or equal to 4 or less than or equal to -4. We will split the inequality into two separate cases to solve for \(y\).

Case 1: \(2y-3 \geq 4\)

Case 2: \(2y-3 \leq -4\)

, Solve Case 1.

Add 3 to both sides of the inequality \(2y-3 \geq 4\).

${'$'}${'$'}2y-3+3 \geq 4+3${'$'}${'$'}

, Simplify the inequality after addition for Case 1.

${'$'}${'$'}2y \geq 7${'$'}${'$'}

, Divide both sides of the inequality by 2 for Case 1.

${'$'}${'$'}\frac{2y}{2} \geq \frac{7}{2}${'$'}${'$'}

, Simplify the inequality after division for Case 1.

\[y \geq \frac{7}{2}${'$'}${'$'}

, Solve Case 2.

Add 3 to both sides of the inequality \(2y-3 \leq -4\).

${'$'}${'$'}2y-3+3 \leq -4+3${'$'}${'$'}

, Simplify the inequality after addition for Case 2.

${'$'}${'$'}2y \leq -1${'$'}${'$'}

, Divide both sides of the inequality by 2 for Case 2.

${'$'}${'$'}\frac{2y}{2} \leq \frac{-1}{2}${'$'}${'$'}

, Simplify the inequality after division for Case 2.

${'$'}${'$'}y \leq \frac{-1}{2}${'$'}${'$'}

, Combine the solutions from Case 1 and Case 2 to get the solution set for the original inequality.

The solution set is \(y \geq \frac{7}{2}\) or \(y \leq \frac{-1}{2}\).

, To graph the solution, we will represent the solution set on a number line.

1. Draw a number line.
2. Mark the points \(\frac{-1}{2}\) and \(\frac{7}{2}\) on the number line.
3. Since \(y\) can be equal to \(\frac{-1}{2}\) and \(\frac{7}{2}\), we will use closed circles to represent these points.
4. Shade the number line to the left of \(\frac{-1}{2}\) and to the right of \(\frac{7}{2}\) to represent the solution set.

Unfortunately, as an AI, I am unable to physically draw and upload a picture. However, you can visualize the graph as described in STEP_16.


    """.trimIndent()

        val content = LatexContent(str)
        // This logs on every composition of the preview, under the tag "content".
        Log.d("content", content.rawText)
        LatexContentView(content)


    }
}
