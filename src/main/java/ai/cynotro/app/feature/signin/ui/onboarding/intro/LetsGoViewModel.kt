/*
 * Holds the view model for the intro screen, whose step-viewed callback has an empty body.
 */
package ai.cynotro.app.feature.signin.ui.onboarding.intro

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class LetsGoViewModel @Inject constructor() : ViewModel() {

    fun onStepViewed() {
    }
}
