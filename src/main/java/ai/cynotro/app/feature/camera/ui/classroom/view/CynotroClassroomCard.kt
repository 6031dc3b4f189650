/*
 * Renders a tappable classroom summary card: a bell icon, the classroom's name and teacher name
 * stacked in a column, and a trailing icon button, all inside a drop-shadow wrapper. The card
 * surface and the trailing button call the same onClick callback, so a caller cannot tell one tap
 * from the other. A preview builds the card from sample data.
 */
package ai.cynotro.app.feature.camera.ui.classroom.view

import ai.cynotro.app.core.model.domain.MyClassroom
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.card.DropShadowCard
import ai.cynotro.app.feature.camera.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
internal fun CynotroClassroomCard(classroom: MyClassroom, modifier: Modifier = Modifier, onClick: () -> Unit) {
    DropShadowCard {
        // The caller's modifier goes on this inner Card, not on the shadow wrapper, and
        // fillMaxWidth is chained after it.
        Card(
            onClick = { onClick() },
            modifier = modifier.fillMaxWidth(),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CynotroSpacing.large),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, so its null contentDescription keeps screen readers from
                // announcing it, and Color.Unspecified keeps the drawable's own colors instead of
                // tinting them.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_school_bell),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified,
                )

                Spacer(modifier = Modifier.width(CynotroSpacing.large))

                // weight(1f) gives this column all the width left after the icons and spacers,
                // which pushes the button to the end; the vertical padding sits here, so the row's
                // height follows the text plus padding.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = CynotroSpacing.large),
                ) {
                    Text(
                        text = classroom.name,
                        style = CynotroTextStyle.textLarge700,
                    )

                    Text(
                        text = classroom.teacherName,
                        style = CynotroTextStyle.textLarge500,
                        color = CynotroColors.neutral500,
                    )
                }

                Spacer(modifier = Modifier.width(CynotroSpacing.large))

                // This button fires the same onClick as the whole card and has no separate action
                // of its own.
                IconButton(
                    onClick = { onClick() },
                ) {
                    Icon(ImageVector.vectorResource(R.drawable.ic_x), null, tint = Color.Unspecified)
                }
            }
        }
    }
}

/**
 * Only the first two constructor values, name and teacher name, appear on the card; the two false
 * flags have no visible effect here.
 */
@Composable
@Preview
fun CynotroClassroomCardPreview() = CynotroClassroomCard(
    classroom = MyClassroom("Love Math", "Mrs. Jane Doe", false, false),
    onClick = {},
)
