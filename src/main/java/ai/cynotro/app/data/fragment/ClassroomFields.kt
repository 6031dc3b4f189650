/*
 * Holds one classroom's fields (name, uuid, optional school, mode flags, teacher list) as parsed
 * from a GraphQL response fragment.
 */
package ai.cynotro.app.data.fragment

import com.apollographql.apollo.api.Fragment

data class ClassroomFields(
  val name: String,
  val uuid: String,
  val school_name: String?,
  val is_math_only: Boolean,
  val is_tutor_mode_only: Boolean,
  val classroom_teachers: List<Classroom_teacher?>,
) : Fragment.Data {
  data class Classroom_teacher(
    val name: String,
  )
}
