package ai.cynotro.app.core.utilities.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [BaseViewModel] of a screen that also commands navigation: the screen collects
 * [navigationCommand], acts on it and calls [onNavigationDone].
 */
abstract class ScreenBaseViewModel<S> : BaseViewModel<S>() {
    private val mutableNavigationCommand = MutableStateFlow<NavigationDestination>(NoNavigation)

    val navigationCommand: StateFlow<NavigationDestination> get() = mutableNavigationCommand

    fun navigate(destination: NavigationDestination) {
        mutableNavigationCommand.value = destination
    }

    fun onNavigationDone() {
        mutableNavigationCommand.value = NoNavigation
    }

    /** The command while nothing is to be done. */
    private object NoNavigation : NavigationDestination
}
