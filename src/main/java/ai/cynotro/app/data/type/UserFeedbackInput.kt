/*
 * Holds one user feedback submission for a GraphQL input; the three Optional text fields default
 * to Absent and stay unset unless given.
 */
package ai.cynotro.app.data.type

import com.apollographql.apollo.api.Optional

data class UserFeedbackInput(
  val feedbackType: String,
  val feedbackSentiment: Optional<String?> = Optional.Absent,
  val feedbackContent: Optional<String?> = Optional.Absent,
  val feedbackExplanation: Optional<String?> = Optional.Absent,
  val appPlatform: String,
  val appVersion: String,
)
