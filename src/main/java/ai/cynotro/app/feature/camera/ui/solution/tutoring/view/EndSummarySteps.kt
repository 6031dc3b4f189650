/*
 * Renders the end-of-tutoring summary as a vertical list of numbered, collapsible step cards.
 * EndSummarySteps walks the step list and, for each step, builds a modifier through
 * calculateItemHeight with the shared itemHeights list and an offset position, then hands it to
 * EndSummaryStep. Each card keeps its own saveable toggle that rotates an arrow and shows or hides
 * the hint and work text. Card taps report the same offset position back through onClickStep, so
 * item positions and click positions stay in one numbering.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.view

import ai.cynotro.app.core.model.solution.tutor.TutoringEndSummaryStep
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.feature.camera.ui.solution.stem.calculateItemHeight

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The caller owns itemHeights; it is passed through unchanged so each row's modifier can be tied
 * to a slot in it.
 */
@Composable
fun EndSummarySteps(
    endSummarySteps: List<TutoringEndSummaryStep>,
    itemHeights: SnapshotStateList<Int>,
    onClickStep: (Int) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(CynotroSpacing.small)) {
        // Positions for these steps start at 6, so the step at index 2 uses slot 8 in
        // calculateItemHeight and is reported as 8 to onClickStep.
        val count = 6
        endSummarySteps.forEachIndexed { index, step ->
            var modifier: Modifier = Modifier
            // The same count + index value goes to calculateItemHeight and to onClickStep, keeping
            // height slots and click positions aligned.
            modifier = modifier.calculateItemHeight(itemHeights, count + index)
            EndSummaryStep(
                step = step,
                modifier = modifier,
                onClick = { onClickStep(count + index) }
            )
        }
    }
}

/**
 * Draws one step: a round number badge on the left and a white card holding the title, the arrow
 * and the optional detail section.
 */
@Composable
private fun EndSummaryStep(
    step: TutoringEndSummaryStep,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The detail section appears only while this is false, so a card starts with its hint and work
    // hidden; rememberSaveable keeps the choice across recreation.
    var expanded by rememberSaveable { mutableStateOf(true) }
    // The arrow sits at 0 degrees while expanded is true and turns to 180 once it is false,
    // animating between the two.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        label = "rotation"
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The badge is pushed down by the card's large padding so the number lines up with the
        // title row.
        Box(
            modifier = Modifier
                .padding(top = CynotroSpacing.large)
                .size(24.dp)
                .background(
                    if (BrandingUtil.isCynotroAI()) {
                        // BrandingUtil.isCynotroAI() selects the badge colour; other brandings
                        // fall back to primaryColor.
                        CynotroColors.primaryAzul
                    } else {
                        CynotroColors.primaryColor
                    }, shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(text = step.stepNumber.toString(), color = Color.White)
        }

        Spacer(Modifier.width(CynotroSpacing.small))

        DropShadowCard {
            // A tap anywhere on the card flips the toggle and also notifies the parent through
            // onClick.
            Card(
                onClick = {
                    expanded = !expanded
                    onClick()
                },
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                shape = CynotroShapes.largeRoundedCorner
            ) {
                Column(
                    modifier = Modifier
                        .padding(CynotroSpacing.large),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) lets the title take the remaining width so the arrow keeps
                        // its 24 dp at the right edge; a null name is shown as empty text.
                        LatexContentView(
                            content = LatexContent(step.name ?: ""),
                            modifier = Modifier.weight(1f),
                            textStyle = CynotroTextStyle.textMedium700.copy(
                                color = CynotroColors.primaryTextColor,
                                textAlign = TextAlign.Start
                            )
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.baseline_keyboard_arrow_up_24),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .rotate(rotation)
                                .clip(CircleShape)
                                .clickable {
                                    // The arrow's own clickable only flips the toggle; it does not
                                    // call onClick.
                                    expanded = !expanded
                                },
                            tint = CynotroColors.neutral400,
                        )
                    }
                    // This content is shown when expanded is false and animates in and out as the
                    // toggle changes.
                    AnimatedVisibility(visible = !expanded) {
                        Column {
                            Spacer(modifier = Modifier.height(CynotroSpacing.small))
                            // Hint and work are turned into LaTeX content through toString, with a
                            // small gap between the two blocks.
                            LatexContentView(content = LatexContent(step.hint.toString()))
                            Spacer(modifier = Modifier.height(CynotroSpacing.small))
                            LatexContentView(content = LatexContent(step.work.toString()))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview with two sample steps, so two cards render at positions 6 and 7.
 */
@Preview(showBackground = true)
@Composable
private fun EndSummaryStepsPreview() {
    val endSummarySteps = listOf(
        TutoringEndSummaryStep(
            stepNumber = 1,
            name = "Identify and Convert the Percentage",
            hint = "This step ensures you're paying both the original amount and the additional tax, combining the two figures for the final total.",
            work = "30 + 1.80 = 31.80"
        ),
        TutoringEndSummaryStep(
            stepNumber = 2,
            name = "Identify and Convert the Percentage",
            hint = "This step ensures you're paying both the original amount and the additional tax, combining the two figures for the final total.",
            work = "30 + 1.80 = 31.80"
        )
    )
    // An empty list is enough here, since no other code in the preview reads the heights.
    val itemHeights = mutableStateListOf<Int>()
    EndSummarySteps(endSummarySteps, itemHeights, {})
}
