package ai.cynotro.app.core.model.onboarding

/**
 * User's grade level in onboarding
 */
enum class Grade {
    /**
     * Lower-case names match the grade strings listed for OnboardingData.grade.
     */
    college,
    primary_school,
    high_school,
    middle_school,
    other,
}
