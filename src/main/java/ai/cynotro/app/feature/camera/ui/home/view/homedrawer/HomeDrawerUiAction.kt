/*
 * Defines the closed set of home drawer menu click events, one payload-free singleton object per
 * entry.
 */
package ai.cynotro.app.feature.camera.ui.home.view.homedrawer

/**
 * Being sealed, a when over these eight objects can be exhaustive without an else branch.
 */
sealed class HomeDrawerUiAction {
    data object OnClickPowerCynotroMenu : HomeDrawerUiAction()

    data object OnClickHistoryMenu : HomeDrawerUiAction()

    data object OnClickDeveloperMenu : HomeDrawerUiAction()

    data object OnClickJoinDiscordMenu : HomeDrawerUiAction()

    data object OnClickCynotroForSchoolsMenu : HomeDrawerUiAction()

    data object OnClickSettingsMenu : HomeDrawerUiAction()

    data object OnClickInviteFriendsMenu : HomeDrawerUiAction()

    data object OnClickLanguageMenu : HomeDrawerUiAction()
}
