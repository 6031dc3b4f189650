package ai.cynotro.app.core.model.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * SerializedName affects only Gson; kotlinx.serialization would still use "userType" as the key.
 */
@Serializable
data class OnboardingData(
    // personalized user type: student, parent
    @SerializedName("user_type")
    val userType: String,

    // personalized grade: college, high_school, middle_school, other
    val grade: String,

    // personalized subject: math, chemistry, physics, biology, history, english, economy_finance, other
    val subject: List<String>
)
