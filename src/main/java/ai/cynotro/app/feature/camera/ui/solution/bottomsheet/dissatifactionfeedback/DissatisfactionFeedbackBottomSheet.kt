/*
 * Shows a modal bottom sheet where the user picks what went wrong with a solution and sends that
 * reason. When the view model's more-feedback flag is set, it shows a free-text step instead, and
 * that text is sent together with the same reason. The view model's selected index and flag are
 * collected as Compose state and decide which content is shown. Both contents share the
 * bottom-pinned ConfirmButton and the colours derived from the selected lens. Sending and closing
 * both hide the sheet first and call the caller's callback only once the hide coroutine has
 * completed.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.component.CynotroDivider
import ai.cynotro.app.core.ui.mapper.toColor
import ai.cynotro.app.core.ui.mapper.toShadeColor
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R
import ai.cynotro.app.feature.camera.ui.crop.model.SolutionMode
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DissatisfactionFeedbackBottomSheet(
    solutionId: Int,
    selectedLenses: Lenses,
    sheetState: SheetState,
    dismiss: () -> Unit,
    onFeedbackSent: () -> Unit,
    modifier: Modifier = Modifier,
    solutionMode: SolutionMode? = null,
    viewModel: DissatisfactionFeedbackViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Both send callbacks read this index to look up the reason string. In the selection step the
    // submit button stays disabled while it equals ITEM_NOT_SELECTED, so that lookup only runs
    // after a row was picked.
    val selectedIndex by viewModel.selectedItemStateFlow.collectAsState()
    val moreFeedbackIsNeeded by viewModel.moreFeedbackIsNeededStateFlow.collectAsState()
    // Both colours come from the lens and are passed to whichever content is shown, so the
    // buttons, cursor and selected rows match the lens.
    val color = selectedLenses.toColor()
    val shadowColor = selectedLenses.toShadeColor()
    ModalBottomSheet(
        onDismissRequest = dismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        // The box takes 94% of the sheet's available height and lets the close button be layered
        // over the content.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.94f)
                .fillMaxWidth()
        ) {
            // Switches between the selection list and the free-text step. When the flag changes,
            // the other content leaves composition, and the typed text kept in MoreFeedbackContent
            // is lost with it.
            if (!moreFeedbackIsNeeded) {
                // In this step no free text is sent, only the selected reason. The reason is
                // resolved with context.getString because the callback is not composable, so
                // stringResource cannot be called inside it.
                BottomSheetContent(selectedIndex = selectedIndex,
                                   primaryColor = color,
                                   shadeColor = shadowColor,
                                   whatWentWrongList = viewModel.whatWentWrongList,
                                   onSelectItem = {
                                       viewModel.onItemSelected(it)
                                   },
                                   onSendFeedback = {
                                       viewModel.onSendFeedback(
                                           solutionId = solutionId,
                                           selectedLens = selectedLenses,
                                           solutionMode = solutionMode,
                                           feedbackSent = {
                                               coroutineScope.launch {
                                                   // Hiding is a suspend animation, so it runs in the
                                                   // remembered scope. invokeOnCompletion fires when
                                                   // the job ends, whether it finished or was
                                                   // cancelled, so onFeedbackSent is called after the
                                                   // sheet is out of view.
                                                   sheetState.hide()
                                               }.invokeOnCompletion {
                                                   onFeedbackSent()
                                               }
                                           },
                                           reason = context.getString(
                                               viewModel.whatWentWrongList[selectedIndex])
                                       )
                                   },
                                   icon = selectedLenses.toCynotroFeedbackIcon())
            } else {
                // The typed text arrives as the lambda argument and is sent as feedback, together
                // with the reason string looked up from the same selectedIndex.
                MoreFeedbackContent(primaryColor = color, shadeColor = shadowColor, onSendFeedback = {
                    viewModel.onSendFeedback(solutionId = solutionId,
                                             selectedLens = selectedLenses,
                                             feedback = it,
                                             solutionMode = solutionMode,
                                             feedbackSent = {
                                                 coroutineScope.launch {
                                                     sheetState.hide()
                                                 }.invokeOnCompletion {
                                                     onFeedbackSent()
                                                 }
                                             },
                                             reason = context.getString(
                                                 viewModel.whatWentWrongList[selectedIndex]))
                }, icon = selectedLenses.toCynotroFeedbackIcon())
            }
            // The button is declared after the content, so it draws on top of it at the top-end
            // corner.
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // The X button ends in the same dismiss callback that the sheet uses for
                        // onDismissRequest, but only after the hide animation has finished.
                        dismiss()
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = CynotroSpacing.extraSmall,
                        end = CynotroSpacing.extraSmall
                    )
            ) {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(ImageVector.vectorResource(R.drawable.ic_x), null, tint = Color.Unspecified)
            }
        }
    }
}

/**
 * Picks the header icon for a lens. When BrandingUtil.isManabie() is true, the math icon is
 * returned for every lens. Because the when is used as an expression, it must cover every Lenses
 * entry, so a new entry needs a branch here.
 */
private fun Lenses.toCynotroFeedbackIcon(): Int {
    if (BrandingUtil.isManabie()) {
        return R.drawable.cynotro_feedback_math
    }
    return when (this) {
        Lenses.TRANSLATE -> R.drawable.cynotro_feedback_translate
        Lenses.SUMMARY -> R.drawable.cynotro_feedback_summary
        Lenses.MATH -> R.drawable.cynotro_feedback_math
        Lenses.MAGIC -> R.drawable.cynotro_feedback_magic
        Lenses.CHEMISTRY -> R.drawable.cynotro_feedback_chemistry
        Lenses.BIOLOGY -> R.drawable.cynotro_feedback_biology
        Lenses.PHYSICS -> R.drawable.cynotro_feedback_physics
    }
}

/**
 * Stateless list of reasons. whatWentWrongList holds string resource ids, and a tap reports only
 * the row's index upward, so the highlighted row changes only when the caller passes a new
 * selectedIndex.
 */
@Composable
private fun BottomSheetContent(
    selectedIndex: Int,
    primaryColor: Color,
    shadeColor: Color,
    whatWentWrongList: List<Int>,
    onSelectItem: (index: Int) -> Unit,
    onSendFeedback: () -> Unit,
    icon: Int
) {

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The column scrolls beneath the confirm button, which is overlaid at the bottom of the
        // same box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .height(CynotroSpacing.extraExtraLarge)
            )
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        horizontal = CynotroSpacing.extraExtraLarge,

                        )
                    .size(48.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = LokaliseR.string.dissatisfaction_selection_title),
                modifier = Modifier.padding(
                    horizontal = CynotroSpacing.extraExtraLarge,
                ),
                textAlign = TextAlign.Start,
                style = CynotroTextStyle.heading2
            )
            Spacer(modifier = Modifier.height(32.dp))
            CynotroDivider(
                modifier = Modifier
                    .padding(
                        horizontal = CynotroSpacing.extraExtraLarge,
                    )
            )
            // A row is selected when its position equals selectedIndex. An index outside the list,
            // such as -1, highlights no row.
            whatWentWrongList.forEachIndexed { index, whatWentWrong ->

                FeedbackRow(text = stringResource(id = whatWentWrong),
                            isSelected = selectedIndex == index,
                            color = primaryColor,
                            onClick = {
                                onSelectItem(index)
                            })
            }
            // This spacer has the same 120.dp as ConfirmButton's height, so the last row can
            // scroll up above the overlaid button instead of staying hidden under it.
            Spacer(modifier = Modifier.height(120.dp))
        }
        // Declared after the column so it is drawn over it. It is disabled until a row has been
        // chosen.
        ConfirmButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(id = LokaliseR.string.dissatisfaction_submit_feedback),
            isEnabled = selectedIndex != DissatisfactionFeedbackViewModel.ITEM_NOT_SELECTED,
            primaryColor = primaryColor,
            shadeColor = shadeColor,
            onClick = {
                onSendFeedback()
            }
        )
    }
}

/**
 * One tappable reason row followed by a divider. Selection changes the text colour and weight and
 * adds a check icon.
 */
@Composable
private fun FeedbackRow(text: String, isSelected: Boolean = false, color: Color, onClick: () -> Unit = {}) {
    // clickable comes before padding, so the whole padded area responds to taps, not just the
    // text.
    val rowModifier = Modifier
        .fillMaxWidth()
        .clickable {
            onClick()
        }
        .padding(
            horizontal = CynotroSpacing.extraExtraLarge,
            vertical = CynotroSpacing.large
        )
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text all remaining width. Long reasons wrap, and the check icon
        // stays at the row's end.
        Text(modifier = Modifier.weight(1f),
             text = text,
             color = if (isSelected) color else CynotroColors.primaryTextColor,
             style = if (isSelected) CynotroTextStyle.textLarge700 else CynotroTextStyle.textLarge500)
        if (isSelected) {
            Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
                 contentDescription = null,
                 tint = color)
        }
    }
    CynotroDivider(
        modifier = Modifier
            .padding(
                horizontal = CynotroSpacing.extraExtraLarge,
            )
    )
}

/**
 * A fixed 120.dp white strip with the button centred in it. The white background hides the
 * scrolling content underneath.
 */
@Composable
private fun ConfirmButton(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean,
    primaryColor: Color,
    shadeColor: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .height(120.dp),
        contentAlignment = Alignment.Center

    ) {
        PrimaryTextButton(text = text,
                          onClick = {
                              onClick()
                          },
                          modifier = Modifier
                              .padding(
                                  start = CynotroSpacing.extraExtraLarge,
                                  top = CynotroSpacing.large,
                                  end = CynotroSpacing.extraExtraLarge,
                                  bottom = CynotroSpacing.large
                              ),
                          enabled = isEnabled,
                          containerColor = primaryColor,
                          shadeColor = shadeColor

        )
    }
}

/**
 * Free-text step. The text lives only in this composable's remembered state and is handed to
 * onSendFeedback when Done is pressed.
 */
@Composable
private fun MoreFeedbackContent(
    primaryColor: Color,
    shadeColor: Color,
    onSendFeedback: ((String) -> Unit),
    icon: Int
) {
    // remember keeps the text across recompositions only while this content stays in composition.
    var userFeedback by remember { mutableStateOf("") }
    // Selection handles and highlight use these colours inside the text field, set through the
    // provider below.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = Color.White, backgroundColor = CynotroColors.primaryOrange
    )
    Box() {
        // imePadding pads the column by the keyboard's height, so the input area stays above the
        // keyboard while typing.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .height(CynotroSpacing.extraExtraLarge)
            )
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        horizontal = CynotroSpacing.extraExtraLarge,

                        )
                    .size(48.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = LokaliseR.string.dissatisfaction_input_title),
                modifier = Modifier.padding(
                    horizontal = CynotroSpacing.extraExtraLarge,
                ),
                textAlign = TextAlign.Start,
                style = CynotroTextStyle.heading2
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            // The placeholder and the text field share this box and overlap at its top-left
            // corner.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = CynotroSpacing.extraExtraLarge,
                    )
            ) {
                // The hint shows only while the text is empty. It is declared before the field, so
                // the field draws over it and the first keystroke removes it.
                if (userFeedback.isEmpty()) {
                    Text(
                        text = stringResource(id = LokaliseR.string.instructions_type_in_here),
                        color = CynotroColors.neutral400,
                        style = CynotroTextStyle.textMedium500
                    )
                }
                // The custom selection colours apply only to the text field inside this provider.
                CompositionLocalProvider(
                    LocalTextSelectionColors provides customTextSelectionColors
                ) {
                    BasicTextField(value = userFeedback,
                                   onValueChange = {
                                       userFeedback = it
                                   },
                                   modifier = Modifier.fillMaxWidth(),
                                   textStyle = CynotroTextStyle.textMedium500.copy(color = CynotroColors.primaryTextColor),
                                   cursorBrush = SolidColor(primaryColor)
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(120.dp)
            )
        }
        // Unlike the selection step, Done is always enabled, so an empty string can be sent as the
        // feedback.
        ConfirmButton(modifier = Modifier.align(Alignment.BottomCenter),
                      text = stringResource(id = LokaliseR.string.dissatisfaction_done),
                      isEnabled = true,
                      primaryColor = primaryColor,
                      shadeColor = shadeColor,
                      onClick = {
                          onSendFeedback(userFeedback)
                      })
    }
}

/**
 * With an empty list and index -1, this preview renders only the header, the divider and the
 * confirm button.
 */
@Preview
@Composable
fun FeedbackBottomSheetPreview() {
    BottomSheetContent(
        selectedIndex = -1,
        primaryColor = CynotroColors.primaryBlue,
        shadeColor = CynotroColors.shadeBlue,
        whatWentWrongList = emptyList(),
        onSelectItem = {},
        onSendFeedback = {},
        icon = R.drawable.cynotro_feedback_physics
    )
}

/**
 * Previews the free-text step with no caller state. The text field keeps its own remembered text.
 */
@Preview
@Composable
fun MoreFeedbackContentPreview() {
    MoreFeedbackContent(
        primaryColor = CynotroColors.primaryColor,
        shadeColor = CynotroColors.primaryShadeColor,
        onSendFeedback = {},
        icon = R.drawable.cynotro_feedback_physics
    )
}
