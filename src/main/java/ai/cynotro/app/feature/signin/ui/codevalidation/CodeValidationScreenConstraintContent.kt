/*
 * Builds the code-validation screen as ConstraintLayout content: a logo block pinned to the top
 * and a white bottom sheet holding a prompt, a code input, the sign-in button and a log-in link.
 * Each composition marks itself through contentTracker and compositionSource, resets the shared
 * scope and creates fresh refs before constraining both columns. Edits go to
 * viewModel.onValidationCodeChanged, the button calls viewModel.validateCode, and the widgets
 * follow viewState. After composition a SideEffect pushes the scope into channel whenever start
 * and end differ.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import ai.cynotro.app.core.lokalise.R as LokaliseR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.codeinput.CodeInput
import ai.cynotro.app.core.ui.text.AnimatedText
import ai.cynotro.app.feature.signin.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import kotlinx.coroutines.channels.Channel

class CodeValidationScreenConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val viewModel: CodeValidationViewModel,
    private val onNavigateToSignInScreen: (String?) -> Unit,
    private val viewState: State<CodeValidationViewState>,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Reassigned on every composition, so whatever observes contentTracker is tied to this
        // content running.
        contentTracker.value = Unit
        // Only a pass that finds the source still Unknown marks it as Content; any other value
        // already set is left alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints from the previous pass so createRefs and constrainAs
        // start fresh instead of piling up across recompositions.
        scope.reset()
        val (logo, content) = scope.createRefs()
        Column(
            modifier = with(scope) {
                // Anchored to the parent's top edge and centered horizontally, with no bottom
                // link, so the block takes only its own height.
                Modifier.constrainAs(logo) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = "Logo",
                contentScale = ContentScale.None,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_logo_text),
                contentDescription = "Logo Text",
                contentScale = ContentScale.None,
            )
        }
        Column(
            modifier = with(scope) {
                // Background comes before padding, so the white rounded-top area also covers the
                // 16.dp top padding; constrainAs then pins the sheet's bottom to the parent's
                // bottom.
                Modifier
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(top = 16.dp)
                    .constrainAs(content) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = LokaliseR.string.manabie_enter_your_activation_code),
                style = CynotroTextStyle.textMedium500.copy(
                    color = CynotroColors.neutral400
                )
            )
            // The code input after this gap pads itself by the IME insets to stay above the soft
            // keyboard and shows viewState's codeValidationError. It forwards each edit through a
            // lambda remembered per viewModel, so the lambda keeps its identity across
            // recompositions.
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            // Code Input
            CodeInput(
                modifier = Modifier.windowInsetsPadding(insets = WindowInsets.ime),
                dataError = viewState.value.codeValidationError,
                onChange = remember(viewModel) {
                    { code: String -> viewModel.onValidationCodeChanged(code) }
                }
            )
            Spacer(modifier = Modifier.height(50.dp))
            // Sign In Button
            val ctaButtonModifier = Modifier
                .padding(horizontal = CynotroSpacing.extraExtraLarge)
            // Enabled only when the code has exactly 5 characters and no validation is running:
            // "1234" leaves it disabled, "12345" enables it, and once inProgress is true it is
            // disabled again and shows loading.
            PrimaryTextButton(
                text = stringResource(id = LokaliseR.string.signin_button_cta),
                onClick = remember(viewModel, onNavigateToSignInScreen) {
                    { viewModel.validateCode(onSuccess = onNavigateToSignInScreen) }
                },
                modifier = ctaButtonModifier,
                enabled = viewState.value.validationCode.length == 5 && !viewState.value.inProgress,
                isLoading = viewState.value.inProgress
            )
            // The log-in link below calls onNavigateToSignInScreen with null and validates no
            // code.
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            // Already Have An Account
            Text(
                text = stringResource(id = LokaliseR.string.manabie_already_have_an_account),
                style = CynotroTextStyle.textSmall700.copy(
                    color = CynotroColors.neutral400
                )
            )
            // Log In Button
            AnimatedText(
                text = stringResource(id = LokaliseR.string.manabie_log_in),
                style = CynotroTextStyle.textSmall700,
                color = Color(0xFF395AD2),
                onClick = remember(onNavigateToSignInScreen) {
                    { onNavigateToSignInScreen(null) }
                }
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
        }
        // After each successful composition, the scope is offered to channel with trySend whenever
        // start and end differ. trySend does not suspend, and a send the channel cannot take is
        // not retried. start and end are not remember keys, but the lambda reads their current
        // values each time it runs.
        SideEffect(
            remember(scope, channel) {
                {
                    if (start.value != end.value) {
                        channel.trySend(scope)
                    }
                }
            }
        )
    }
}
