/*
 * Runs a fourteen-step onboarding quiz whose step, furthest step and three answer lists all come
 * from QuizViewModel state flows. The body for the current step is chosen with a when, and back
 * presses go to the model's previousStep or, on step 1, to onNavigateBack. A shared continue
 * button calls nextStep until step 14, where it saves the chosen labels as OnboardingData and
 * calls onNavigateToNextScreen.
 */
package unnamed

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.onboarding.OnboardingData
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

@Composable
fun QuizScreen(
    onNavigateBack: () -> Unit,
    onNavigateToNextScreen: () -> Unit,
    model: QuizViewModel = hiltViewModel(),
) {
    // Each flow is collected as Compose state, so any emission from the model recomposes the
    // screen and the lambdas below read the latest values.
    val currentStep by model.currentStepStateFlow.collectAsState()
    val maxStep by model.maxStepStateFlow.collectAsState()
    val firstStepChoices by model.firstStepsChoicesStateFlow.collectAsState()
    val secondStepChoices by model.secondStepChoicesMutableStateFlow.collectAsState()
    val thirdStepChoices by model.thirdStepChoicesMutableStateFlow.collectAsState()

    // System back matches the top bar's back arrow: above step 1 it steps back inside the quiz,
    // and only on step 1 does it leave the screen.
    BackHandler {
        if (currentStep > 1) model.previousStep() else onNavigateBack()
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(paddingValues),
        ) {
            // Progress is the step divided by 15, so step 3 draws 3/15 = 0.2 and step 14 draws
            // about 0.93; previousProgress is always 0.
            ProgressTopBar(
                onNavigateBack = { if (currentStep > 1) model.previousStep() else onNavigateBack() },
                currentProgress = currentStep / 15f,
                previousProgress = 0 / 15f,
                modifier = Modifier.padding(CynotroSpacing.small),
            )
            Column(
                modifier = Modifier
                    .widthIn(max = 580.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                // A step outside 1 to 14 matches no branch, so no step body is drawn, but the
                // progress bar and continue button still are.
                when (currentStep) {
                    1 -> {
                        // animate is true only while maxStep is not above currentStep and nothing
                        // on this step is selected, so going back to a step when maxStep is higher
                        // turns it off.
                        StudentOrParentStep(
                            choices = firstStepChoices,
                            onClickItem = { model.selectChoice(it) },
                            animate = maxStep <= currentStep && firstStepChoices.none { it.isSelected },
                        )
                    }

                    2 -> {
                        GradesStep(
                            isStudent = firstStepChoices.first().isSelected,
                            grades = secondStepChoices,
                            onClickItem = { model.selectGrade(it) },
                            animate = maxStep <= currentStep && secondStepChoices.none { it.isSelected },
                        )
                    }

                    3 -> {
                        SubjectStep(
                            isStudent = firstStepChoices.first().isSelected,
                            subjects = thirdStepChoices,
                            onClickItem = { model.selectSubject(it) },
                            animate = maxStep <= currentStep && thirdStepChoices.none { it.isSelected },
                        )
                    }

                    4 -> {
                        // Only the display text of the selected subjects is passed here, while the
                        // saved OnboardingData uses their labels.
                        CollegeStudentsUseCynotroStep(
                            selectedSubjects = thirdStepChoices
                                .filter { it.isSelected }
                                .map { it.text },
                        )
                    }

                    5 -> CynotroStudentsGetAStep()
                    6 -> CommitToAGoalStartStep()
                    7 -> CommitToAGoalReachedStep()
                    8 -> LetMeShowYouHowIWillHelpStep()
                    9 -> SnapAnyProblemWhenStuckStep()
                    10 -> GetEasyExplanationsStep()
                    11 -> AskQuestionsWhenConfusedStep()
                    12 -> UseTutoringStep()
                    13 -> GetBetterWithPracticeStep()
                    14 -> AchieveGoalsWithSmartRemindersStep()
                }

                // Enabled state comes from isContinueButtonEnabled with the current step and all
                // three lists, and is worked out again on each recomposition.
                PrimaryTextButton(
                    text = stringResource(R.string.general_continue),
                    onClick = {
                        // The last step saves the collected answers and leaves the quiz
                        if (currentStep == 14) {
                            // On the last step the order is: track completion, save, navigate,
                            // then track the sign-in view. Each first { it.isSelected } throws if
                            // its list has no selected item.
                            model.trackOnPersonalizationStepCompleted()
                            model.saveOnBoardingData(
                                OnboardingData(
                                    firstStepChoices.first { it.isSelected }.label,
                                    secondStepChoices.first { it.isSelected }.label,
                                    thirdStepChoices.filter { it.isSelected }.map { it.label },
                                ),
                            )
                            onNavigateToNextScreen()
                            model.trackSignInViewed()
                        } else {
                            // Every step other than 14 calls nextStep, and the screen then shows
                            // whatever step currentStepStateFlow emits.
                            model.nextStep()
                        }
                    },
                    modifier = Modifier
                        .widthIn(max = 580.dp)
                        .padding(horizontal = CynotroSpacing.extraExtraLarge)
                        .align(Alignment.CenterHorizontally),
                    enabled = model.isContinueButtonEnabled(
                        currentStep = currentStep,
                        choices = firstStepChoices,
                        grades = secondStepChoices,
                        subjects = thirdStepChoices,
                    ),
                )
                Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            }
        }
    }
}

@PreviewLightDark
@Composable
fun QuizScreenPreview() {
    // No model is passed, so the preview uses the hiltViewModel() default.
    QuizScreen(
        onNavigateBack = {},
        onNavigateToNextScreen = {},
    )
}
