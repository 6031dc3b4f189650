/*
 * Sends a single Amplitude event, with no properties, each time the user joins or leaves a
 * classroom.
 */
package ai.cynotro.app.feature.camera.ui.classroom

import com.amplitude.android.Amplitude

import javax.inject.Inject

class ClassroomAnalyticsHelper @Inject constructor(
  private val amplitude: Amplitude,
) {

  fun trackJoinedClassroom() {
    amplitude.track(CLASSROOM_JOINED_EVENT)
  }

  fun trackLeftClassroom() {
    amplitude.track(CLASSROOM_LEFT_EVENT)
  }

  /**
   * Event names are public constants sent verbatim.
   */
  companion object {
    // Events
    const val CLASSROOM_JOINED_EVENT = "classroom_joined"
    const val CLASSROOM_LEFT_EVENT = "classroom_left"
  }
}
