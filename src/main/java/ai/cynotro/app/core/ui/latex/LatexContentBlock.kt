/*
 * The three block kinds that parsed text splits into: plain text, inline math and display math.
 */
package ai.cynotro.app.core.ui.latex

sealed class LatexContentBlock {

    data class Text(val content: String) : LatexContentBlock()

    data class InlineLatex(val content: String) : LatexContentBlock()

    data class BlockLatex(val content: String) : LatexContentBlock()

}
