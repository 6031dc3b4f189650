/*
 * Builds one fixed-height cell of the multistep paywall table in Compose: the caller's content
 * sits in a 48dp box, centered vertically by two equal weighted spacers, with a thin divider drawn
 * across the bottom. A preview shows the cell holding a trophy icon.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.view

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroOutline
import ai.cynotro.app.feature.paywall.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun PaywallTableCell(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable () -> Unit,
) {
    // The fixed 50dp height gives every cell the same height, so cells placed side by side stay
    // level.
    Column(
        modifier = modifier.height(50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,

        ) {
        // This spacer and the one after the box split whatever height is left after the box and
        // divider, so the box sits vertically centered.
        Spacer(Modifier.weight(1f))
        Box(
            modifier = Modifier.height(48.dp),
            contentAlignment = Alignment.Center,
            content = { content() }
        )
        Spacer(Modifier.weight(1f))
        // Drawn last, the divider always lies at the cell's bottom edge.
        CellDivider()
    }
}

@Composable
fun CellDivider() {
    // Spans the cell's full width, so the divider lines up with the cell's edges.
    Box(
        Modifier
            .fillMaxWidth()
            .height(CynotroOutline.thin)
            .background(
                CynotroColors.neutral300,
                shape = RoundedCornerShape(10.dp)
            )
    )
}

@Preview
@Composable
fun PaywallTableCellPreview() {
    PaywallTableCell(
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_paywall_trophy),
                contentDescription = null,
                tint = CynotroColors.cream50,
                modifier = Modifier.size(24.dp)
            )
        }
    )
}
