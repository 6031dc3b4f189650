/*
 * Draws the history screen's header: a close button on its own row, then a width-capped row with
 * the title on the left and a filter button on the right. All state comes from the caller. The
 * current filter label, the enabled flag and both click handlers are passed in, and taps are
 * reported back through the callbacks without changing anything here.
 */
package ai.cynotro.app.feature.history.ui.history.view

import ai.cynotro.app.core.lokalise.R
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Takes filter as a string resource id for the button label, or null when no filter is chosen.
 */
@Composable
fun SnapsTopBar(
    filter: Int?,
    onClose: () -> Unit,
    isFilterEnabled: Boolean,
    onFilterClick: () -> Unit,
) {
    // The background comes before the paddings, so the colour also fills the area padded for the
    // status bar. The small vertical padding is then added on top of that inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(CynotroColors.neutral100)
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .padding(
                vertical = CynotroSpacing.small,
                horizontal = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The start padding offsets the close icon from the screen edge. The parent aligns it to
        // the start.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .padding(start = CynotroSpacing.small),
        ) {
            Icon(
                painter = painterResource(ai.cynotro.app.feature.history.R.drawable.close),
                tint = CynotroColors.neutral700,
                contentDescription = "Close",
            )
        }

        // widthIn comes before fillMaxWidth, so the row fills the width only up to 800dp. On a
        // 1000dp-wide screen it takes 800dp, and align centres it. The paddings come after both,
        // so they sit inside that width.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .widthIn(max = 800.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = CynotroSpacing.extraLarge,
                    end = CynotroSpacing.large,
                ),
        ) {
            Text(
                text = stringResource(R.string.history_title),
                style = CynotroTextStyle.heading2.copy(
                    color = CynotroColors.primaryTextColor,
                ),
            )

            // Using white for both the enabled and the disabled container keeps the button's
            // background the same when isFilterEnabled is false. Material3 may still dim the
            // content.
            Button(
                onClick = onFilterClick,
                enabled = isFilterEnabled,
                shape = CynotroShapes.largeRoundedCorner,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    disabledContainerColor = Color.White,
                ),
                contentPadding = PaddingValues(
                    start = CynotroSpacing.large,
                    top = CynotroSpacing.small,
                    end = CynotroSpacing.small,
                    bottom = CynotroSpacing.small,
                ),
            ) {
                // A null filter falls back to the view-all string. Otherwise the given id is
                // resolved, so it must be a valid string resource.
                Text(
                    text = stringResource(
                        id = filter ?: R.string.history_view_all,
                    ),
                    color = CynotroColors.neutral600,
                    style = CynotroTextStyle.textSmall700.copy(
                        color = CynotroColors.primaryTextColor,
                    ),
                )

                Spacer(modifier = Modifier.width(CynotroSpacing.small))

                // The fixed extraLarge box gives the arrow a larger square slot. The medium-sized
                // icon is centred in it.
                Box(
                    modifier = Modifier
                        .size(CynotroSpacing.extraLarge),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(ai.cynotro.app.feature.history.R.drawable.ic_arrow_down),
                        contentDescription = "Filter",
                        modifier = Modifier.size(CynotroSpacing.medium),
                        tint = CynotroColors.neutral600,
                    )
                }
            }
        }
    }
}
