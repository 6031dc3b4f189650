/*
 * Shows a language picker in a modal bottom sheet and applies the chosen language. The outer
 * composable reads the current language from LanguageManager and passes it to the sheet's content.
 * The content tracks which row is highlighted and which locale identifier was picked, and asks for
 * confirmation only when the highlighted row has changed. Once the user confirms, the sheet hides
 * and is dismissed, and only then is the new language stored through the view model and applied to
 * the context's resources.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages

import ai.cynotro.app.core.lokalise.LanguageManager
import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.lokalise.CynotroLanguages
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CynotroDivider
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * Hosts the picker and owns the side effects of confirming a choice; the caller's dismiss must
 * remove the sheet from composition.
 */
@Composable
fun AppLanguageBottomSheet(
    sheetState: SheetState,
    dismiss: () -> Unit,
    viewModel: AppLanguageViewModel = hiltViewModel()
) {
    // Coroutine scope tied to this composition, used because SheetState.hide() suspends until the
    // sheet's animation ends.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    ModalBottomSheet(
        onDismissRequest = { dismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        // Read on each recomposition of the sheet body; the content remembers its first value as
        // the initial highlight.
        val language = LanguageManager.getLocal()


        // The lambda parameter shadows the outer language and receives the locale identifier
        // picked in the list, not the display name.
        BottomSheetContent(language = language, onSelectLanguage = { language ->

            scope.launch {
                // Chained through invokeOnCompletion so the steps run strictly one after another:
                // the sheet finishes hiding, then dismiss runs, and only after that is the
                // language saved and the resources updated.
                sheetState.hide()
            }.invokeOnCompletion {
                scope.launch {
                    dismiss()
                }.invokeOnCompletion {
                    // Persisting and applying the language last keeps the resource change from
                    // landing while the sheet is still on screen.
                    viewModel.updateLanguage(language)
                    LanguageManager.updateResources(context, language)
                }
            }
        }, dismiss = {
            scope.launch {
                // Cancel path: hides with animation, then dismisses without changing the language.
                sheetState.hide()
            }.invokeOnCompletion {
                dismiss()
            }
        })

    }
}

@Composable
private fun BottomSheetContent(
    language: String,
    onSelectLanguage: (String) -> Unit,
    dismiss: () -> Unit
) {

    // Seeded once from the language parameter; remember keeps later parameter changes from
    // resetting the user's highlight.
    var currentLanguage by remember { mutableStateOf(language) }
    // Holds the locale identifier of the last tapped row and stays empty until a row is tapped;
    // this is the value handed to onSelectLanguage.
    var changedLanguage: String by remember { mutableStateOf("") }
    val openDialog = remember { mutableStateOf(false) }

    // The dialog is driven by this flag and is never reset to false here, so it stays until the
    // sheet itself leaves composition.
    if (openDialog.value) {
        ChangeLanguageDialog(
            selectedLanguage = currentLanguage,
            onSelectLanguage = { onSelectLanguage(changedLanguage) },
            onDismiss = dismiss
        )
    }
    Box(modifier = Modifier.background(Color.White)) {
        Column {
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraExtraLarge))
            Text(
                text = "Language",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CynotroSpacing.extraExtraLarge),
                color = CynotroColors.primaryTextColor,
                style = CynotroTextStyle.heading2
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))


            // Only the list scrolls; the title above stays fixed.
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.94f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            ) {
                CynotroDivider(
                    modifier = Modifier.padding(
                        horizontal = CynotroSpacing.extraExtraLarge
                    )
                )

                // Rows are matched by englishName while the saved value is localeIdentifier. For
                // example, tapping a row with englishName "German" sets currentLanguage to
                // "German" and changedLanguage to that row's identifier.
                CynotroLanguages.cynotroLanguages.forEach {
                    LanguageRow(
                        text = "${it.englishName} (${it.nativeName})",
                        isSelected = currentLanguage == it.englishName,
                        onClick = {
                            currentLanguage = it.englishName
                            changedLanguage = it.localeIdentifier
                        })
                }
                // Extra trailing space after the last row inside the scrollable column.
                Spacer(modifier = Modifier.height(120.dp))
            }
        }

        // Drawn after the column so it sits on top, aligned to the top-right corner of the Box.
        IconButton(
            onClick = {
                if (language != currentLanguage) {
                    // A confirmation is requested only when the highlight differs from the
                    // language the sheet opened with; otherwise closing just dismisses.
                    openDialog.value = true
                } else dismiss()
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = CynotroSpacing.extraSmall,
                    end = CynotroSpacing.extraSmall
                ),
        ) {
            Text(stringResource(R.string.close))
        }
    }

}

@Composable
private fun ChangeLanguageDialog(
    selectedLanguage: String,
    onSelectLanguage: () -> Unit,
    onDismiss: () -> Unit
) {
    // The empty onDismissRequest means tapping outside or pressing back does not close the dialog,
    // so only the two buttons end it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = { onSelectLanguage() },
                shape = CynotroShapes.smallRoundedCorner,
            ) {
                Text(stringResource(R.string.general_ok))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                shape = CynotroShapes.smallRoundedCorner
            ) {
                // Cancel runs the sheet's dismiss, which closes the whole sheet, not just the
                // dialog, and applies nothing.
                Text(stringResource(R.string.general_cancel))
            }
        },
        title = { Text(stringResource(R.string.language_confirmation_title)) },
        text = {
            Text(
                text = stringResource(
                    R.string.language_confirmation_message,
                    selectedLanguage
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = CynotroTextStyle.textMedium500,
            )
        },
        shape = RoundedCornerShape(CynotroSpacing.large),
        containerColor = Color.White
    )
}

@Composable
private fun LanguageRow(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The click area covers the full padded row because clickable is applied before padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(
                horizontal = CynotroSpacing.extraExtraLarge,
                vertical = CynotroSpacing.large
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the label take the remaining width, pushing the check icon to the end of
        // the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = CynotroColors.primaryTextColor,
            style = if (isSelected) CynotroTextStyle.textLarge700 else CynotroTextStyle.textLarge500
        )
        if (isSelected) {
            Icon(
                imageVector = ImageVector.vectorResource(id = ai.cynotro.app.feature.camera.R.drawable.ic_check),
                contentDescription = null,
                tint = CynotroColors.primaryTextColor
            )
        }
    }
    // A divider follows every row, and together with the one above the list each row sits between
    // two lines.
    CynotroDivider(
        modifier = Modifier.padding(
            horizontal = CynotroSpacing.extraExtraLarge
        )
    )
}

@Preview
@Composable
fun LanguagesSelectionBottomSheetPreview() {
    // Renders only the inner content with no-op callbacks, so nothing is saved from the preview.
    BottomSheetContent(
        language = "",
        onSelectLanguage = {

        },
        dismiss = {}
    )
}
