/*
 * Walks QuizViewModel through its three steps and back. It checks that a second role replaces the
 * first, that several subjects can be picked, and that the subjects survive a back-and-forward
 * with the same grade but are cleared once the grade changes. With no subject picked, Continue on
 * step 3 is then disabled.
 */
package ai.cynotro.app.feature.signin.ui.quiz

import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore
import ai.cynotro.app.core.lokalise.R
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizViewModelTest {
    @Test
    fun stepsMoveOnAndBackKeepingTheAnswers() {
        val quiz = QuizViewModel(OnBoardingPrefDataStore(RuntimeEnvironment.getApplication()))
        // The labels of the selected choices. Role labels come out lowercase and subject labels
        // uppercase, as the assertions expect.
        fun roles() = quiz.firstStepsChoicesStateFlow.value.filter { it.isSelected }.map { it.label }
        fun subjects() = quiz.thirdStepChoicesMutableStateFlow.value.filter { it.isSelected }.map { it.label }

        quiz.selectChoice(R.string.onboarding_answer_student)
        quiz.selectChoice(R.string.onboarding_answer_parent) // one role only
        quiz.nextStep()
        quiz.selectGrade(R.string.onboarding_answer_grade_college)
        quiz.nextStep()
        quiz.selectSubject(R.string.onboarding_subject_math)
        quiz.selectSubject(R.string.onboarding_subject_physics) // several subjects
        quiz.previousStep()
        // Going back from step 3 gives current step 2, while the furthest step reached stays 3.
        assertEquals(2 to 3, quiz.currentStepStateFlow.value to quiz.maxStepStateFlow.value)
        quiz.nextStep() // same grade: the subjects stay
        assertEquals(listOf("parent"), roles())
        assertEquals(listOf("MATH", "PHYSICS"), subjects())

        quiz.previousStep()
        quiz.selectGrade(R.string.onboarding_answer_grade_high_school)
        quiz.nextStep() // another grade: the subjects are asked again
        assertEquals(emptyList<String>(), subjects())
        // isContinueButtonEnabled takes the step number and all three choice lists. Step 3 with no
        // subject selected must return false.
        assertFalse(quiz.isContinueButtonEnabled(3, quiz.firstStepsChoicesStateFlow.value,
            quiz.secondStepChoicesMutableStateFlow.value, quiz.thirdStepChoicesMutableStateFlow.value))
    }
}
