/*
 * Builds the paywall screen in Compose from the state of a Hilt-provided PaywallViewModel and
 * sends user actions back to that model. PaywallScreen collects the view state and chooses between
 * the success view and the plan picker, which is PaywallContent above a call-to-action button.
 * PaywallContent shows the yearly and monthly plan cards, reporting taps through onPlanSelected,
 * and shows the terms for whichever plan is selected. Plan selection, purchase results and errors
 * all come back through viewState, so this screen holds no state of its own except the measured
 * height used for the top gradient.
 */
package ai.cynotro.app.feature.paywall.ui.paywall

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroOutline
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.ErrorDialog
import ai.cynotro.app.core.ui.component.findActivity
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProduct
import ai.cynotro.app.feature.paywall.domain.usecase.CynotroProductPeriod
import ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view.steps.FeaturesColumn
import ai.cynotro.app.feature.paywall.ui.paywall.view.CtaButton
import ai.cynotro.app.feature.paywall.ui.paywall.view.MonthlyPlanCard
import ai.cynotro.app.feature.paywall.ui.paywall.view.TermsAndPrivacyRow
import ai.cynotro.app.feature.paywall.ui.paywall.view.TermsExplanation
import ai.cynotro.app.feature.paywall.ui.paywall.view.YearlyPlanCard
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

/**
 * Purchase and close clicks go to the model first. Navigation happens only through onNavigateBack,
 * either from the close button or from the success view.
 */
@Composable
fun PaywallScreen(
    onNavigateBack: () -> Unit,
    model: PaywallViewModel = hiltViewModel(),
) {
    // Holds the root Box's measured height in pixels. It stays 0 until the first layout pass, so
    // the first frame draws the gradient with endY 0, and the next recomposition stretches it
    // correctly.
    val parentHeight = remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current
    // This can be null when the context does not lead to an Activity. In that case the CTA click
    // does nothing, because the purchase call needs an Activity.
    val activity = context.findActivity()

    val viewState by model.viewState.collectAsState()
    val products = viewState.products
    val selectedId = viewState.selectedPlanId
    val trialDays = viewState.trialDays
    val isSuccess = viewState.isPurchased
    val errorMessage = viewState.error

    // Gradient at top of screen
    val containerGradient = Brush.verticalGradient(
        colors = listOf(
            Color(0xFFFC5656).copy(alpha = 0.2f),
            Color(0xFFFFC800).copy(alpha = 0.1f),
            Color(0xFFFFC800).copy(alpha = 0.0f),
        ),
        startY = 0f,
        endY = parentHeight.floatValue / 3,
        tileMode = TileMode.Clamp,
    )

    // Modifier order matters here. White is painted first and the gradient is drawn over it. Both
    // are drawn before the inset padding, so they also fill the area behind the status and
    // navigation bars while the content stays inside them.
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .onGloballyPositioned { coordinates -> parentHeight.floatValue = coordinates.size.height.toFloat() }
            .background(
                brush = containerGradient,
            )
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
            ),
    ) {
        // Wrapped in a responsive Box
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .widthIn(max = 500.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Once the state reports a completed purchase, the plan picker and CTA are replaced
            // entirely by the success view.
            if (isSuccess) {
                PaywallSuccessView(onNavigateBack)
            } else {
                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the scrolling content whatever height is left after the
                    // CTA, so the button stays at the bottom of the column.
                    PaywallContent(
                        viewState = viewState,
                        modifier = Modifier.weight(1f),
                        onPlanSelected = model::onPlanSelected,
                    )

                    // The button label depends only on trialDays, not on which plan is selected.
                    CtaButton(
                        trialDays = trialDays,
                        onClick = {
                            val product = products.firstOrNull {
                                // The product is looked up in the full products list by the
                                // selected id, not taken from monthlyPlan or annualPlan. If
                                // nothing matches, the click is ignored.
                                it.identifier == selectedId
                            }
                            if (product != null && activity != null) {
                                // The purchase starts before the click is tracked, and the click
                                // is tracked only when a purchase was actually attempted.
                                model.purchase(product, activity)
                                model.trackPaywallCtaClicked()
                            }
                        },
                    )
                }
            }
        }

        // Null and empty strings both count as no error. The dialog always shows the fixed
        // subscribe-error text rather than the message itself, and dismissing it is left to the
        // model to clear.
        if (errorMessage.isNullOrEmpty().not()) {
            ErrorDialog(
                stringResource(R.string.paywall_subscribe_error_description),
                onDismiss = { model.onErrorDialogDismissed() },
            )
        }

        // Close button at top right corner
        IconButton(
            onClick = {
                onNavigateBack()
                model.trackPaywallClose()
            },
            content = {
                Icon(
                    ImageVector.vectorResource(ai.cynotro.app.feature.paywall.R.drawable.ic_paywall_close),
                    null,
                )
            },
            modifier = Modifier
                .padding(
                    top = CynotroSpacing.large,
                    end = CynotroSpacing.large,
                )
                .align(Alignment.TopEnd),
        )
    }
}

/**
 * Stateless: it draws everything from the given viewState and passes plan taps up as identifiers.
 */
@Composable
fun PaywallContent(
    viewState: PaywallViewState,
    modifier: Modifier = Modifier,
    onPlanSelected: (String) -> Unit,
) {
    val products = viewState.products
    // The plan cards use the dedicated monthly and annual plans, while the terms text below uses a
    // lookup in the full products list.
    val monthlyProduct = viewState.monthlyPlan
    val yearlyProduct = viewState.annualPlan
    val selectedId = viewState.selectedPlanId
    val trialDays = viewState.trialDays

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(80.dp))

        Icon(
            ImageVector.vectorResource(ai.cynotro.app.feature.paywall.R.drawable.ic_bolt_filled_gradient),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = Color.Unspecified,
        )

        Spacer(Modifier.height(CynotroSpacing.extraLarge))

        Text(
            text = "Try power cynotro",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.heading1.copy(
                brush = CynotroColors.primaryYellowGradient,
                fontWeight = FontWeight.ExtraBold,
                lineHeight = 34.sp,
            ),
        )

        Spacer(Modifier.height(CynotroSpacing.extraLarge))

        FeaturesColumn(spacing = 12.dp, iconSize = 32.dp)

        Spacer(Modifier.height(CynotroSpacing.extraLarge))

        // Both plans must be present for either card to show. If only one loaded, the
        // empty-products message is shown instead.
        if (monthlyProduct != null && yearlyProduct != null) {
            YearlyPlanCard(
                annualPlan = yearlyProduct,
                isSelected = selectedId == yearlyProduct.identifier,
                trialDays = trialDays,
                onClick = { onPlanSelected(yearlyProduct.identifier) },
            )

            Spacer(Modifier.height(CynotroSpacing.large))

            MonthlyPlanCard(
                monthlyPlan = monthlyProduct,
                isSelected = selectedId == monthlyProduct.identifier,
                trialDays = trialDays,
                onClick = { onPlanSelected(monthlyProduct.identifier) },
            )
        } else {
            EmptyProducts()
        }

        // Make an empty space
        Spacer(Modifier.weight(1f))

        // The product is null when no listed product matches the selected id, so TermsExplanation
        // receives a nullable product.
        TermsExplanation(
            trialDays = trialDays,
            product = products.firstOrNull {
                it.identifier == selectedId
            },
        )

        TermsAndPrivacyRow()

        Spacer(Modifier.height(CynotroSpacing.large))
    }
}

@Composable
fun getShadowElevation(isSelected: Boolean = true): Dp {
    // Gives a selected plan card a 16 dp shadow and an unselected one no shadow. The parameter
    // defaults to the selected look.
    return if (isSelected) 16.dp else 0.dp
}

@Composable
fun getBorderStroke(isSelected: Boolean = true): BorderStroke {
    if (isSelected) {
        return BorderStroke(3.dp, CynotroColors.primaryYellowGradient)
    } else {
        return BorderStroke(CynotroOutline.thin, CynotroColors.neutral300)
    }
}

/**
 * Lays out a drawable icon above a centred caption in a fixed 76 dp column, so that several of
 * these line up evenly side by side.
 */
@Composable
private fun PlanColumn(
    @DrawableRes icon: Int,
    title: String,
) {
    Column(
        modifier = Modifier.width(76.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // current content colour.
        Icon(
            painterResource(icon),
            null,
            tint = Color.Unspecified,
        )
        Spacer(Modifier.height(CynotroSpacing.small))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = CynotroTextStyle.textSmall700,
        )
    }
}

@Composable
fun EmptyProducts() {
    // Shown in place of the plan cards whenever either plan is missing from the state.
    Text(
        text = "Couldn't load subscription products.",
        modifier = Modifier
            .fillMaxWidth()
            .padding(CynotroSpacing.extraExtraLarge),
        color = CynotroColors.primaryTextColor,
        textAlign = TextAlign.Center,
        style = CynotroTextStyle.textMedium700,
    )
}

@PreviewLightDark
@Composable
fun PaywallScreenContentPreview() {
    // Both plans are filled in so the preview renders the plan-card branch rather than
    // EmptyProducts. Selection and trial days come from the PaywallViewState defaults.
    val state = PaywallViewState(
        monthlyPlan = CynotroProduct(
            identifier = "0",
            period = CynotroProductPeriod.MONTHLY,
            priceMicros = 199,
            priceFormatted = "$5.99",
            priceSlashMoLabel = "$11.99",
            referencePriceFormatted = "",
            trialDays = 7,
            revcatPackage = null,
        ),
        annualPlan = CynotroProduct(
            identifier = "0",
            period = CynotroProductPeriod.WEEKLY,
            priceMicros = 199,
            priceFormatted = "$59.99",
            priceSlashMoLabel = "$4.99 / mo",
            referencePriceFormatted = "",
            trialDays = 7,
            revcatPackage = null,
        ),
    )

    // onPlanSelected is a no-op here, so tapping a card in the preview does not change which one
    // is highlighted.
    PaywallContent(
        viewState = state,
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        onPlanSelected = {},
    )
}
