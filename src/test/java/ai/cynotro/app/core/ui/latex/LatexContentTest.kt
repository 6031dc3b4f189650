package ai.cynotro.app.core.ui.latex

import ai.cynotro.app.core.ui.latex.LatexContentBlock.BlockLatex
import ai.cynotro.app.core.ui.latex.LatexContentBlock.Text
import org.junit.Assert.assertEquals
import org.junit.Test

/** Solution text is split into rows of text and formulas, each row drawn as one line of blocks. */
class LatexContentTest {
    @Test
    fun textAfterALeadingDisplayFormulaGetsItsOwnRow() {
        val rows = LatexContent("\\[x^2 = 4\\]\nSo x is 2 or -2.").rows

        assertEquals(
            listOf(listOf(BlockLatex::class.java), listOf(Text::class.java)),
            rows.filter { it.isNotEmpty() }.map { row -> row.map { it.javaClass } }
        )
    }

    @Test
    fun anEscapedDollarShowsAsADollar() {
        assertEquals(Text("It costs $5 for "), LatexContent("It costs \\$5 for \\(x\\) apples").blocks.first())
        assertEquals(listOf(Text("It costs $5.")), LatexContent("It costs \\$5.").blocks)
    }
}
