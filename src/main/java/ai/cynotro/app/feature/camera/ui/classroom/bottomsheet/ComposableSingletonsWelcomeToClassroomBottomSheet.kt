/*
 * Keeps a single reusable composable lambda whose body is empty, so it renders nothing.
 */
package ai.cynotro.app.feature.camera.ui.classroom.bottomsheet

import androidx.compose.runtime.Composable

internal object `ComposableSingletonsWelcomeToClassroomBottomSheetKt` {
  // Empty content slot
  internal val `lambda$_97516699`: @Composable () -> Unit = {}
}
