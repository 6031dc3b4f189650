/*
 * Shows one history snap whose id and lens come from the navigation route. Loading starts at
 * construction: fetchSolution gets the snap, then fetchProblemUrl adds a download URL for its
 * upload. The screen separately calls onCreateShareUrlSolution, which ends by emitting a
 * ShareSolution destination.
 */
package ai.cynotro.app.feature.history.ui.solution

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.utilities.base.ScreenBaseViewModel
import ai.cynotro.app.data.remote.repository.CreateDownloadUrlRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase
import ai.cynotro.app.feature.history.navigation.HistoryScreen
import ai.cynotro.app.feature.history.ui.solution.usecase.GetSnapByIdUseCase

import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class HistorySolutionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSnapByIdUseCase: GetSnapByIdUseCase,
    private val createSolutionShareUseCase: CreateSolutionShareUseCase,
    private val createDownloadUrlRepository: CreateDownloadUrlRepository
) : ScreenBaseViewModel<HistorySolutionViewState>() {

    /**
     * Both properties decode the same typed route from the saved state, on first use.
     */
    private val snapId: Int by lazy {
        savedStateHandle.toRoute<HistoryScreen.SolutionHistoryRoute>().snapId
    }

    private val selectedLens: Lenses by lazy {
        savedStateHandle.toRoute<HistoryScreen.SolutionHistoryRoute>().lens
    }

    init {
        // The lens from the route replaces the MATH default before any loading begins.
        updateState { copy(selectedLens = this@HistorySolutionViewModel.selectedLens) }

        fetchSolution()
    }

    override fun defaultViewState() = HistorySolutionViewState(selectedLens = Lenses.MATH)

    private fun fetchSolution() {
        viewModelScope.launch {
            updateState { copy(isLoading = true) }

            // On error, loading stops and the message is kept for the view.
            when (val response = getSnapByIdUseCase.build(snapId)) {
                is ApolloResponse.Error -> updateState {
                    copy(isLoading = false, error = response.message)
                }

                is ApolloResponse.Success -> {
                    // The snap is stored before its URL is fetched, so it stays in state even if
                    // that lookup fails.
                    updateState { copy(snapUiModel = response.data) }
                    // isLoading remains true until this suspend call returns in the same
                    // coroutine.
                    fetchProblemUrl(response.data.fileUploadId)
                }
            }
        }
    }

    /**
     * A failure only clears the loading flag. The snap keeps its existing problemUrl and no error
     * message is set.
     */
    private suspend fun fetchProblemUrl(fileUploadId: Int) {
        when (val response = createDownloadUrlRepository.create(fileUploadId)) {
            is ApolloResponse.Error -> updateState { copy(isLoading = false) }
            is ApolloResponse.Success -> updateState {
                // The URL is merged into the current snap that fetchSolution stored.
                copy(isLoading = false, snapUiModel = snapUiModel.copy(problemUrl = response.data))
            }
        }
    }

    /**
     * The progress flag is cleared on both outcomes.
     */
    fun onCreateShareUrlSolution(solutionId: Int) {
        viewModelScope.launch {
            updateState { copy(isFetchShareUrlInProgress = true) }
            when (val response = createSolutionShareUseCase.build(solutionId)) {
                is ApolloResponse.Success -> {
                    updateState { copy(isFetchShareUrlInProgress = false) }
                    navigate(HistorySolutionScreenNavigation.ShareSolution(response.data))
                }

                is ApolloResponse.Error -> {
                    // On failure the state gets no error message; only this log entry records it.
                    Log.e(TAG, "application error")
                    updateState { copy(isFetchShareUrlInProgress = false) }
                }
            }
        }
    }

    companion object {
        private const val TAG = "HISTORY_SOLUTION_VIEW_MODEL_TAG"
    }
}
