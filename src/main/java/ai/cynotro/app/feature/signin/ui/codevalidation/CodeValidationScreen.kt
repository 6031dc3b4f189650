/*
 * Builds the code-validation screen: it collects the view model's state and lays out the content
 * in a full-screen white ConstraintLayout. It shows an error dialog over the content whenever the
 * state holds a non-empty error, and dismissing the dialog clears that error through the view
 * model.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import ai.cynotro.app.core.ui.component.ErrorDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

@Composable
fun CodeValidationScreen(
    onNavigateToSignInScreen: (code: String?) -> Unit,
    viewModel: CodeValidationViewModel = hiltViewModel()
) {
    // Recomposes on each new state, and is used here only to decide whether the error dialog
    // appears.
    val state : CodeValidationViewState by viewModel.viewState.collectAsState()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // IME insets padding keeps the content above the on-screen keyboard, then padding(it)
        // applies the Scaffold's content padding.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .windowInsetsPadding(WindowInsets.ime)
                .padding(it)
        ) {
            CodeValidationConstraintContent(viewModel, onNavigateToSignInScreen, viewModel.viewState.collectAsState())
        }
    }

    when {
        // An empty string means there is no error, so resetting it to empty on dismiss removes the
        // dialog on the next recomposition.
        state.error.isNotEmpty() -> ErrorDialog(error = state.error) {
            viewModel.updateState { it.copy(error = "") }
        }
    }

}

@Preview
@Composable
fun CodeValidationScreenPreview() {
    CodeValidationScreen({})
}
