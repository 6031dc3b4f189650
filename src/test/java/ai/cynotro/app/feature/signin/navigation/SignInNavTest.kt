package ai.cynotro.app.feature.signin.navigation

import org.junit.Assert.assertEquals
import org.junit.Test

/** CynotroAI: the sign-in graph starts at the intro story until onboarding is done, then at sign-in. */
class SignInNavTest {
    @Test
    fun startsAtIntroUntilOnboardingIsDone() {
        assertEquals(SignInScreenRoutes.Intro, getStartDestination(shouldSkipValidation = true, isOnBoardingDone = false))
        assertEquals(SignInScreenRoutes.SignInRoutes, getStartDestination(shouldSkipValidation = false, isOnBoardingDone = true))
    }
}
