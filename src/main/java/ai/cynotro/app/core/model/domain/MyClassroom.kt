/*
 * Classroom details with two flags; NONE supplies empty names and both flags false.
 */
package ai.cynotro.app.core.model.domain

data class MyClassroom(
  val name: String,
  val teacherName: String,
  val isMathOnly: Boolean,
  val isTutorModeOnly: Boolean,
) {
  companion object {
    val NONE = MyClassroom("", "", false, false)
  }
}
