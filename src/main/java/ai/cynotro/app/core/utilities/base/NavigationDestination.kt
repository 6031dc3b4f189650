package ai.cynotro.app.core.utilities.base

/**
 * A screen's navigation command, emitted by its view model through [ScreenBaseViewModel.navigate].
 */
interface NavigationDestination
