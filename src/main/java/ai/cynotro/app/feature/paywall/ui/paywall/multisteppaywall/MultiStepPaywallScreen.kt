/*
 * Shows a three-step paywall in one composable, starting at UNLIMITED_HELP and moving to
 * LEARN_FASTER and then CHOOSE_PLAN as each step's CTA is clicked. The current step lives in local
 * remembered state, while trial days, plans and errors come from PaywallViewModel's viewState
 * flow. The last step passes purchases and plan selection to the model and back navigation to the
 * caller. A close button is drawn over every step, and an error dialog appears whenever
 * viewState.error is non-empty.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.feature.paywall.domain.usecase.currencyCode
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewModel
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.PaywallStep.CHOOSE_PLAN
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.PaywallStep.LEARN_FASTER
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.PaywallStep.UNLIMITED_HELP
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.steps.ChoosePlanStep
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.steps.LearnFasterStep
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.steps.UnlimitedHelpStep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

@Composable
fun MultiStepPaywallScreen(onNavigateBack: () -> Unit, model: PaywallViewModel = hiltViewModel()) {
    // Measured pixel height of the outer Box. It starts at 0, so the gradient's endY is 0 on the
    // first frame. onGloballyPositioned then writes the real size, which recomposes with the
    // correct gradient; a 2400px-tall screen gives endY 800.
    var height by remember {
        mutableFloatStateOf(0F)
    }
    // May be null when the context is not backed by an activity; purchase clicks are then ignored.
    val activity = LocalContext.current.findActivity()

    val viewState by model.viewState.collectAsState()
    // The step only ever moves forward. No step returns to an earlier one, so leaving goes through
    // onNavigateBack, which closes the whole screen.
    var step by remember {
        mutableStateOf(UNLIMITED_HELP)
    }
    // Modifier order matters here: white and the gradient are painted before the inset padding, so
    // they reach under the status and navigation bars while the content stays inside them.
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .onGloballyPositioned { layoutCoordinates ->
                height = layoutCoordinates.size.height.toFloat()
            }
            // Gradient spans the top third of the measured screen height
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFFFC5656).copy(
                            alpha = 0.2F,
                        ),
                        Color(0xFFFFC800).copy(
                            alpha = 0.1F,
                        ),
                        Color(0xFFFFC800).copy(
                            alpha = 0F,
                        ),
                    ),
                    startY = 0f,
                    endY = height / 3,
                    tileMode = TileMode.Clamp,
                ),
            )
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
            ),

        ) {
        // Caps the step content at 500dp and centres it, so wide screens show a column instead of
        // stretched content.
        Box(
            modifier = Modifier.align(Alignment.Center).widthIn(max = 500.dp).fillMaxHeight(),
        ) {
            when (step) {
                UNLIMITED_HELP -> {
                    // The currency code comes from the annual plan; while that plan is null, an
                    // empty string is passed.
                    UnlimitedHelpStep(
                        trialDays = viewState.trialDays,
                        currencyCode = viewState.annualPlan?.currencyCode
                            .orEmpty(),
                        onClickCta = {
                            step = LEARN_FASTER
                        },
                    )
                }

                LEARN_FASTER -> {
                    LearnFasterStep(
                        trialDays = viewState.trialDays,
                        currencyCode = viewState.annualPlan?.currencyCode
                            .orEmpty(),
                        onClickCta = {
                            step = CHOOSE_PLAN
                        },
                    )
                }

                // Only this step receives the whole viewState, since it needs the plans and the
                // current selection.
                CHOOSE_PLAN -> {
                    ChoosePlanStep(
                        viewState = viewState,
                        onClickCta = { plan ->
                            if (activity != null) {
                                // Purchase starts before the CTA is tracked. Both sit inside the
                                // activity null-check, so a click without an activity is neither
                                // purchased nor tracked.
                                model.purchase(plan, activity)
                                model.trackPaywallCtaClicked()
                            }
                        },
                        onPlanSelected = model::onPlanSelected,
                        onNavigateBack = onNavigateBack,
                    )
                }
            }
        }
        // A null or empty error shows nothing. Otherwise a fixed localized message is shown rather
        // than the error text, and dismissing it goes through the model.
        viewState.error.takeIf {
            it.isNullOrEmpty().not()
        }?.let {
            ErrorDialog(stringResource(R.string.paywall_subscribe_error_description)) {
                model.onErrorDialogDismissed()
            }
        }
        // Declared after the step content, so it is drawn on top of it in the TopEnd corner.
        // Navigation back runs before the close event is tracked.
        IconButton(
            {
                onNavigateBack()
                model.trackPaywallClose()
            },
            Modifier
                .padding(top = CynotroSpacing.large, end = CynotroSpacing.large)
                .align(Alignment.TopEnd),
        ) {
            Icon(Icons.Rounded.Cancel, "Cancel")
        }
    }
}
