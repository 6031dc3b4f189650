/*
 * Renders a row of content blocks as one Compose Text, with a map of inline images built in the
 * same pass. Text blocks go through three regex passes in a fixed order: double asterisks become
 * bold, single asterisks become italic, and "### " lines become headings. Each pass strips its
 * markers and returns an AnnotatedString that keeps earlier spans. Inline LaTeX blocks become a
 * placeholder backed by a rendered bitmap whose pixel size is converted to sp. Block LaTeX entries
 * add nothing here.
 */
package ai.cynotro.app.core.ui.latex

import ai.cynotro.app.core.theme.R
import ai.cynotro.app.core.theme.CynotroTextStyle
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val nunitoBold = Font(R.font.nunito_bold)
val nunito = Font(R.font.nunito)

/**
 * Used for both the double-asterisk markers and "### " headings, so a heading renders as 16sp bold
 * rather than at a larger size.
 */
val doubleAsteriskStyle = SpanStyle(
  fontSize = 16.sp,
  fontWeight = FontWeight.Bold,
  fontFamily = FontFamily(nunitoBold),
)

val singleAsteriskStyle = SpanStyle(
  fontSize = 16.sp,
  fontStyle = FontStyle.Italic,
  fontFamily = FontFamily(nunito),
)

@Composable
fun LatexAnnotatedTextView(
  row: List<LatexContentBlock>,
  maxLines: Int = Int.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
  textStyle: TextStyle = CynotroTextStyle.textSmall500,
) {
  // Keys are the LaTeX source strings, which also serve as the inline-content ids. Two identical
  // formulas share one entry, and the later one overwrites the earlier.
  val inlineContentMap = mutableMapOf<String, InlineTextContent>()
  val annotatedString = buildAnnotatedString {
    row.forEach { content ->
      when (content) {
        is LatexContentBlock.Text -> {
          // Bold runs first so its "**" pairs are gone before the single "*" pattern runs.
          // Otherwise the single pattern would match "**" with an empty group and leave the inner
          // text unstyled.
          append(
            content.content
              .applyDoubleAsteriskStyle()
              .applySingleAsteriskStyle()
              .applyTripleHashStyle()
          )
        }

        is LatexContentBlock.InlineLatex -> {
          // The 8sp space on each side pads the image with a gap narrower than a normal space.
          // Because the space was just appended, length - 1 to length covers only that character.
          append(" ")
          addStyle(
            style = SpanStyle(
              fontSize = 8.sp
            ),
            start = this.length - 1,
            end = this.length
          )
          val latex = content
          appendInlineContent(latex.content)
          append(" ")
          addStyle(
            style = SpanStyle(
              fontSize = 8.sp
            ),
            start = this.length - 1,
            end = this.length
          )
          val bitmap = getLatexBitmapSnapshot(
            latex.content,
            context = LocalContext.current,
            textColor = textStyle.color
          )
            .asImageBitmap()

          // Dividing pixels by scaledDensity gives sp values that map back to the bitmap's own
          // pixel size. For example, 60px at scaledDensity 3 becomes 20sp.
          val imageWidth: TextUnit = bitmap.width.pxToSp(LocalContext.current).sp
          val imageHeight: TextUnit = bitmap.height.pxToSp(LocalContext.current).sp
          // Tall formulas are centred on the text line, and short ones sit above the baseline like
          // a glyph. For example, a 20sp image gets TextCenter and a 12sp image gets
          // AboveBaseline.
          val verticalAlign = if (imageHeight > 15.sp) {
            PlaceholderVerticalAlign.TextCenter
          } else {
            PlaceholderVerticalAlign.AboveBaseline
          }
          inlineContentMap[latex.content] = InlineTextContent(
            placeholder = Placeholder(
              width = imageWidth,
              height = imageHeight,
              placeholderVerticalAlign = verticalAlign
            )
          ) {
            Image(bitmap = bitmap, contentDescription = latex.content)
          }
        }

        is LatexContentBlock.BlockLatex -> {}
      }
    }
  }

  // The fixed 24sp lineHeight replaces whatever line height textStyle carries.
  Text(
    text = annotatedString,
    style = textStyle,
    inlineContent = inlineContentMap,
    lineHeight = 24.sp,
    overflow = overflow,
    maxLines = maxLines,
  )
}

private fun Int.pxToSp(context: Context): Float {
  val scaledDensity = context.resources.displayMetrics.scaledDensity
  return this / scaledDensity
}

private fun String.applyDoubleAsteriskStyle(): AnnotatedString {
  return applyStyleForPattern(
    text = this,
    startPattern = "**",
    endPattern = "**",
    style = doubleAsteriskStyle
  )
}

private fun AnnotatedString.applySingleAsteriskStyle(): AnnotatedString =
  applyStyleForPattern(this, "*", "*", singleAsteriskStyle)

private fun AnnotatedString.applyTripleHashStyle(): AnnotatedString =
  applyStyleForPattern(this, "### ", "\n", doubleAsteriskStyle)

// Same matching as the String version, but keeps the spans already present in the text.
private fun applyStyleForPattern(
  text: AnnotatedString,
  startPattern: String,
  endPattern: String,
  style: SpanStyle
): AnnotatedString {
  val escapedEndPattern = if (endPattern == "\n") endPattern else Regex.escape(endPattern)
  // A "." in the regex does not match a newline, so a match never spans lines, and the lazy group
  // takes the shortest run up to the first end marker.
  val pattern = Regex("${Regex.escape(startPattern)}(.*?)$escapedEndPattern")
  val builder = AnnotatedString.Builder()
  var lastIndex = 0
  pattern.findAll(text).forEach { matchResult ->
    val end = matchResult.range.last + 1
    // Slicing the AnnotatedString keeps spans from earlier passes on the text between matches.
    builder.append(text.subSequence(lastIndex, matchResult.range.first))
    builder.pushStyle(style)
    // The inner text is taken by trimming the markers off the match range. For example, "### Hi\n"
    // spans 0..6, so end is 7 and the slice 4 to 6 gives "Hi".
    builder.append(text.subSequence(matchResult.range.first + startPattern.length, end - endPattern.length))
    builder.pop()
    // A newline end marker is consumed by the match, so it is appended again to keep the heading
    // on its own line.
    if (endPattern == "\n") {
      builder.append("\n")
    }
    lastIndex = end
  }
  builder.append(text.subSequence(lastIndex, text.length))
  return builder.toAnnotatedString()
}

/**
 * Only the double-asterisk pass calls this plain-String form, because it starts from raw text with
 * no spans.
 */
private fun applyStyleForPattern(
  text: String,
  startPattern: String,
  endPattern: String,
  style: SpanStyle
): AnnotatedString {
  val escapedStartPattern = Regex.escape(startPattern)
  // A line break end marker is used as-is so it matches a real newline
  val escapedEndPattern = if (endPattern == "\n") {
    endPattern
  } else {
    Regex.escape(endPattern)
  }
  val pattern = Regex("$escapedStartPattern(.*?)$escapedEndPattern")
  val builder = AnnotatedString.Builder()
  var lastIndex = 0

  pattern.findAll(text).forEach { matchResult ->
    val start = matchResult.range.first
    val end = matchResult.range.last + 1

    val beforeText = text.substring(lastIndex, start)
    builder.append(beforeText)

    builder.pushStyle(style)
    // Group 1 is the text between the markers, so the markers themselves are dropped.
    builder.append(matchResult.groupValues[1])
    builder.pop()

    // Keep the line break consumed by the match
    if (endPattern == "\n") {
      val matchText = text.substring(matchResult.range.last, end)
      if (matchText == "\n") {
        builder.append("\n")
      }
    }

    lastIndex = end
  }

  // Copies the text after the last match. With no matches, the whole input comes out unstyled.
  val remainingText = text.substring(lastIndex)
  builder.append(remainingText)

  return builder.toAnnotatedString()
}

@Preview
@Composable
private fun LatexAnnotatedTextViewPreview() {
  // The sample covers all three patterns. The heading line ends with a space before its newline,
  // and "### " still matches because the end marker is the newline alone.
  val stringText = """
### Let's break it down into simpler steps. 
We want to evaluate the expression **6 ÷ 2(1+2)**.

**Step 1**: Simplify Inside the Parentheses.

First, we handle what's inside the parentheses: **1 + 2**.

*Step 2*: Rewrite the Expression after simplifying the parentheses.
""".trimIndent()
  LatexAnnotatedTextView(
    row = listOf(
      LatexContentBlock.Text(
        stringText,
      )
    )
  )
}
