/*
 * Renders a problem bitmap inside a shadowed, rounded white card, picking both the image scaling
 * and the card's height bounds from the bitmap's width-to-height ratio. That ratio is computed
 * once and feeds two when blocks with the same thresholds, so each cropped case also gets matching
 * height limits.
 */
package ai.cynotro.app.feature.camera.ui.solution.view.cards.problem

import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.ui.card.DropShadowCard
import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Shows the problem [bitmap] in a clickable card with a drop shadow.
 *
 * Very wide or narrow images are cropped and their height is constrained,
 * other images fill the card width.
 */
@Composable
fun ImageProblemCard(
    bitmap: Bitmap,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Float division, so a 1200x800 bitmap gives 1.5 instead of the integer 1.
    val whRatio = bitmap.width / bitmap.height.toFloat()

    // For example, 1200x100 gives 12 and 800x1000 gives 0.8, so both are cropped, while 1600x800
    // gives 2 and fills the width.
    val imgContentScale = when {
        whRatio > maxWhRatio -> ContentScale.Crop
        whRatio < minWhRatio -> ContentScale.Crop
        else -> ContentScale.FillWidth
    }

    DropShadowCard {
        val imgHeight = when {
            // Very wide strips get only a minimum card height of 64dp and no maximum.
            whRatio > maxWhRatio -> Modifier
                .heightIn(min = minHeight)

            // Tall or nearly square images get both bounds, so a portrait photo is limited to
            // 286dp of card height.
            whRatio < minWhRatio -> Modifier
                .heightIn(min = minHeight, max = maxHeight)

            else -> Modifier
        }

        // The caller's modifier is applied first, then full width and the ratio-based height
        // bounds are added.
        Card(
            onClick = { onClick() },
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp)
                .then(imgHeight),
            shape = CynotroShapes.largeRoundedCorner,
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onClick() }),
                contentScale = imgContentScale
            )
        }
    }
}

/**
 * Width-over-height thresholds and dp bounds shared by both when blocks above.
 */
private val minHeight = 64.dp
private val maxHeight = 286.dp
private const val maxWhRatio = 6.0
private const val minWhRatio = 1.25
