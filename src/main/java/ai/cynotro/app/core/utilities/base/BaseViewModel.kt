package ai.cynotro.app.core.utilities.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * A view model holding one immutable view state [S], starting at [defaultViewState].
 */
abstract class BaseViewModel<S> : ViewModel() {
    // Lazy: subclasses build their default state from their own fields, set after this constructor.
    private val mutableViewState by lazy { MutableStateFlow(defaultViewState()) }

    val viewState: StateFlow<S> get() = mutableViewState

    abstract fun defaultViewState(): S

    fun currentViewState(): S = mutableViewState.value

    /**
     * Replaces the state with what [reducer] returns; it gets the current state both as receiver
     * and as argument, so `updateState { copy(...) }` and `updateState { it.copy(...) }` both work.
     */
    fun updateState(reducer: S.(S) -> S) {
        mutableViewState.update { it.reducer(it) }
    }
}
