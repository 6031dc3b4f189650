/*
 * Shows a modal bottom sheet where the user picks a target language from CynotroLanguages.options
 * and confirms it with a button. The public composable wraps the content in a ModalBottomSheet and
 * turns the content's close and confirm actions into an animated hide followed by the caller's
 * callback. The content keeps its own pending choice, matched against each option's English name.
 * Tapping a row only moves the checkmark, and the caller learns the choice only when the confirm
 * button is pressed. The header, the scrollable rows, a fixed bottom button and a close button are
 * stacked inside one Box.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.bottomsheet

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.lokalise.CynotroLanguages
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.component.CynotroDivider
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * selectedLanguage is the English name to mark at first, and sheetState belongs to the caller,
 * which this composable only hides. The dismiss lambda is passed straight to onDismissRequest, so
 * a swipe or an outside tap calls it without the explicit hide done for the close button.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun LanguagesSelectionBottomSheet(
    selectedLanguage: String,
    sheetState: SheetState,
    onSelectLanguage: (String) -> Unit,
    dismiss: () -> Unit
) {
    // The scope is tied to this composable, so a hide still running when the sheet leaves
    // composition is cancelled. invokeOnCompletion also runs after cancellation, so the caller's
    // callback still fires.
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraSmall))
            Image(
                imageVector = ImageVector.vectorResource(ai.cynotro.app.core.ui.R.drawable.ic_sheet_bar),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraSmall))
        }
    ) {
        // The sheet is hidden first; the callbacks run once hiding has finished.
        BottomSheetContent(
            language = selectedLanguage,
            dismiss = {
                coroutineScope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    dismiss()
                }
            },
            onSelectLanguage = { language ->
                coroutineScope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    onSelectLanguage(language)
                }
            }

        )
    }
}

@Composable
private fun BottomSheetContent(
    language: String,
    dismiss: () -> Unit,
    onSelectLanguage: (String) -> Unit
) {
    // remember has no key, so this keeps the first language passed in. If the caller later changes
    // selectedLanguage while the content stays composed, the pending choice is not reset. Tapping
    // a row changes only this value and moves the check, and onSelectLanguage is not called until
    // the button is pressed.
    var languageSelected by remember { mutableStateOf(language) }

    Box(Modifier.background(Color.White)) {
        Column {
            Header()
            // fillMaxHeight(0.94f) limits the scrolling list to 94 percent of the height left
            // below the header inside the sheet.
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.94f)
                    .fillMaxWidth()
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CynotroDivider(
                    modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge)
                )

                // Selection is compared by englishName, so any options sharing an English name
                // would all show as selected at once. The label joins both names, as in
                // "englishName (nativeName)".
                for (option in CynotroLanguages.options) {
                    LanguageRow(
                        text = "${option.englishName} (${option.nativeName})",
                        isSelected = languageSelected == option.englishName,
                        onClick = { languageSelected = option.englishName }
                    )
                }
                // This spacer is 120 dp, the same height as the button box that overlays the
                // bottom of the list, so the last row can scroll clear of it.
                Spacer(Modifier.height(120.dp))
            }
        }

        // This box is declared after the column in the same Box, so it is drawn on top of the
        // list. Its white background hides the rows that scroll beneath it.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White)
                .height(120.dp)
                .padding(CynotroSpacing.large),
            contentAlignment = Alignment.Center
        ) {
            PrimaryTextButton(
                text = stringResource(R.string.translate_choose),
                onClick = { onSelectLanguage(languageSelected) },
                containerColor = CynotroColors.primaryAzul,
                shadeColor = CynotroColors.shadeAzul
            )
        }

        // Declared last so it is drawn above the header at the top end. Its onClick takes the
        // hide-then-dismiss path set up by the outer composable.
        IconButton(
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall),
            onClick = dismiss
        ) {
            Image(
                imageVector = ImageVector.vectorResource(ai.cynotro.app.core.ui.R.drawable.ic_sheet_bar_close),
                contentDescription = null
            )
        }
    }
}

@Composable
private fun Header() {
    // The 64 dp top padding moves the image down, so the header starts below the top edge where
    // the close button is aligned.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 64.dp)
    ) {
        Image(
            modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
            imageVector = ImageVector.vectorResource(ai.cynotro.app.feature.camera.R.drawable.cynotro_asking),
            contentDescription = null
        )
        Spacer(Modifier.height(CynotroSpacing.extraLarge))
        Text(
            modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
            text = stringResource(R.string.translate_into),
            style = CynotroTextStyle.heading2,
            color = CynotroColors.primaryTextColor
        )
        Spacer(Modifier.height(CynotroSpacing.extraLarge))
    }
}

@Composable
private fun LanguageRow(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The whole padded row is clickable. Because the text has weight 1f, the check icon sits at
    // the end and long labels wrap before reaching it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = CynotroSpacing.extraExtraLarge, vertical = CynotroSpacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = if (isSelected) CynotroTextStyle.textLarge700 else CynotroTextStyle.textLarge500,
            color = CynotroColors.primaryTextColor
        )
        if (isSelected) {
            Icon(
                imageVector = ImageVector.vectorResource(ai.cynotro.app.feature.camera.R.drawable.ic_check),
                contentDescription = null,
                tint = CynotroColors.primaryAzul
            )
        }
    }

    // Each row ends with its own divider. Together with the divider placed above the first row,
    // every option is ruled above and below.
    CynotroDivider(
        modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge)
    )
}

@Preview(showBackground = true)
@Composable
fun LanguagesSelectionBottomSheetPreview() {
    // Renders only the content, without ModalBottomSheet or SheetState, so no hiding takes place
    // and both callbacks do nothing.
    BottomSheetContent("", {}, {})
}
