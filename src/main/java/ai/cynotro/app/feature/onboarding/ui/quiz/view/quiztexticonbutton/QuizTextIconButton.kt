/*
 * Renders one quiz answer as a PrimaryButton driven by a QuizTextIconUiModel: the string resource
 * in text fills the row, and isSelected picks the background and border colors and whether the
 * vector in icon appears at the end. Clicks go straight to onClick and the button keeps no state,
 * so the caller must pass a new model to change the selection.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz.view.quiztexticonbutton

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryButton
import ai.cynotro.app.feature.onboarding.R as OnboardingR
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

@Composable
internal fun QuizTextIconButton(
	model: QuizTextIconUiModel,
	onClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	// Selected uses a neutral100 background with a neutral300 border, while unselected uses white
	// with a neutral200 border.
	PrimaryButton(
		onClick = onClick,
		modifier = modifier,
		backgroundColor = if (model.isSelected) CynotroColors.neutral100 else Color.White,
		borderColor = if (model.isSelected) CynotroColors.neutral300 else CynotroColors.neutral200,
		content = {
			Row(
				verticalAlignment = Alignment.CenterVertically
			) {
				// weight(1f) gives the text all width left after the icon, which pushes the icon
				// to the end, and lets the text fill the row when there is no icon.
				Text(
					text = stringResource(id = model.text),
					modifier = Modifier.weight(1f),
					color = CynotroColors.primaryTextColor,
					style = CynotroTextStyle.textMedium700,
					textAlign = TextAlign.Start
				)

				// The icon is only shown for the selected option
				if (model.isSelected) {
					// Color.Unspecified keeps the drawable's own colors, and the null description
					// leaves the meaning to the text.
					Icon(
						imageVector = ImageVector.vectorResource(model.icon),
						contentDescription = null,
						modifier = Modifier.size(32.dp),
						tint = Color.Unspecified
					)
				}
			}
		}
	)
}

/**
 * Together with the selected preview below, this renders both color branches in light and dark
 * themes.
 */
@PreviewLightDark
@Composable
fun QuizTextIconButtonPreview() {
	QuizTextIconButton(
		model = QuizTextIconUiModel(
			text = R.string.onboarding_subject_math,
			icon = OnboardingR.drawable.ic_history_math,
			isSelected = false,
			label = "math"
		),
		{}
	)
}

@PreviewLightDark
@Composable
fun QuizTextIconButtonSelectedPreview() {
	QuizTextIconButton(
		model = QuizTextIconUiModel(
			text = R.string.onboarding_subject_math,
			icon = OnboardingR.drawable.ic_history_math,
			isSelected = true,
			label = "math"
		),
		onClick = {}
	)
}
