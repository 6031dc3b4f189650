/*
 * Two rounded-corner shapes, with 8 dp and 16 dp radii, kept as shared constants.
 */
package ai.cynotro.app.core.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CynotroShapes {
    val smallRoundedCorner = RoundedCornerShape(8.dp)
    val largeRoundedCorner = RoundedCornerShape(16.dp)
}
