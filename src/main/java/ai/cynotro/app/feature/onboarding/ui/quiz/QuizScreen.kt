/*
 * Runs a five-step onboarding quiz from a view model's state flows: the current step, the highest
 * step reached, and the choice lists for user type, grades and subjects. On each recomposition the
 * current step picks which step composable to show. Selections are passed back to the view model,
 * and steps 1 to 4 show a continue button that the view model enables or disables. System back and
 * the top bar's back control both move one step back, and the screen is left only from step 1. The
 * last step builds onboarding data from the selected labels, saves it, tracks events and navigates
 * onward.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.onboarding.OnboardingData
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.onboarding.ui.quiz.steps.AceClassesStep
import ai.cynotro.app.feature.onboarding.ui.quiz.steps.GradesStep
import ai.cynotro.app.feature.onboarding.ui.quiz.steps.NeverGetStuckStep
import ai.cynotro.app.feature.onboarding.ui.quiz.steps.StudentOrParentStep
import ai.cynotro.app.feature.onboarding.ui.quiz.steps.SubjectStep
import ai.cynotro.app.feature.onboarding.ui.quiz.view.ProgressTopBar
import ai.cynotro.app.feature.onboarding.ui.quiz.view.QuizChoiceUiModel
import ai.cynotro.app.feature.onboarding.ui.quiz.view.quiztexticonbutton.QuizTextIconUiModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun QuizScreen(
    onNavigateBack: () -> Unit,
    onNavigateToNextScreen: () -> Unit,
    model: QuizViewModel = hiltViewModel(),
) {
    // Each collected flow triggers recomposition when it emits, so every branch below reads the
    // latest step and selections.
    val currentStep by model.currentStepStateFlow.collectAsState()
    val maxStep by model.maxStepStateFlow.collectAsState()
    val userType by model.firstStepsChoicesStateFlow.collectAsState()
    val grades by model.secondStepChoicesMutableStateFlow.collectAsState()
    val subjects by model.thirdStepChoicesMutableStateFlow.collectAsState()

    // System back undoes one step while past step 1; at step 1 it leaves the screen. The top bar's
    // click below repeats the same rule.
    BackHandler {
        if (currentStep > 1) {
            model.previousStep()
        } else {
            onNavigateBack()
        }
    }

    // Because this is a local 0, progressPosition is always 0 and only progressWeight moves with
    // the step.
    val previousProgress = 0
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { innerPadding ->
        Column(modifier = Modifier
            .background(Color.White)
            .padding(innerPadding)) {
            // progressWeight is the step's share of five steps, so step 2 gives 0.4 and step 5
            // gives 1.0.
            ProgressTopBar(
                progressWeight = currentStep / 5f,
                progressPosition = previousProgress / 5f,
                modifier = Modifier.padding(CynotroSpacing.small),
                onClick = {
                    if (currentStep > 1) {
                        model.previousStep()
                    } else {
                        onNavigateBack()
                    }
                },
            )

            Column(
                modifier =
                    Modifier
                        .widthIn(max = 580.dp)
                        .align(Alignment.CenterHorizontally)
            ) {
                // A step value outside 1 to 5 matches no branch, so no step content is drawn, but
                // the continue button below still appears.
                when (currentStep) {
                    1 -> {
                        // The selection is flagged as mandatory only when the user has not yet
                        // gone past this step (maxStep <= currentStep) and nothing is chosen. For
                        // example, coming back to step 1 with maxStep 3 gives false.
                        StudentOrParentStep(
                            userType = userType,
                            onUserTypeSelected = { item ->
                                model.selectChoice(item)
                            },
                            isSelectionMandatory = maxStep <= currentStep && userType.none { it.isSelected },
                        )
                    }

                    2 -> {
                        // The first user-type choice being selected picks the student variant.
                        // first() throws if the list is empty.
                        val type = userType.first().isSelected
                        GradesStep(
                            isStudent = type,
                            grades = grades,
                            onGradeSelected = model::selectGrade,
                            isSelectionMandatory = maxStep <= currentStep && grades.none { it.isSelected },
                        )
                    }

                    3 -> {
                        val type = userType.first().isSelected

                        // With no grade selected this is -1. That falls into the lowest-grade
                        // branch of mapSubjectsWithGrades.
                        val gradeId = grades.selectedGrade()
                        // For example, gradeId 3 keeps chemistry, physics, biology and social
                        // sciences and removes general science.
                        val elementaryAndCollageSubjectList = subjects.mapSubjectsWithGrades(gradeId)
                        SubjectStep(
                            isSchool = type,
                            items = elementaryAndCollageSubjectList,
                            onClick = { item -> model.selectSubject(item) },
                            isMandatory = maxStep <= currentStep && subjects.none { it.isSelected },
                        )
                    }

                    4 -> {
                        val type = userType.first().isSelected
                        // Only the selected subjects' text values are passed, in list order.
                        AceClassesStep(
                            isSchool = type,
                            classes = subjects.filter { it.isSelected }.map { it.text },
                        )
                    }

                    5 -> {
                        // Tracking of completion comes first, then saving, then navigation, then
                        // the sign-in event. Each first { it.isSelected } throws if that list has
                        // no selection.
                        NeverGetStuckStep(
                            onNextStepClicked = {
                                model.trackOnPersonalizationStepCompleted()
                                val userTypeString = userType.first { it.isSelected }.label
                                val gradeString = grades.first { it.isSelected }.label
                                val subjectStrings = subjects.filter { it.isSelected }.map { it.label }

                                val data = OnboardingData(userTypeString, gradeString, subjectStrings)
                                model.saveOnBoardingData(data)
                                onNavigateToNextScreen()
                                model.trackSignInViewed()
                            },
                        )
                    }
                }

                // Step 5 has its own next button, so the shared continue button and its spacer are
                // left out there.
                if (currentStep != 5) {
                    val text = stringResource(R.string.general_continue)
                    // The view model decides whether the current step's required choices are met,
                    // using the lists passed here.
                    val isContinueEnabled = model.isContinueButtonEnabled(
                        currentStep = currentStep,
                        userType = userType,
                        grades = grades,
                        subjects = subjects
                    )

                    // Advances through the view model, which updates currentStepStateFlow and so
                    // redraws this screen at the next step.
                    PrimaryTextButton(
                        text = text,
                        onClick = { model.nextStep() },
                        enabled = isContinueEnabled,
                        modifier =
                            Modifier
                                .widthIn(max = 580.dp)
                                .padding(horizontal = CynotroSpacing.extraExtraLarge)
                                .align(Alignment.CenterHorizontally),
                    )
                    // Keeps a gap below the continue button at the bottom of the content.
                    Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
                }
            }
        }
    }
}

@Preview
@Composable
fun QuizScreenPreview() {
    // Uses no-op navigation and the default view model from hiltViewModel().
    QuizScreen(
        onNavigateBack = {},
        onNavigateToNextScreen = {},
    )
}

/**
 * Returns the index of the first selected grade, or -1 when none is selected.
 */
fun List<QuizChoiceUiModel>.selectedGrade(): Int = indexOfFirst { it.isSelected }

// The two lowest grade choices get general science instead of the separate science subjects
private fun List<QuizTextIconUiModel>.mapSubjectsWithGrades(gradeId: Int) =
    filterNot { choice ->
        if (gradeId <= 1) {
            // gradeId -1, 0 or 1 removes these four subjects, which leaves general science in the
            // list.
            choice.text == R.string.onboarding_subject_chemistry ||
                choice.text == R.string.onboarding_subject_physics ||
                choice.text == R.string.onboarding_subject_biology ||
                choice.text == R.string.onboarding_subject_social_sciences
        } else {
            // gradeId 2 and above removes only general science, which keeps the separate subjects.
            choice.text == R.string.onboarding_subject_science
        }
    }
