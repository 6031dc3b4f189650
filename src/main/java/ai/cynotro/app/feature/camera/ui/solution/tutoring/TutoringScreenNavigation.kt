/*
 * Lists the destinations the tutoring screen can navigate to, each as a singleton object.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring

import ai.cynotro.app.core.utilities.base.NavigationDestination

/**
 * Being sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class TutoringScreenNavigation : NavigationDestination {

    data object ToProblemImagePreview : TutoringScreenNavigation()

    data object ToTutoringChat : TutoringScreenNavigation()

    data object NavigateBack : TutoringScreenNavigation()

}
