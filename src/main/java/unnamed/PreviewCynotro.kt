package unnamed

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview setup of the onboarding steps: a white background behind the step.
 */
@Preview(showBackground = true)
annotation class PreviewCynotro
