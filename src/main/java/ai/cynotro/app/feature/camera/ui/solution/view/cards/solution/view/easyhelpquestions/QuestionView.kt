/*
 * Renders one tappable question row: a divider above LaTeX-rendered text, which is truncated with
 * an ellipsis, and a trailing icon. Tapping anywhere in the padded column calls onClick. The
 * user's tier decides which icon appears and at what size, and the app branding decides the text
 * color. A preview renders the row for a free-tier user.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.solution.view.easyhelpquestions

import ai.cynotro.app.core.model.domain.UserTier
import ai.cynotro.app.core.model.domain.isFree
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.CynotroDivider
import ai.cynotro.app.core.ui.latex.LatexContent
import ai.cynotro.app.core.ui.latex.LatexContentView
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.camera.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun QuestionView(
    text: String = "",
    userTier: UserTier,
    @DrawableRes icon: Int = R.drawable.ic_question_mark,
    iconColor: Color = Color.Unspecified,
    onClick: () -> Unit = {},
) {
    // Modifier order matters here. The outer padding comes before clip and clickable, so the
    // rounded ripple area is inset from the parent's edges. The inner padding comes after
    // clickable, so that padding still responds to taps.
    Column(
        modifier = Modifier
            .padding(horizontal = CynotroSpacing.small)
            .clip(CynotroShapes.smallRoundedCorner)
            .clickable(onClick = onClick)
            .padding(start = CynotroSpacing.large, end = CynotroSpacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider sits inside the clickable column, so stacked rows are separated by a line
        // that belongs to each row's tap target.
        CynotroDivider(color = CynotroColors.neutral200)
        // The 40dp minimum height keeps a usable touch height when the text is a single short
        // line.
        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .fillMaxWidth()
                .padding(vertical = CynotroSpacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text only the width left over after the spacer and icon, so
            // long text ends in an ellipsis rather than pushing the icon out of the row.
            LatexContentView(
                content = LatexContent(text),
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
                textStyle = CynotroTextStyle.textSmall500.copy(
                    color = if (BrandingUtil.isCynotroAI()) {
                        CynotroColors.primaryAzul
                    } else CynotroColors.primaryColor
                )
            )
            Spacer(modifier = Modifier.width(CynotroSpacing.small))
            // For free-tier users the bolt drawable at 24dp replaces the icon parameter, which
            // otherwise shows at 32dp. iconColor tints both, and the default Unspecified leaves
            // the drawable's own colors.
            Icon(
                painter = if (userTier.isFree) painterResource(id = R.drawable.ic_bolt_filled)
                else painterResource(id = icon),
                contentDescription = null,
                modifier = if (userTier.isFree) Modifier.size(24.dp)
                else Modifier.size(32.dp),
                tint = iconColor
            )
        }
    }
}

@Composable
@Preview
private fun QuestionViewPreview() {
    // The FREE tier here makes the preview show the bolt icon rather than the default
    // question-mark icon.
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
        QuestionView(
            text = "What does the fraction of 1 appraches when the values reaches or approach certain value",
            userTier = UserTier.FREE
        )
    }
}
