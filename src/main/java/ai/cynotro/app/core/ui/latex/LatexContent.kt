/*
 * Splits raw text into ordered plain-text, inline-math and display-math blocks, then groups those
 * blocks into rows. Construction runs parse, then drops empty text blocks, then builds rows from
 * what is left. Parsing finds $, $$, \(, \), \[ and \] markers, pairs them in order and passes
 * each math fragment through a fixed chain of string rewrites that replace or strip selected LaTeX
 * constructs. latexIncoming reports whether an unclosed display marker cut off the end of the
 * text.
 */
package ai.cynotro.app.core.ui.latex

import ai.cynotro.app.core.utilities.extensions.rangesOf
import ai.cynotro.app.core.utilities.extensions.rangesOfRegex

data class LatexContent(val rawText: String) {

    /**
     * Parsed blocks in source order, with empty Text blocks removed and doubled newlines in text
     * collapsed.
     */
    val blocks: List<LatexContentBlock>

    /**
     * The blocks grouped so that each BlockLatex sits in a row of its own (see createRowGroups).
     */
    val rows: List<List<LatexContentBlock>>

    /**
     * True only when the final unmatched marker was a display one, so the text from that marker
     * onward is absent from blocks.
     */
    val latexIncoming: Boolean

    init {
        val (list, flag) = parse(rawText)

        blocks = patchTextBlocks(list)

        // rows is built from the patched blocks, so it has to follow the blocks assignment.
        rows = createRowGroups(blocks)

        latexIncoming = flag
    }

    /**
     * Each BlockLatex gets its own row and opens an empty row that collects the Text and
     * InlineLatex blocks after it. [Text a, BlockLatex x, Text b] gives [[a],[x],[b]]; [BlockLatex
     * x] gives [[x],[]], keeping the trailing empty row; no blocks gives no rows.
     */
    private fun createRowGroups(blocks: List<LatexContentBlock>): List<List<LatexContentBlock>> {
        val list = blocks.toMutableList()
        val result: MutableList<MutableList<LatexContentBlock>> = mutableListOf()
        // The first block is placed on its own because result.last() below needs a row to exist.
        list.removeFirstOrNull()?.let {
            result.add(mutableListOf(it))
            if (it is LatexContentBlock.BlockLatex) result.add(mutableListOf())
        }
        list.forEach { block ->
            when (block) {
                is LatexContentBlock.BlockLatex -> {
                    result.add(mutableListOf(block))
                    result.add(mutableListOf())
                }

                else -> result.last().add(block)
            }
        }
        return result
    }

    /**
     * Returns the blocks and the latexIncoming flag. For "a $x$ b" the $ markers at 2 and 4 pair
     * up, giving Text("a "), InlineLatex("x") and Text(" b").
     */
    private fun parse(rawText: String): Pair<List<LatexContentBlock>, Boolean> {
        var latexMarkerHit = false
        val list = mutableListOf<LatexContentBlock>()
        // An escaped \$ becomes the \@ placeholder so it is not read as a marker, and $$ becomes
        // \[ so both ends of a $$ block count as display markers.
        val content = rawText
            .replace("\\\$", "\\@")
            .replace("\$\$", "\\[")
        val delimiters = mutableListOf<Delimiter>()
        delimiters.addAll(content.rangesOf("\\[").map { Delimiter(it, false) })
        delimiters.addAll(content.rangesOf("\\]").map { Delimiter(it, false) })
        delimiters.addAll(content.rangesOf("\$").map { Delimiter(it, true) })
        delimiters.addAll(content.rangesOf("\\(").map { Delimiter(it, true) })
        delimiters.addAll(content.rangesOf("\\)").map { Delimiter(it, true) })
        if (delimiters.size > 1)
            // Merges the markers from the five searches into one list ordered by start position.
            delimiters.sortBy { it.range.first }
        val ranges = delimiters.toList()
        delimiters.clear()
        // Inline delimiters inside a display block belong to the block itself
        var inBlock = false
        for (marker in ranges) {
            if (inBlock && marker.isInline) continue
            delimiters.add(marker)
            // Each display marker flips inBlock, so any two consecutive display markers open and
            // close a block, whatever their kind.
            if (!marker.isInline) inBlock = !inBlock
        }
        if (delimiters.size > 1)
            delimiters.sortBy { it.range.first }
        if (delimiters.isEmpty()) {
            list.add(LatexContentBlock.Text(content.replace("\\@", "\$").trim('\n')))
        } else {
            var resultContent = content
            // With an odd count the last marker is treated as unclosed. A trailing inline marker
            // stays in the text; a trailing display marker cuts the text at that point and sets
            // the flag. For example, "Hi \[x" keeps only Text("Hi ") and returns true.
            if (delimiters.size % 2 == 1) {
                val oddDelimiter = delimiters.removeAt(delimiters.size - 1)
                if (oddDelimiter.isInline) {
                    latexMarkerHit = false
                } else {
                    latexMarkerHit = true
                    resultContent = resultContent.substring(0 until oddDelimiter.range.first)
                }
                // With no pairs left, the loop and the tail step add nothing, so the possibly cut
                // text is emitted here as a single block.
                if (delimiters.isEmpty()) {
                    list.add(
                        LatexContentBlock.Text(
                            resultContent.replace(
                                "\\@",
                                "\$"
                            ).trim('\n')
                        )
                    )
                }
            }
            for (index in 0 until delimiters.size step 2) {
                val blockStart = delimiters[index]
                val blockEnd = delimiters[index + 1]
                // Text before a block starts just after the previous pair's closing marker, or at
                // 0 for the first pair.
                val textStart = if (index == 0) 0 else delimiters[index - 1].range.last + 1
                if (textStart < blockStart.range.first) {
                    val textItem =
                        resultContent.substring(textStart until blockStart.range.first).replace("\\@", "\$").let {
                            // Newlines next to inline math are kept, while those before display
                            // math are trimmed.
                            if (blockStart.isInline) it else it.trim('\n')
                        }
                    list.add(LatexContentBlock.Text(textItem))
                }
                val latexItem = patchLatexBlock(
                    resultContent.substring(
                        blockStart.range.last + 1 until blockEnd.range.first
                    ).replace("\$", "").replace("\\@", "\\\$")
                )
                // An inline marker paired with a display marker yields plain text with both
                // markers dropped.
                if (blockStart.isInline != blockEnd.isInline)
                    list.add(LatexContentBlock.Text(latexItem))
                else if (blockStart.isInline)
                    list.add(LatexContentBlock.InlineLatex(latexItem))
                else
                    list.add(LatexContentBlock.BlockLatex(latexItem))
            }
            if (delimiters.isNotEmpty()) {
                val lastDelimiter = delimiters.last()
                // Any text after the last closing marker becomes a final block.
                if (lastDelimiter.range.last + 1 < resultContent.length) {
                    list.add(
                        LatexContentBlock.Text(
                            resultContent.substring(
                                lastDelimiter.range.last + 1,
                                resultContent.length
                            ).replace("\\@", "\$").trim('\n')
                        )
                    )
                }
            }
        }
        return Pair(list, latexMarkerHit)
    }

    /**
     * Drops empty Text blocks and replaces "\n\n" with "\n" in one left-to-right pass, so "\n\n\n"
     * becomes "\n\n".
     */
    private fun patchTextBlocks(blocks: List<LatexContentBlock>): List<LatexContentBlock> {
        return blocks.mapNotNull {
            when (it) {
                is LatexContentBlock.Text -> {
                    if (it.content.isEmpty()) {
                        null
                    } else {
                        LatexContentBlock.Text(
                            it.content.replace("\n\n", "\n")
                        )
                    }
                }

                else -> it
            }
        }
    }

    /**
     * Alignment stripping runs before the punctuation and atom-relation passes, so any \quad
     * inserted in place of & is also rewritten by them.
     */
    private fun patchLatexBlock(str: String): String {
        return str.patchSingleColumnSystemOfEquations()
            .patchStripUnsupportedEquationAlignments()
            .patchPunctuationBeforeBinaryOperator()
            .patchBoxedTag()
            .patchRightArrowTag()
            .patchAtomRelation()
    }

    /**
     * Removes the comma that directly precedes a \quad.
     */
    private fun String.patchPunctuationBeforeBinaryOperator(): String {
        return this.replace(", \\quad", " \\quad")
    }

    private fun String.patchBoxedTag(): String {
        return this.replace("\\boxed{", "\\mathbf{")
    }

    private fun String.patchRightArrowTag(): String {
        return this.replace("\\implies", "\\Rightarrow")
    }

    /**
     * Applies only when exactly one \begin{cases} is followed by exactly one \end{cases} with no &
     * between them. For example, "\begin{cases}x=1\\y=2\end{cases}" ends as "y=2 & \ \end{cases}".
     */
    private fun String.patchSingleColumnSystemOfEquations(): String {
        val split: List<String> = this.split("\\begin{cases}")
        if (split.size == 2) {
            val afterCasesStart = split[1].split("\\end{cases}")
            if (afterCasesStart.size == 2 && !afterCasesStart[0].contains("&")) {
                return split[0] + "\\begin{cases}" + afterCasesStart[0] + " & \\ \\end{cases}" + afterCasesStart[1]
            }
        }
        return this
    }

    private fun String.patchAtomRelation(): String {
        // Replaces a \quad or \, followed by a space and a minus or plus sign with a single space
        // before that sign.
        return this.replace("\\quad -", " -")
            .replace("\\quad +", " +")
            .replace("\\, -", " -")
            .replace("\\, +", " +")
    }

    /**
     * equation and align wrappers are removed and their & are kept. array and tabular (with any
     * column spec) and align* have each & replaced by \quad before their tags are removed.
     * \boldsymbol becomes \bm.
     */
    private fun String.patchStripUnsupportedEquationAlignments(): String {
        var s = this
            .replace("\\begin{equation}", "")
            .replace("\\end{equation}", "")
        s = s.replace("\\begin{align}", "")
            .replace("\\end{align}", "")
        s = s.stripLatexEnv(
            Regex("\\\\begin\\{array\\}\\{[^}]*\\}"), Regex("\\\\end\\{array\\}")
        )
        s = s.stripLatexEnv(
            Regex("\\\\begin\\{tabular\\}\\{[^}]*\\}"), Regex("\\\\end\\{tabular\\}")
        )
        s = s.stripLatexEnv(
            Regex("\\\\begin\\{align\\*\\}"), Regex("\\\\end\\{align\\*\\}")
        )
        return s.replace("\\boldsymbol", "\\bm")
    }

    /**
     * Pairs the i-th opening match with the i-th closing match and replaces & with \quad between
     * them. This runs only when both counts are equal and nonzero; otherwise the string is
     * returned unchanged.
     */
    private fun String.stripLatexEnv(openTag: Regex, closeTag: Regex): String {
        val openD = this.rangesOfRegex(openTag)
        val closeD = this.rangesOfRegex(closeTag)
        if (openD.size > 0 && openD.size == closeD.size) {
            var s = this
            // Pairs are handled from the end of the string backwards, because each replacement
            // lengthens the text and would shift every range after it.
            openD.zip(closeD).reversed().forEach { (right, left) ->
                s = s.replaceInRange(
                    startIndex = right.last + 1,
                    endIndexInclusive = left.first - 1,
                    oldStr = "&",
                    newStr = "\\quad"
                )
            }
            // After the & swaps, all opening and closing tags are removed.
            return closeTag.replace(openTag.replace(s, ""), "")
        }
        return this
    }

    /**
     * Replaces oldStr only within [startIndex, endIndexInclusive]. It returns the string unchanged
     * when the range falls outside the string or when startIndex exceeds endIndexInclusive + 1. A
     * closing tag directly after an opening one gives an empty range, so nothing changes.
     */
    private fun String.replaceInRange(
        startIndex: Int,
        endIndexInclusive: Int,
        oldStr: String,
        newStr: String
    ): String {
        val endIndex = endIndexInclusive + 1
        if (startIndex < 0 || endIndex > this.length || startIndex > endIndex) return this
        return "${
            this.substring(
                0,
                startIndex
            )
        }${this.substring(startIndex, endIndex).replace(oldStr, newStr)}${
            this.substring(
                endIndex
            )
        }"
    }

}
