/*
 * Renders a classroom screen that either shows the joined classroom or a form for entering a join
 * code, all driven by the view model's viewState flow. User input goes back either through
 * viewModel.updateState, which copies the current state, or through the view model's click
 * handlers. Three modal bottom sheets (Discord username, welcome and leave) are shown only while
 * their slice of state is Visible, and they close by writing Hidden back into state. Navigation
 * commands come from a separate flow and pass through the private Navigation composable, which
 * maps them to the caller's callbacks and then acknowledges them.
 */
package ai.cynotro.app.feature.camera.ui.classroom

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.codeinput.CodeInput
import ai.cynotro.app.core.ui.component.BackButton
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.core.utilities.base.NavigationDestination
import ai.cynotro.app.feature.camera.ui.classroom.bottomsheet.JoinDiscordBottomSheet
import ai.cynotro.app.feature.camera.ui.classroom.bottomsheet.LeaveClassroomBottom
import ai.cynotro.app.feature.camera.ui.classroom.bottomsheet.WelcomeToClassroomBottom
import ai.cynotro.app.feature.camera.ui.classroom.view.CynotroClassroomCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import kotlinx.coroutines.launch

@Composable
fun CynotroClassroomScreen(
    onNavigateToHomeScreen: () -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: CynotroClassroomViewModel = hiltViewModel()
) {
    val state by viewModel.viewState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // This sheet state belongs to the Discord username sheet; each sheet gets its own state, so
    // hiding one never animates another, and skipPartiallyExpanded makes every sheet open fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val welcomeBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val leaveBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CynotroColors.neutral100)
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .padding(horizontal = CynotroSpacing.extraSmall, vertical = CynotroSpacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackButton(onNavigateBack)
        Spacer(modifier = Modifier.height(CynotroSpacing.large))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CynotroSpacing.extraLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.classroom_title), style = CynotroTextStyle.heading2
            )
            Spacer(Modifier.height(CynotroSpacing.extraLarge))
            val classroom = state.classroom
            // A null classroom and MyClassroom.NONE are treated the same: both fall through to the
            // join form.
            if (classroom != null && classroom != MyClassroom.NONE) {
                Text(
                    text = stringResource(R.string.classroom_joined_subtitle),
                    style = CynotroTextStyle.textMedium500
                )
                Spacer(Modifier.height(CynotroSpacing.extraLarge))
                // Tapping the card opens the leave sheet with the classroom captured here and
                // inProgress false, so the sheet starts idle.
                CynotroClassroomCard(classroom) {
                    viewModel.updateState {
                        it.copy(
                            leaveClassroomBottomSheetState = LeaveClassroomBottomSheetState.Visible(
                                inProgress = false, classroom = classroom
                            )
                        )
                    }
                }
            } else {
                Text(
                    text = stringResource(R.string.classroom_subtitle),
                    style = CynotroTextStyle.textMedium500
                )
                Spacer(Modifier.height(CynotroSpacing.extraLarge))
                CodeInput(
                    error = state.classroomCodeError, onCodeTextChange = { code ->
                        viewModel.updateState { it.copy(classroomCode = code, classroomCodeError = "") }
                    })
                Spacer(Modifier.size(CynotroSpacing.extraLarge))
                // The button is enabled only for a code of exactly 5 characters while no request
                // is running. For example, 4 characters gives a disabled button, and 5 characters
                // with inProgress true gives a disabled button that shows the progress animation.
                PrimaryTextButton(
                    text = stringResource(R.string.classroom_join_cta),
                    onClick = { viewModel.onClickJoinClassroom() },
                    modifier = Modifier.padding(horizontal = CynotroSpacing.large),
                    containerColor = CynotroColors.primaryAzul,
                    shadeColor = CynotroColors.shadeAzul,
                    enabled = state.classroomCode.length == 5 && state.inProgress.not(),
                    showProgressAnimation = state.inProgress
                )
            }
        }
    }
    // Navigation is collected apart from viewState, so acknowledging a command does not depend on
    // the screen state.
    val navigationCommand by viewModel.navigationCommand.collectAsState()
    Navigation(
        navigationCommand = navigationCommand,
        onNavigationDone = { viewModel.onNavigationDone() },
        onNavigateToNextScreen = { delegate ->
            when (delegate) {
                // The when covers both CynotroClassroomNavigation cases and forwards each one to
                // the matching caller callback.
                CynotroClassroomNavigation.Home -> onNavigateToHomeScreen()
                CynotroClassroomNavigation.Back -> onNavigateBack()
            }
        },
    )
    // An empty string means there is no error; dismissing the dialog writes "" back, which removes
    // the dialog on the next recomposition.
    if (state.error.isNotEmpty()) {
        ErrorDialog(error = state.error) {
            viewModel.updateState { it.copy(error = "") }
        }
    }
    (state.joinClassroomBottomSheetState as? JoinClassroomBottomSheetState.Visible)?.let {
        // The safe cast renders this sheet only for the Visible case. Dismissing it also resets
        // inProgress, so the join button becomes usable again.
        JoinDiscordBottomSheet(
            state = it,
            sheetState = sheetState,
            onClickSubmit = { username ->
                viewModel.onSubmitUsernameAndJoinClassroom(username)
            },
            dismiss = {
                viewModel.updateState {
                    it.copy(
                        inProgress = false,
                        joinClassroomBottomSheetState = JoinClassroomBottomSheetState.Hidden
                    )
                }
            }
        )
    }
    when (val welcomeToClassroomBottomSheetState = state.welcomeToClassroomBottomSheetState) {
        is WelcomeToClassroomBottomSheetState.Visible -> {
            WelcomeToClassroomBottom(
                classroom = welcomeToClassroomBottomSheetState.classroom,
                sheetState = welcomeBottomSheetState,
                onClickStartLearning = {
                    coroutineScope.launch {
                        // hide() suspends until the sheet's closing animation ends.
                        // invokeOnCompletion runs after the job completes or is cancelled, so the
                        // state reset and navigation follow the slide-out instead of cutting it
                        // off.
                        welcomeBottomSheetState.hide()
                    }.invokeOnCompletion {
                        // The sheet is marked Hidden before navigating, so it will not reappear if
                        // this screen is composed again.
                        viewModel.updateState {
                            it.copy(
                                inProgress = false,
                                welcomeToClassroomBottomSheetState = WelcomeToClassroomBottomSheetState.Hidden
                            )
                        }
                        // Starting to learn leaves this screen for home once the welcome sheet is
                        // gone.
                        onNavigateToHomeScreen()
                    }
                },
                dismiss = {
                    viewModel.updateState {
                        // Plain dismissal only hides the welcome sheet and clears inProgress;
                        // unlike the start-learning path, it does not navigate.
                        it.copy(
                            inProgress = false,
                            welcomeToClassroomBottomSheetState = WelcomeToClassroomBottomSheetState.Hidden
                        )
                    }
                }
            )
        }

        WelcomeToClassroomBottomSheetState.Hidden -> {}
    }
    when (val leaveClassroomBottomSheetState = state.leaveClassroomBottomSheetState) {
        is LeaveClassroomBottomSheetState.Visible -> {
            // The progress flag comes from the leave sheet's own Visible state, not from the
            // screen-level inProgress, so leaving and joining show progress independently.
            LeaveClassroomBottom(
                classroom = leaveClassroomBottomSheetState.classroom,
                inProgress = leaveClassroomBottomSheetState.inProgress,
                sheetState = leaveBottomSheetState,
                onClickLeaveClassroom = { viewModel.onClickLeaveClassroom() },
                dismiss = {
                    viewModel.updateState {
                        // Dismissing resets both the sheet and the screen-level inProgress, so an
                        // interrupted leave does not leave the screen stuck in progress.
                        it.copy(
                            inProgress = false,
                            leaveClassroomBottomSheetState = LeaveClassroomBottomSheetState.Hidden
                        )
                    }
                }
            )
        }

        LeaveClassroomBottomSheetState.Hidden -> {}
    }
}

/**
 * Draws no UI. It turns a NavigationDestination value into calls on the caller's callbacks and
 * reports back to the view model.
 */
@Composable
private fun Navigation(
    navigationCommand: NavigationDestination,
    onNavigationDone: () -> Unit,
    onNavigateToNextScreen: (CynotroClassroomNavigation) -> Unit
) {
    // Keyed on the command, so the effect runs again only when a different destination arrives.
    // onNavigationDone() runs even for commands that are not CynotroClassroomNavigation, so any
    // command is reported as handled once seen.
    LaunchedEffect(navigationCommand) {
        // Only CynotroClassroomNavigation commands reach the callback; any other destination is
        // passed over without navigating.
        if (navigationCommand is CynotroClassroomNavigation) {
            onNavigateToNextScreen(navigationCommand)
        }
        onNavigationDone()
    }
}

@Composable
@PreviewFontScale
fun JoinClassroomScreenPreview() {
    // The preview uses no-op navigation callbacks and the default view model parameter, and it
    // renders once for each font scale that @PreviewFontScale supplies.
    CynotroClassroomScreen({}, {})
}
