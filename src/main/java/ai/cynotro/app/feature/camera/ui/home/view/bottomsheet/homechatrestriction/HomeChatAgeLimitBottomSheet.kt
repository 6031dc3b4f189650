/*
 * Renders a modal bottom sheet holding an image, a title and description from string resources, a
 * confirm button and a close icon. The public composable owns the dismissal logic, and the private
 * content composable only lays out the views and forwards clicks. Both the confirm button and the
 * close icon get the same callback, which first animates the sheet closed and only then runs the
 * caller's dismiss. System dismiss requests bypass that wrapper and call dismiss directly.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.homechatrestriction

import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.feature.camera.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.launch

@Composable
fun HomeChatAgeLimitBottomSheet(sheetState: SheetState, dismiss: () -> Unit) {
    // The scope is tied to this composition. If the sheet leaves composition mid-hide, the
    // launched job is cancelled, but invokeOnCompletion still fires on cancellation, so dismiss
    // runs in that case too.
    val scope = rememberCoroutineScope()
    // Animate the sheet closed before notifying the caller.
    val onDismiss: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            dismiss()
        }
    }

    // onDismissRequest receives the raw dismiss because ModalBottomSheet hides itself on swipe or
    // scrim tap before calling it. Routing it through onDismiss would hide the sheet a second
    // time. The empty dragHandle lambda removes the default handle.
    ModalBottomSheet(onDismissRequest = dismiss, sheetState = sheetState, containerColor = Color.White,
        dragHandle = {},
        content = {
            BottomSheetContent(onClickConfirm = onDismiss, dismiss = onDismiss)
        }
    )
}

@Composable
private fun BottomSheetContent(onClickConfirm: () -> Unit, dismiss: () -> Unit) {
    // The Box lets the close button overlay the top-right corner of the column instead of taking a
    // row of its own.
    Box {
        // verticalScroll keeps every element reachable when the content is taller than the space
        // the sheet gets.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height((CynotroSpacing.extraExtraLarge)))
            Image(imageVector = ImageVector.vectorResource(id = R.drawable.ic_sad_cynotro), contentDescription = null)
            Spacer(modifier = Modifier.height((CynotroSpacing.extraLarge)))
            Text(
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.paywall_age_drawer_title),
                color = CynotroColors.primaryTextColor,
                style = CynotroTextStyle.heading2
            )
            Spacer(modifier = Modifier.height((CynotroSpacing.small)))
            Text(
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                textAlign = TextAlign.Center,
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.paywall_age_drawer_description),
                color = CynotroColors.primaryTextColor,
                style = CynotroTextStyle.textLarge500
            )
            Spacer(modifier = Modifier.height((CynotroSpacing.extraExtraLarge)))
            // Confirming and closing share one callback, so both give the same result: the sheet
            // hides, then dismiss runs.
            PrimaryTextButton(
                text = stringResource(id = ai.cynotro.app.core.lokalise.R.string.general_okay),
                onClick = onClickConfirm,
                modifier = Modifier.padding(
                    start = CynotroSpacing.extraExtraLarge,
                    end = CynotroSpacing.extraExtraLarge,
                    bottom = CynotroSpacing.large
                )
            )
        }
        IconButton(
            onClick = dismiss,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = CynotroSpacing.extraSmall, end = CynotroSpacing.extraSmall)
        ) {
            // Color.Unspecified leaves the drawable's own colours untouched instead of tinting it
            // with the IconButton content colour.
            Icon(ImageVector.vectorResource(R.drawable.ic_x), null, tint = Color.Unspecified)
        }
    }
}

@Composable
@Preview
fun HomeChatAgeLimitBottomSheetPreview() {
    // The preview shows only the content, with no sheet state and no-op callbacks, so no dismissal
    // behaviour can be seen here.
    BottomSheetContent({}, {})
}
