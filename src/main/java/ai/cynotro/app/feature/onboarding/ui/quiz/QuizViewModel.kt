/*
 * Runs a multi-step onboarding quiz and exposes its state to the UI as read-only state flows: the
 * current step, the highest step reached, and three answer lists for role, grade and subjects. The
 * selection methods never edit a list in place; they replace it with a mapped copy, so collectors
 * receive a new value. nextStep records the step being left in analytics, advances the step, and
 * on reaching the subjects step clears subjects if the grade changed. Saving is delegated to the
 * preference data store, and analytics to the helper.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.onboarding.OnboardingData
import ai.cynotro.app.data.storage.OnBoardingPrefDataStore
import ai.cynotro.app.feature.onboarding.analytics.OnBoardingAnalyticsHelper
import ai.cynotro.app.feature.onboarding.ui.quiz.view.QuizChoiceUiModel
import ai.cynotro.app.feature.onboarding.ui.quiz.view.quiztexticonbutton.QuizTextIconUiModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ai.cynotro.app.feature.onboarding.R as OnboardingR

class QuizViewModel @Inject constructor(
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore,
    private val onBoardingAnalyticsHelper: OnBoardingAnalyticsHelper
) : ViewModel() {
    /**
     * Steps are numbered from 1, matching the numbers handled by getStepName and
     * isContinueButtonEnabled.
     */
    private val _currentStepMutableStateFlow = MutableStateFlow(1)
    val currentStepStateFlow = _currentStepMutableStateFlow.asStateFlow()

    /**
     * Only nextStep raises this and previousStep never lowers it, so it starts at 0 and becomes 2
     * on the first advance.
     */
    private val _maxStepMutableStateFlow = MutableStateFlow(0)
    val maxStepStateFlow = _maxStepMutableStateFlow.asStateFlow()

    /**
     * The label strings, not the string resource ids, are what analytics receives for the chosen
     * answer.
     */
    private val firstStepChoices = listOf(
        QuizChoiceUiModel(
            title = R.string.onboarding_answer_student,
            label = "student"
        ),
        QuizChoiceUiModel(
            title = R.string.onboarding_answer_parent,
            label = "parent"
        ),
    )

    private val _firstStepChoicesMutableStateFlow =
        MutableStateFlow(firstStepChoices)
    val firstStepsChoicesStateFlow =
        _firstStepChoicesMutableStateFlow.asStateFlow()

    private val secondStepChoices = listOf(
        QuizChoiceUiModel(
            title = R.string.onboarding_answer_grade_primary_school,
            label = "primary_school"
        ),
        QuizChoiceUiModel(
            title = R.string.onboarding_answer_grade_middle_school,
            label = "middle_school"
        ),
        QuizChoiceUiModel(title = R.string.onboarding_answer_grade_high_school, label = "high_school"),
        QuizChoiceUiModel(title = R.string.onboarding_answer_grade_college, label = "college"),
        QuizChoiceUiModel(
            title = R.string.onboarding_answer_grade_graduate_school,
            label = "graduate_school"
        ),
        QuizChoiceUiModel(
            title = R.string.onboarding_answer_grade_vocationa_trade_school,
            label = "vocational_trade_school"
        ),
    )

    private val _secondStepChoicesMutableStateFlow =
        MutableStateFlow(secondStepChoices)
    val secondStepChoicesMutableStateFlow =
        _secondStepChoicesMutableStateFlow.asStateFlow()

    /**
     * Grade index that the subject list was last reset for; -1 means no reset has happened yet, so
     * any selected grade (index 0 or more) differs from it the first time.
     */
    private val _selectedGradeMutableStateFlow = MutableStateFlow(-1)

    /**
     * Base subject list with no isSelected flags set; assigning it back to the flow is how the
     * subject selection is cleared.
     */
    private val subjects = listOf(
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_math,
            icon = OnboardingR.drawable.ic_history_math,
            label = "math"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_chemistry,
            icon = OnboardingR.drawable.ic_history_chemistry,
            label = "chemistry"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_physics,
            icon = OnboardingR.drawable.ic_history_physics,
            label = "physics"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_biology,
            icon = OnboardingR.drawable.ic_history_biology,
            label = "biology"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_history,
            icon = OnboardingR.drawable.ic_history_magic,
            label = "history"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_social_sciences,
            icon = OnboardingR.drawable.ic_history_magic,
            label = "social_sciences"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_science,
            icon = OnboardingR.drawable.ic_history_magic,
            label = "science"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_language,
            icon = OnboardingR.drawable.ic_history_language,
            label = "language"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_reading,
            icon = OnboardingR.drawable.ic_history_summary,
            label = "reading"
        ),
        QuizTextIconUiModel(
            text = R.string.onboarding_subject_writing,
            icon = OnboardingR.drawable.ic_writing,
            label = "writing"
        )
    )

    private val _thirdStepChoicesMutableStateFlow = MutableStateFlow(subjects)
    val thirdStepChoicesMutableStateFlow = _thirdStepChoicesMutableStateFlow.asStateFlow()

    /**
     * Unknown step numbers map to an empty name rather than failing.
     */
    private fun getStepName(currentStep: Int): String {
        return when (currentStep) {
            1 -> "student_or_parent"
            2 -> "what_grade"
            3 -> "which_subjects"
            4 -> "ace_your_classes"
            5 -> "never_get_stuck"
            else -> ""
        }
    }

    // On entering the subjects step, clears the subject selection if the chosen grade changed.
    private fun resetSubjectsSelection() {
        // Runs only right after nextStep lands on step 3, the subjects step.
        if (_currentStepMutableStateFlow.value != 3) return
        val selectedGradeIndex =
            secondStepChoicesMutableStateFlow.value.indexOfFirst { it.isSelected }
        // Example: grade index 2 is chosen and step 3 is entered, so 2 is stored and subjects
        // reset; the user goes back, picks index 3 and advances, 3 differs from 2 and the subjects
        // are cleared again, while returning with the same grade keeps them.
        if (selectedGradeIndex != _selectedGradeMutableStateFlow.value) {
            _selectedGradeMutableStateFlow.value = selectedGradeIndex
            _thirdStepChoicesMutableStateFlow.value = subjects
        }
    }

    /**
     * Reads the lists passed in rather than the flows, so the UI decides from the values it
     * collected; steps 1 to 3 need at least one selection and any other step is always enabled.
     */
    fun isContinueButtonEnabled(
        currentStep: Int,
        choices: List<QuizChoiceUiModel>,
        grades: List<QuizChoiceUiModel>,
        subjects: List<QuizTextIconUiModel>
    ): Boolean {
        return when (currentStep) {
            1 -> choices.any { it.isSelected }
            2 -> grades.any { it.isSelected }
            3 -> subjects.any { it.isSelected }
            else -> true
        }
    }

    /**
     * Order matters: the step name is taken before the increment so analytics logs the step being
     * left, and the reset must follow the increment because it checks for step 3.
     */
    fun nextStep() {
        onBoardingAnalyticsHelper.trackPersonalizationStepViewed(getStepName(_currentStepMutableStateFlow.value))
        _currentStepMutableStateFlow.value = _currentStepMutableStateFlow.value + 1
        // Going 1→2→1→2 leaves the maximum at 2.
        _maxStepMutableStateFlow.value = maxOf(_maxStepMutableStateFlow.value, _currentStepMutableStateFlow.value)
        resetSubjectsSelection()
    }

    fun previousStep() {
        _currentStepMutableStateFlow.value = _currentStepMutableStateFlow.value - 1
    }

    fun saveOnBoardingData(onBoardingData: OnboardingData) {
        // Returns at once; the save runs in viewModelScope, so it is cancelled if the view model
        // is cleared first.
        viewModelScope.launch {
            onBoardingPrefDataStore.saveOnBoardingData(onBoardingData)
        }
    }

    /**
     * Matches by string resource id; tapping the selected answer deselects it and every other
     * answer is cleared, so at most one role is selected.
     */
    fun selectChoice(title: Int) {
        _firstStepChoicesMutableStateFlow.value =
            _firstStepChoicesMutableStateFlow.value.map { choice ->
                if (choice.title == title) {
                    choice.copy(isSelected = !choice.isSelected)
                } else {
                    choice.copy(isSelected = false)
                }
            }
    }

    /**
     * Same single-choice toggle as selectChoice, applied to the grade list.
     */
    fun selectGrade(title: Int) {
        _secondStepChoicesMutableStateFlow.value =
            _secondStepChoicesMutableStateFlow.value.map { choice ->
                if (choice.title == title) choice.copy(isSelected = !choice.isSelected) else choice.copy(
                    isSelected = false
                )
            }
    }

    /**
     * Multi-select: only the matching subject flips and every other subject keeps its state.
     */
    fun selectSubject(title: Int) {
        _thirdStepChoicesMutableStateFlow.value =
            _thirdStepChoicesMutableStateFlow.value.map { choice ->
                if (choice.text == title) choice.copy(isSelected = !choice.isSelected) else choice
            }
    }

    /**
     * first throws NoSuchElementException when no role or grade is selected, so call this only
     * once steps 1 and 2 have a selection; the subject list may be empty.
     */
    fun trackOnPersonalizationStepCompleted() {
        val whoAreYouLabel =
            firstStepsChoicesStateFlow.value.first { it.isSelected }.label
        val whatGradeLabel =
            secondStepChoicesMutableStateFlow.value.first { it.isSelected }.label
        val selectedSubjectLabels =
            thirdStepChoicesMutableStateFlow.value.filter { it.isSelected }.map { it.label }
        onBoardingAnalyticsHelper.trackPersonalizationInfoCompleted(
            whoAreYouAnswer = whoAreYouLabel,
            whatGradeAnswer = whatGradeLabel,
            subjectLabels = selectedSubjectLabels
        )
    }

    /**
     * Forwards to the analytics helper with no state change.
     */
    fun trackSignInViewed() {
        onBoardingAnalyticsHelper.trackSignInViewed()
    }
}
