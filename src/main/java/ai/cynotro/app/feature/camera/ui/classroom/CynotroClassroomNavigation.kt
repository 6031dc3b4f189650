/*
 * Closed set of two navigation destinations, Home and Back, letting a when match them
 * exhaustively.
 */
package ai.cynotro.app.feature.camera.ui.classroom

import ai.cynotro.app.core.utilities.base.NavigationDestination

sealed class CynotroClassroomNavigation : NavigationDestination {
  data object Home : CynotroClassroomNavigation()

  data object Back : CynotroClassroomNavigation()
}
