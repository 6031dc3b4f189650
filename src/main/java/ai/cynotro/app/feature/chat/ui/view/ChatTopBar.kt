/*
 * Draws a full-width chat header with a back button at the top start, the current lens icon at the
 * top centre and an optional trailing slot at the top end. The icon resource comes from the Lenses
 * extension below, which maps each lens to its own drawable unless BrandingUtil reports the
 * alternate branding.
 */
package ai.cynotro.app.feature.chat.ui.view

import ai.cynotro.app.core.model.lenses.Lenses
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.BackButton
import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.feature.chat.R
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ChatTopBar(
    selectedLens: Lenses,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // Each child of this Box aligns on its own, so the icon stays centred whatever the width of
    // the back button or the trailing content.
    Box(
        modifier
            .fillMaxWidth()
            .background(CynotroColors.neutral100)
            .padding(horizontal = CynotroSpacing.extraSmall, vertical = CynotroSpacing.small)
    ) {
        BackButton(
            { onNavigateBack() },
            Modifier.align(Alignment.TopStart)
        )
        // A null content description makes accessibility services treat the icon as decorative.
        Image(
            painterResource(selectedLens.toChatCynotroIcon()),
            null, Modifier.align(Alignment.TopCenter).size(48.dp)
        )
        // When trailingIcon is null, this Box has no content.
        Box(
            Modifier.align(Alignment.TopEnd)
        ) {
            trailingIcon?.invoke()
        }
    }
}


@Composable
private fun StepChatTopBarPreview() {
    ChatTopBar(Lenses.MATH, {})
}

// Manabie branding always uses the math icon.
fun Lenses.toChatCynotroIcon(): Int = if (BrandingUtil.isManabie())
    R.drawable.ic_cynotro_chat_math
else when (this) {
    Lenses.TRANSLATE -> R.drawable.ic_cynotro_chat_translate
    // SUMMARY reuses the math drawable.
    Lenses.SUMMARY -> R.drawable.ic_cynotro_chat_math
    Lenses.MATH -> R.drawable.ic_cynotro_chat_math
    Lenses.MAGIC -> R.drawable.ic_cynotro_chat_magic
    Lenses.CHEMISTRY -> R.drawable.ic_cynotro_chat_chemistry
    Lenses.BIOLOGY -> R.drawable.ic_cynotro_chat_biology
    Lenses.PHYSICS -> R.drawable.ic_cynotro_chat_physics
}
