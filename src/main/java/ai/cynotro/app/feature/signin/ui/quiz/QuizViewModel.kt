/*
 * Runs an onboarding quiz whose steps 1 to 3 ask for a role, a grade and subjects. It exposes the
 * current step, the furthest step reached and one choice list per question as read-only StateFlows
 * for the UI to collect. Each selection method replaces the whole list with copies whose
 * isSelected flags are changed. The role and grade lists allow one selection at a time, while the
 * subject list allows several. nextStep advances the step and, on arrival at step 3, clears the
 * chosen subjects if the grade changed since that step was last entered; saveOnBoardingData writes
 * the answers to a preference store.
 */
package ai.cynotro.app.feature.signin.ui.quiz

import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore
import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.onboarding.OnboardingData
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.max
import unnamed.QuizChoiceUiModel
import unnamed.QuizTextIconUiModel

class QuizViewModel @Inject constructor(
    private val onBoardingPrefDataStore: OnBoardingPrefDataStore,
) : ViewModel() {

    /**
     * Starts at 1 and changes only through nextStep and previousStep, one step at a time.
     */
    private val _currentStepMutableStateFlow = MutableStateFlow(1)
    val currentStepStateFlow: StateFlow<Int> = _currentStepMutableStateFlow.asStateFlow()
    /**
     * Furthest step reached. It starts at 0 and becomes 2 after the first nextStep, because max(0,
     * 2) is 2.
     */
    private val _maxStepMutableStateFlow = MutableStateFlow(0)
    val maxStepStateFlow: StateFlow<Int> = _maxStepMutableStateFlow.asStateFlow()

    /**
     * The string resource id of each choice is the key that selectChoice matches on.
     */
    private val firstStepChoices = listOf(
        QuizChoiceUiModel(R.string.onboarding_answer_student, false, "student"),
        QuizChoiceUiModel(R.string.onboarding_answer_parent, false, "parent"),
    )
    private val _firstStepChoicesMutableStateFlow = MutableStateFlow(firstStepChoices)
    val firstStepsChoicesStateFlow: StateFlow<List<QuizChoiceUiModel>> = _firstStepChoicesMutableStateFlow.asStateFlow()

    /**
     * The list order fixes the indexes that resetSubjectsSelection compares: college is 0, high
     * school is 1, middle school is 2 and other is 3.
     */
    private val secondStepChoices = listOf(
        QuizChoiceUiModel(
            R.string.onboarding_answer_grade_college,
            false,
            "college",
        ),
        QuizChoiceUiModel(
            R.string.onboarding_answer_grade_high_school,
            false,
            "high_school",
        ),
        QuizChoiceUiModel(
            R.string.onboarding_answer_grade_middle_school,
            false,
            "middle_school",
        ),
        QuizChoiceUiModel(R.string.general_other, false, "other"),
    )

    private val _secondStepChoicesMutableStateFlow = MutableStateFlow(secondStepChoices)
    val secondStepChoicesMutableStateFlow: StateFlow<List<QuizChoiceUiModel>> = _secondStepChoicesMutableStateFlow.asStateFlow()

    /**
     * Grade index recorded on the last arrival at step 3. The value -1 means none has been
     * recorded, and indexOfFirst also returns -1 when no grade is selected.
     */
    private val _selectedGradeMutableStateFlow = MutableStateFlow(-1)

    /**
     * All subjects start unselected, and this list is restored whenever the grade changes.
     */
    private val subjects = listOf(
        QuizTextIconUiModel(
            R.string.onboarding_subject_math,
            ai.cynotro.app.feature.signin.R.drawable.ic_history_math,
            false,
            "MATH",
        ),
        QuizTextIconUiModel(
            R.string.onboarding_subject_chemistry,
            ai.cynotro.app.feature.signin.R.drawable.ic_history_chemistry,
            false,
            "CHEMISTRY",
        ),
        QuizTextIconUiModel(
            R.string.onboarding_subject_physics,
            ai.cynotro.app.feature.signin.R.drawable.ic_history_physics,
            false,
            "PHYSICS",
        ),
        QuizTextIconUiModel(
            R.string.onboarding_subject_english,
            ai.cynotro.app.feature.signin.R.drawable.ic_history_language,
            false,
            "ENGLISH",
        ),
        QuizTextIconUiModel(
            R.string.onboarding_subject_history,
            ai.cynotro.app.feature.signin.R.drawable.ic_history_magic,
            false,
            "HISTORY",
        ),
        QuizTextIconUiModel(
            R.string.onboarding_subject_biology,
            ai.cynotro.app.feature.signin.R.drawable.ic_history_biology,
            false,
            "BIOLOGY",
        ),
        QuizTextIconUiModel(
            R.string.onboarding_subject_economy_finance,
            ai.cynotro.app.feature.signin.R.drawable.ic_history_magic,
            false,
            "ECONOMY_FINANCE",
        ),
        QuizTextIconUiModel(
            R.string.general_other,
            ai.cynotro.app.feature.signin.R.drawable.ic_history_magic,
            false,
            "OTHER",
        ),
    )

    private val _thirdStepChoicesMutableStateFlow = MutableStateFlow(subjects)
    val thirdStepChoicesMutableStateFlow: StateFlow<List<QuizTextIconUiModel>> = _thirdStepChoicesMutableStateFlow.asStateFlow()

    fun trackSignInViewed() {
    }

    /**
     * Allows one role at a time. Tapping the selected role clears it, and tapping another role
     * selects that one and clears the rest. For example, with student selected, tapping parent
     * selects parent and deselects student; tapping parent again leaves nothing selected.
     */
    fun selectChoice(@StringRes title: Int) {
        _firstStepChoicesMutableStateFlow.apply {
            value = value.map { choice ->
                if (choice.title == title) {
                    choice.copy(isSelected = !choice.isSelected)
                } else {
                    choice.copy(isSelected = false)
                }
            }
        }
    }

    /**
     * Uses the same toggle rule as selectChoice. The index it leaves selected is what
     * resetSubjectsSelection checks.
     */
    fun selectGrade(@StringRes title: Int) {
        _secondStepChoicesMutableStateFlow.apply {
            value = value.map { choice ->
                if (choice.title == title) {
                    choice.copy(isSelected = !choice.isSelected)
                } else {
                    choice.copy(isSelected = false)
                }
            }
        }
    }

    /**
     * Leaves items that don't match unchanged, so several subjects can be selected at once.
     */
    fun selectSubject(@StringRes title: Int) {
        _thirdStepChoicesMutableStateFlow.apply {
            value = value.map { choice ->
                if (choice.text == title) {
                    choice.copy(isSelected = !choice.isSelected)
                } else {
                    choice
                }
            }
        }
    }

    /**
     * The reset check must run after the increment, because it only acts once the step has become
     * 3.
     */
    fun nextStep() {
        _currentStepMutableStateFlow.value += 1
        _maxStepMutableStateFlow.apply {
            // If the user goes back from 3 to 2 and then forward again, the step returns to 3 and
            // max(3, 3) keeps the max at 3.
            value = max(_maxStepMutableStateFlow.value, _currentStepMutableStateFlow.value)
        }
        resetSubjectsSelection()
    }

    fun saveOnBoardingData(onBoardingData: OnboardingData) {
        // Runs the write in viewModelScope, so it is cancelled if the view model is cleared before
        // the write finishes.
        viewModelScope.launch {
            onBoardingPrefDataStore.saveOnBoardingData(onBoardingData)
        }
    }

    /**
     * Steps 1 to 5 map to names, and any other number falls through to the else branch.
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

    /**
     * Lowers only the current step; the max step and the subject selection stay as they are.
     */
    fun previousStep() {
        _currentStepMutableStateFlow.value -= 1
    }

    fun trackOnPersonalizationStepCompleted() {
    }

    /**
     * Checks only the lists that are passed in, not the view model's own flows. Steps 1 to 3 need
     * at least one selected item, and every other step returns true.
     */
    fun isContinueButtonEnabled(
        currentStep: Int,
        choices: List<QuizChoiceUiModel>,
        grades: List<QuizChoiceUiModel>,
        subjects: List<QuizTextIconUiModel>,
    ): Boolean {
        return when (currentStep) {
            1 -> choices.isNotEmpty() && choices.any(QuizChoiceUiModel::isSelected)
            2 -> grades.isNotEmpty() && grades.any(QuizChoiceUiModel::isSelected)
            3 -> subjects.isNotEmpty() && subjects.any(QuizTextIconUiModel::isSelected)
            else -> true
        }
    }

    // Clears the chosen subjects when the selected grade changed since the last visit to step 3
    private fun resetSubjectsSelection() {
        if (_currentStepMutableStateFlow.value == 3) {
            // Gives -1 when no grade is selected.
            val previousSelectedIndex = secondStepChoicesMutableStateFlow.value
                .indexOfFirst(QuizChoiceUiModel::isSelected)

            // On the first arrival with high school selected, 1 differs from -1, so 1 is recorded
            // and the subjects reset. Returning with college selected (0) resets them again, while
            // returning with the same grade keeps them.
            if (previousSelectedIndex != _selectedGradeMutableStateFlow.value) {
                _selectedGradeMutableStateFlow.value = previousSelectedIndex
                _thirdStepChoicesMutableStateFlow.value = subjects
            }
        }
    }
}
