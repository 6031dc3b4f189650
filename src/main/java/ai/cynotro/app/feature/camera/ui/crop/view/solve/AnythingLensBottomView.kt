/*
 * Renders the bottom panel of the lens crop screen: a horizontally scrolling row of localized
 * quick prompts above a free-text input field. Both paths pass a prompt string to the same onClick
 * callback. Typed text lives in local remembered state, and while it is non-empty the suggestion
 * row fades out. Keyboard state and the navigation bar inset are fed into the column's modifiers
 * so the panel stays above the keyboard.
 */
package ai.cynotro.app.feature.camera.ui.crop.view.solve

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.input.SendTextInputField
import ai.cynotro.app.core.ui.util.keyboardAsState
import ai.cynotro.app.core.ui.util.keyboardPadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun AnythingLensBottomView(modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    // Plain remember keeps the draft across recompositions but not across configuration changes,
    // and nothing here clears it after sending.
    var text by remember { mutableStateOf("") }
    val keyboardHeight by keyboardAsState()

    // The callback receives these resolved, localized labels themselves rather than resource ids,
    // and the list order is the button order.
    val suggestions = listOf(
        stringResource(R.string.general_lens_prompt_solve_it),
        stringResource(R.string.general_lens_prompt_explain_like_im_5),
        stringResource(R.string.general_lens_prompt_reword_simply),
        stringResource(R.string.general_lens_prompt_give_hits),
        stringResource(R.string.general_lens_prompt_provide_counterargument),
        stringResource(R.string.general_lens_prompt_create_outline)
    )

    // Navigation bar bottom inset, passed to keyboardPadding as its bottomPadding together with
    // the keyboard state.
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(vertical = CynotroSpacing.large)
            .keyboardPadding(imeState = keyboardHeight, bottomPadding = navigationBarHeight)
            .imePadding()
    ) {
        // Quick prompt suggestions are only shown while no custom prompt is typed
        AnimatedVisibility(
            visible = text.isEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The 48dp end padding lets the last suggestion scroll in from the right edge instead
            // of stopping flush against it.
            LazyRow(
                contentPadding = PaddingValues(start = CynotroSpacing.large, end = 48.dp),
                horizontalArrangement = Arrangement.spacedBy(CynotroSpacing.small)
            ) {
                // With a null key, items are identified by position, which holds because the list
                // is fixed in size and order.
                items(
                    count = suggestions.size,
                    key = null,
                ) { index ->
                    Button(
                        modifier = Modifier.height(56.dp),
                        shape = RoundedCornerShape(CynotroSpacing.large),
                        colors = ButtonDefaults.buttonColors(containerColor = CynotroColors.primaryOrange),
                        onClick = { onClick(suggestions[index]) }
                    ) {
                        Text(text = suggestions[index])
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(CynotroSpacing.large))

        // Typing any character hides the suggestions; deleting back to empty shows them again.
        SendTextInputField(
            textInput = text,
            updateTextInput = { text = it },
            placeholder = stringResource(R.string.lens_magic_instructions_prompt),
            modifier = Modifier
                .padding(horizontal = CynotroSpacing.large)
                .widthIn(max = 500.dp + CynotroSpacing.large * 2)
                .align(Alignment.CenterHorizontally),
            onSendMessage = { onClick(text) }
        )

    }
}
