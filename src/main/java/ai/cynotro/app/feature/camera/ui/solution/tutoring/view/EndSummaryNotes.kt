/*
 * Renders the end-of-tutoring notes card: a lightbulb icon beside a white card whose header row
 * shows a title and an arrow, and whose body lists every note as its mistake text followed by a
 * shaded reminder box. A single saved `expanded` flag drives both the body's visibility and the
 * arrow's animated rotation. A click on the card flips the flag and then forwards to the caller's
 * `onClick`, while a click on the arrow only flips it. The outer row passes the caller's shared
 * `itemHeights` list to `calculateItemHeight` at slot 4, and the preview fills the card with two
 * sample notes.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.view

import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryNote
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.feature.camera.ui.solution.stem.calculateItemHeight
import ai.cynotro.app.core.lokalise.R as LR

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Display a summary of user notes at the end of tutoring
 *
 * @param endSummaryNotes List containing the summary of user notes
 * @param itemHeights Used to calculate the total height of all list items
 * @param onClick Called when the notes card is clicked
 */
@Composable
internal fun EndSummaryNotes(
    endSummaryNotes: List<TutoringEndSummaryNote>,
    itemHeights: SnapshotStateList<Int>,
    onClick: () -> Unit,
) {
    // Starts expanded and is kept with `rememberSaveable`, so the open or closed state survives
    // recomposition and restored instance state rather than resetting to true.
    var expanded by rememberSaveable { mutableStateOf(true) }
    // Animates between 0 and 180 degrees whenever `expanded` flips, so the arrow is unrotated
    // while expanded and turned half a turn while collapsed.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        label = "rotation"
    )
    // Index 4 is fixed here, so this composable always reports to the same slot of `itemHeights`,
    // which the caller shares with other items.
    Row(
        modifier = Modifier.calculateItemHeight(
            itemHeights = itemHeights,
            index = 4,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // `Color.Unspecified` leaves the drawable's own colours untinted, and the top padding
        // lines the icon up with the card's inner padding.
        Icon(
            painter = painterResource(R.drawable.ic_lightbulb),
            contentDescription = null,
            modifier = Modifier
                .padding(top = CynotroSpacing.large),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(CynotroSpacing.small))
        // The shadow wrapper encloses the whole clickable card, including its collapsed and
        // expanded sizes.
        DropShadowCard {
            // The local toggle runs before the callback, so by the time `onClick` is called the
            // flag already holds its new value.
            Card(
                onClick = {
                    expanded = !expanded
                    onClick()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = CynotroShapes.largeRoundedCorner,
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                Column(
                    modifier = Modifier.padding(CynotroSpacing.large)
                ) {
                    // `SpaceBetween` pins the title to the start and the arrow to the end of the
                    // header.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(LR.string.tutor_cynotro_notes_for_you),
                            color = CynotroColors.primaryTextColor,
                            style = CynotroTextStyle.textMedium700
                        )
                        // The arrow has its own `clickable`, which toggles `expanded` without
                        // calling the outer `onClick`, unlike a tap elsewhere on the card.
                        // Clipping to a circle before `clickable` keeps the click ripple round.
                        Icon(
                            painter = painterResource(R.drawable.baseline_keyboard_arrow_up_24),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .rotate(rotation)
                                .clip(CircleShape)
                                .clickable { expanded = !expanded },
                            tint = CynotroColors.neutral400,
                        )
                    }
                    // When collapsed, only the header row is laid out, so the card and the
                    // reported row height shrink.
                    if (expanded) {
                        Spacer(modifier = Modifier.height(CynotroSpacing.small))
                        // Each note emits its mistake and its reminder block in list order. A null
                        // `mistake` or `reminder` becomes an empty LaTeX string through `orEmpty`.
                        // An empty list leaves just the header and one small spacer.
                        endSummaryNotes.forEachIndexed { index, item ->
                            LatexContentView(
                                content = LatexContent(item.mistake.orEmpty()),
                                textStyle = CynotroTextStyle.textSmall500.copy(
                                    color = Color.Black,
                                    textAlign = TextAlign.Start,
                                ),
                            )
                            Spacer(modifier = Modifier.height(CynotroSpacing.small))
                            // The background is applied before the padding, so the grey rounded
                            // fill also covers the padded area around the reminder.
                            Column(
                                modifier = Modifier
                                    .background(
                                        color = CynotroColors.neutral100,
                                        RoundedCornerShape(12.dp)
                                    )
                                    .padding(CynotroSpacing.large),
                            ) {
                                Text(
                                    text = stringResource(LR.string.tutor_remember),
                                    style = CynotroTextStyle.textLarge700
                                )
                                Spacer(modifier = Modifier.height(CynotroSpacing.small))
                                LatexContentView(
                                    content = LatexContent(item.reminder.orEmpty()),
                                )
                            }
                            // Spacing goes only between notes. With two notes `lastIndex` is 1, so
                            // only index 0 gets the extra-large gap, and nothing trails the last
                            // note.
                            if (index != endSummaryNotes.lastIndex) {
                                Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews the card expanded with two identical notes.
 */
@Preview(showBackground = true)
@Composable
private fun EndSummaryNotesPreview() {
    // The preview passes a fresh empty state list for the heights and a no-op click handler.
    EndSummaryNotes(
        endSummaryNotes = listOf(
            TutoringEndSummaryNote(
                mistake = "\ud83c\udf69 You first added the tax incorrectly, which is a typical mistake. It's easy to miss a decimal point or make a small arithmetic error when adding.",
                reminder = "Double-checking each step, especially when it comes to addition, is a great habit. "
            ),
            TutoringEndSummaryNote(
                mistake = "\ud83c\udf69 You first added the tax incorrectly, which is a typical mistake. It's easy to miss a decimal point or make a small arithmetic error when adding.",
                reminder = "Double-checking each step, especially when it comes to addition, is a great habit. "
            ),
        ),
        itemHeights = mutableStateListOf(),
        onClick = {

        }
    )
}
