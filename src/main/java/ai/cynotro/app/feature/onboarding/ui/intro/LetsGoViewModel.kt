/*
 * Exposes one action that reports the personalization start step as viewed through the injected
 * analytics helper, under a fixed step id, and keeps no state of its own.
 */
package ai.cynotro.app.feature.onboarding.ui.intro

import ai.cynotro.app.feature.onboarding.analytics.OnBoardingAnalyticsHelper
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LetsGoViewModel @Inject constructor(
    private val onBoardingAnalyticsHelper: OnBoardingAnalyticsHelper,
) : ViewModel() {

    fun onStepViewed() {
        onBoardingAnalyticsHelper.trackPersonalizationStepViewed(stepId = "personalize_start")
    }
}
