/*
 * Shows a modal bottom sheet that asks the learner how to begin tutoring, with three tappable
 * cards and a close button. WhereWeShouldStartBottomSheet wraps the stateless BottomSheetContent
 * in a ModalBottomSheet and supplies its callbacks, and BottomSheetContent builds each card
 * through TutorActionCard. A card tap travels upward as a slug plus a question string, goes to the
 * view model, and then triggers navigation to the tutoring chat. The close button animates the
 * sheet away before dismiss runs.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * The caller owns sheetState and must take the sheet out of composition in dismiss. Dismiss is
 * reached two ways: from the sheet's own dismiss request (a swipe down or an outside tap), and
 * after the close button's hide animation finishes. viewModel defaults to a Hilt-provided
 * instance.
 */
@ExperimentalMaterial3Api
@Composable
fun WhereWeShouldStartBottomSheet(
    sheetState: SheetState,
    dismiss: () -> Unit,
    onNavigateToTutoringChat: () -> Unit,
    viewModel: WhereWeShouldStartViewModel = hiltViewModel()
) {
    // This scope is tied to the composable's lifetime and lets the suspending hide() be started
    // from a plain click handler.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        // On a card tap the view model receives the slug and question before navigation is
        // requested. This lambda neither hides nor dismisses the sheet.
        BottomSheetContent(
            onClickQuestion = { slug, question ->
                viewModel.onClickQuestion(slug, question)
                onNavigateToTutoringChat()
            }
        ) {
            // This trailing lambda is BottomSheetContent's dismiss. invokeOnCompletion runs
            // whether hide() finishes or is cancelled, so dismiss is still called if the animation
            // is interrupted. Calling dismiss directly would drop the sheet without its slide-out
            // animation.
            scope.launch { sheetState.hide() }.invokeOnCompletion { dismiss() }
        }
    }
}

@Composable
private fun BottomSheetContent(
    onClickQuestion: (String, String) -> Unit,
    dismiss: () -> Unit
) {
    // The Box lets the close button overlay the column's top-end corner instead of taking its own
    // row.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(CynotroColors.neutral100)
                .padding(
                    start = CynotroSpacing.extraExtraLarge,
                    top = CynotroSpacing.extraExtraLarge,
                    end = 30.dp,
                    bottom = CynotroSpacing.large
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.where_should_we_start),
                textAlign = TextAlign.Start,
                style = CynotroTextStyle.heading2
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.large))

            // The card passes "title. subtitle" as it, and this lambda appends an emoji. For
            // example, a title T and subtitle S produce the question "T. S 🤯" with the slug
            // "help_im_lost".
            TutorActionCard(
                title = stringResource(id = R.string.im_lost),
                subtitle = stringResource(id = R.string.help_me_get_started),
                icon = ai.cynotro.app.feature.camera.R.drawable.ic_mind_blow,
                onClick = { onClickQuestion("help_im_lost", "$it 🤯") }
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.large))

            TutorActionCard(
                title = stringResource(id = R.string.i_kind_of_get_it),
                subtitle = stringResource(id = R.string.help_me_think_through_it),
                icon = ai.cynotro.app.feature.camera.R.drawable.ic_sweat_smile,
                onClick = { onClickQuestion("kinda_get_it", "$it 😅") }
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.large))

            TutorActionCard(
                title = stringResource(id = R.string.i_got_an_answer),
                subtitle = stringResource(id = R.string.review_it_with_me),
                icon = ai.cynotro.app.feature.camera.R.drawable.ic_smart_glasses,
                onClick = { onClickQuestion("got_an_answer", "$it 🤓") }
            )

            // This trailing spacer adds a gap below the last card on top of the column's bottom
            // padding.
            Spacer(modifier = Modifier.height(CynotroSpacing.large))
        }

        // The button is declared after the Column, so it draws above it in the Box and receives
        // taps in that corner.
        IconButton(
            onClick = { dismiss() },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                tint = CynotroColors.neutral400,
                contentDescription = stringResource(id = R.string.close)
            )
        }
    }
}

/**
 * Renders one tappable card with a bold title, a subtitle and an icon. A tap on the card joins the
 * texts as "title. subtitle" and passes that string to onClick.
 */
@Composable
private fun TutorActionCard(
    title: String,
    subtitle: String,
    @DrawableRes icon: Int,
    onClick: (question: String) -> Unit
) {
    DropShadowCard {
        Card(
            onClick = { onClick("$title. $subtitle") },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CynotroSpacing.none),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all width left after the icon, so long text
                // wraps instead of pushing the icon off the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = CynotroSpacing.large)
                        .padding(start = CynotroSpacing.extraLarge, end = CynotroSpacing.large),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = CynotroTextStyle.textMedium700
                    )

                    Text(
                        text = subtitle,
                        style = CynotroTextStyle.textMedium500
                    )
                }

                // contentDescription is null, so accessibility services skip the icon.
                // Color.Unspecified draws the drawable in its own colors rather than applying a
                // single tint.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(CynotroSpacing.large)
                        .size(24.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * This preview renders only the content with no-op callbacks. The ModalBottomSheet, sheet state
 * and view model are not exercised, and the close button and cards do nothing when tapped.
 */
@ExperimentalMaterial3Api
@Preview
@Composable
fun WhereWeShouldStartBottomSheetPreview() {
    BottomSheetContent(onClickQuestion = { _, _ -> }) {}
}
