/*
 * Lays out the activation-code sign-in screen inside a caller's ConstraintLayout, with a logo
 * block centered in the parent and a white form sheet pinned to the bottom edge. The form reads
 * the shared viewState for the error, the typed code and the in-progress flag. Code edits go
 * through a remembered CodeValueUpdater built from the viewModel. The CTA click is handed to
 * viewModel.onClickCta together with the navigation callback, while the log-in link calls that
 * callback directly. It must be called from a ConstraintLayoutScope, since both columns position
 * themselves through constrainAs.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.codeinput.CodeInput
import ai.cynotro.app.core.ui.text.AnimatedText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
internal fun ConstraintLayoutScope.CodeValidationConstraintContent(
    viewModel: CodeValidationViewModel,
    onNavigateToSignInScreen: (String?) -> Unit,
    viewState: State<CodeValidationViewState>
) {
    // Both references come from the enclosing ConstraintLayout, and the two are not linked to each
    // other, so each keeps its own anchor regardless of the other's size.
    val (logo, form) = createRefs()
    Column(
        modifier = Modifier.constrainAs(logo) {
            centerTo(parent)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = ai.cynotro.app.feature.signin.R.drawable.ic_logo),
            contentDescription = "Logo",
            contentScale = ContentScale.None
        )
        // Fixed 16dp gap between the logo mark and the logo text.
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            painter = painterResource(id = ai.cynotro.app.feature.signin.R.drawable.ic_logo_text),
            contentDescription = "Logo Text",
            contentScale = ContentScale.None
        )
    }

    // Background comes before padding, so the white fill with rounded top corners also covers the
    // 16dp top padding.
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(top = 16.dp)
            .constrainAs(form) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints stretches the sheet from the parent's start edge to its end
                // edge, making it full width.
                width = Dimension.fillToConstraints
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.manabie_enter_your_activation_code),
            style = CynotroTextStyle.textMedium500.copy(
                color = CynotroColors.neutral400
            )
        )

        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

        // Reading viewState.value here subscribes this composable to the state, so a new error or
        // code value triggers recomposition.
        CodeInput(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.ime),
            // Slide input section far enough to get out of the keyboard
            error = viewState.value.codeValidationError,
            onCodeTextChange = remember(viewModel) { CodeValueUpdater(viewModel) },
        )

        Spacer(modifier = Modifier.height(50.dp))

        // The click lambda is remembered with viewModel and the callback as keys, so the button
        // keeps the same lambda instance unless one of them changes. It is enabled only for
        // exactly 5 characters with no request running. For example, 4 characters leaves it
        // disabled, and 5 characters with inProgress true also leaves it disabled, with the
        // progress animation shown.
        PrimaryTextButton(
            text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.signin_button_cta),
            onClick = remember(viewModel, onNavigateToSignInScreen) {
                { viewModel.onClickCta(onNavigateToSignInScreen) }
            },
            modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
            enabled = viewState.value.validationCode.length == 5 && !viewState.value.inProgress,
            showProgressAnimation = viewState.value.inProgress,
        )

        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))

        Text(
            text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.manabie_already_have_an_account),
            style = CynotroTextStyle.textSmall700.copy(
                color = CynotroColors.neutral400
            )
        )

        // This link always passes null to the navigation callback, whereas the CTA path leaves the
        // argument to onClickCta.
        AnimatedText(
            text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.manabie_log_in),
            style = CynotroTextStyle.textSmall700,
            color = Color(0xFF395AD2),
            onClick = remember(onNavigateToSignInScreen) {
                { onNavigateToSignInScreen(null) }
            }
        )

        // Trailing space keeps the log-in link off the bottom edge of the sheet.
        Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
    }
}
