/*
 * Sends onboarding analytics events through the injected Segment Analytics client. Each method
 * builds a fresh Properties map and passes it to track together with a fixed event name. The event
 * names and property keys are defined in the companion object. No state is kept between calls, so
 * the methods can be called in any order.
 */
package ai.cynotro.app.feature.onboarding.analytics

import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject

class OnBoardingAnalyticsHelper @Inject constructor(private val segmentAnalytics: Analytics) {

    fun trackSignInViewed() {
        val props = Properties().apply {
            put("source", "onboard")
        }
        segmentAnalytics.track(SIGNIN_VIEWED, props)
    }

    fun trackPersonalizationStepViewed(stepName: String) {
        val props = Properties().apply {
            put("stepName", stepName)
        }
        segmentAnalytics.track(ONBOARD_PERSONALIZATION_STEP_VIEWED, props)
    }

    /**
     * The user type and grade may be null and the subjects go in as a list; all three are put into
     * the properties as given, with no defaults.
     */
    fun trackPersonalizationInfoCompleted(
        userType: String?,
        studentGrade: String?,
        studentSubjects: List<String>,
    ) {
        val props = Properties().apply {
            put(USER_TYPE_PARAM, userType)
            put(STUDENT_GRADE_PARAM, studentGrade)
            put(STUDENT_SUBJECTS_PARAM, studentSubjects)
        }
        segmentAnalytics.track(ONBOARD_PERSONALIZATION_INFO_COMPLETED, props)
    }
    companion object {
        const val SIGNIN_VIEWED = "signin_viewed"
        const val ONBOARD_PERSONALIZATION_STEP_VIEWED = "onboard_personalization_step_viewed"
        const val ONBOARD_PERSONALIZATION_INFO_COMPLETED = "onboard_personalization_info_completed"


        // Constants for common parameters
        const val USER_TYPE_PARAM = "userType"
        const val STUDENT_GRADE_PARAM = "studentGrade"
        const val STUDENT_SUBJECTS_PARAM = "studentSubjects"
        /**
         * Unlike the constants above, this is a value for the stepName property rather than an
         * event name or a property key.
         */
        const val STEP_NAME_PERSONALIZE_START = "personalize_start"
    }
}
