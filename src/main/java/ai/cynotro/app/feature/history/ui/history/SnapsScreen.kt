/*
 * Shows a paged list of snaps under a top bar whose filter button opens a bottom sheet of filter
 * choices. SnapsScreen collects the paging data and the selected filter from the view model. It
 * shows a loading animation while the list refreshes and the list itself otherwise. A local flag
 * keeps the sheet in composition. Picking a filter hands it to the view model, animates the sheet
 * closed and only then clears that flag. FilterModal only renders the options and reports a choice
 * or a dismissal.
 */
package ai.cynotro.app.feature.history.ui.history

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.LoadingListAnimation
import ai.cynotro.app.feature.history.ui.history.view.FilterOption
import ai.cynotro.app.feature.history.ui.history.view.SnapItemUiModel
import ai.cynotro.app.feature.history.ui.history.view.SnapsList
import ai.cynotro.app.feature.history.ui.history.view.SnapsTopBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import kotlinx.coroutines.launch

@Composable
fun SnapsScreen(
    viewModel: SnapsViewModel = hiltViewModel(),
    onSnapClick: (SnapItemUiModel) -> Unit,
    onClose: () -> Unit,
) {
    val pagingItems = viewModel.snaps.collectAsLazyPagingItems()
    val selectedFilter by viewModel.filterStateFlow.collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Decides whether FilterModal is composed at all, while sheetState stays remembered across
    // showings so hide() can animate the same sheet.
    var isSheetVisible by remember { mutableStateOf(false) }

    // True during a refresh or while another page appends, and the filter button is disabled for
    // as long as it is true.
    val isLoading =
        pagingItems.loadState.refresh is LoadState.Loading ||
            pagingItems.loadState.append is LoadState.Loading

    Surface {
        Column(
            Modifier.fillMaxSize().background(CynotroColors.neutral100),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SnapsTopBar(
                filter = selectedFilter?.label,
                onClose = onClose,
                isFilterEnabled = !isLoading,
                onFilterClick = { scope.launch { isSheetVisible = true } },
            )

            Spacer(Modifier.height(CynotroSpacing.medium))

            // Only a refresh swaps the list for the loading animation, so during an append the
            // rows already loaded stay on screen.
            if (pagingItems.loadState.refresh is LoadState.Loading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingListAnimation()
                }
            } else {
                SnapsList(pagingItems, onSnapClick)
            }
        }

        if (isSheetVisible) {
            FilterModal(
                filters = viewModel.filters,
                sheetState = sheetState,
                onDismiss = { isSheetVisible = false },
                onSelect = { filter ->
                    viewModel.setFilter(filter)
                    // Hide the sheet first, then drop it from composition
                    scope.launch {
                        // invokeOnCompletion also runs if the coroutine is cancelled, so the flag
                        // is cleared even when the hide animation is interrupted.
                        sheetState.hide()
                    }.invokeOnCompletion { isSheetVisible = false }
                },
            )
        }
    }
}

@Composable
fun FilterModal(
    filters: List<FilterItemUiModel>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onSelect: (FilterItemUiModel) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        // Adds one option row for each filter, in list order, resolving each label as a string
        // resource here.
        filters.forEach {
            FilterOption(
                stringResource(it.label),
                onFilterSelected = { onSelect(it) },
            )
        }
    }
}
