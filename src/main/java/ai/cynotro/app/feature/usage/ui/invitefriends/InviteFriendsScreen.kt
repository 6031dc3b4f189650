/*
 * Renders the invite-friends screen. The entry composable collects the view model's state, splits
 * it into a referral code and an award count, and passes both to a stateless content composable,
 * which the preview can call without a view model. The content shows an illustration, a title,
 * subtitle and share-button text formatted with the award, a dashed card holding the code with a
 * copy button, and a share button that opens the system chooser. An empty referral code means the
 * code is still loading, so the card shows a progress animation and copying stays disabled until a
 * code arrives.
 */
package ai.cynotro.app.feature.usage.ui.invitefriends

import ai.cynotro.app.core.lokalise.R as LR
import ai.cynotro.app.core.theme.CynotroColors
import ai.cynotro.app.core.theme.CynotroShapes
import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.button.PrimaryTextButton
import ai.cynotro.app.core.ui.button.PrimaryTextIconButton
import ai.cynotro.app.core.ui.component.ProgressAnimation
import ai.cynotro.app.feature.usage.R
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.End
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun InviteFriendsScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: InviteFriendsViewModel = hiltViewModel()
) {
    val viewState by viewModel.viewState.collectAsState()
    // Positional destructuring: the state class's first component is taken as the referral code
    // and its second as the award count, so their declaration order decides which is which.
    val (referralCode, referralGivenSnapAward) = viewState

    ScreenContent(
        referralCode = referralCode,
        referralGivenSnapAward = referralGivenSnapAward,
        onNavigateBack = onNavigateBack,
        modifier = modifier
    )
}

@Composable
private fun ScreenContent(
    referralCode: String,
    referralGivenSnapAward: Int,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The background is applied before the inset padding, so white fills the area behind the
    // status and navigation bars while the content is laid out between them.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
        horizontalAlignment = CenterHorizontally
    ) {
        // The close button is aligned to the end edge of the full-width column, outside the
        // width-capped block below.
        IconButton(
            modifier = Modifier
                .padding(top = CynotroSpacing.large, end = CynotroSpacing.large)
                .align(End),
            onClick = { onNavigateBack() }
        ) {
            CloseIcon()
        }

        // The inner column is capped at 500dp and centred, so on wide screens the text and card
        // keep a phone-like width instead of stretching.
        Column(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .align(CenterHorizontally),
            horizontalAlignment = CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_cynotro_invite_friends),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraLarge))
            // The title and subtitle strings each take the award count as their one format
            // argument; the preview's value of 20 is substituted there.
            Text(
                text = stringResource(
                    id = LR.string.invite_friends_title,
                    referralGivenSnapAward
                ),
                style = CynotroTextStyle.heading1,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.small))
            Text(
                modifier = Modifier.padding(horizontal = CynotroSpacing.extraExtraLarge),
                text = stringResource(
                    id = LR.string.invite_friends_subtitle, referralGivenSnapAward
                ),
                style = CynotroTextStyle.textMedium500,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(CynotroSpacing.extraExtraLarge))

            // The card receives only the code; the loading state and the copy action are both
            // derived from it inside the card.
            InviteLinkCard(referralCode = referralCode)

            // The weighted spacer takes whatever height is left in the inner column, which pushes
            // the share button to the bottom of the screen whatever the height of the text above
            // it.
            Spacer(modifier = Modifier.weight(1f))

            PrimaryTextButton(
                modifier = Modifier
                    .padding(horizontal = CynotroSpacing.extraExtraLarge)
                    .padding(bottom = CynotroSpacing.extraLarge),
                text = stringResource(
                    id = LR.string.invite_friends_cta,
                    referralGivenSnapAward
                ),
                onClick = {
                    val shareIntent: Intent = Intent().apply {
                        // A plain-text ACTION_SEND carrying the code as both title and text is
                        // wrapped in a chooser with no title, so the user picks the target app
                        // each time.
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TITLE, referralCode)
                        putExtra(Intent.EXTRA_TEXT, referralCode)
                        type = "text/plain"
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    context.startActivity(Intent.createChooser(shareIntent, null))
                }
            )
        }
    }
}

@Composable
private fun InviteLinkCard(referralCode: String) {
    // Width and dash lengths are raw pixels, not dp, so the 4px line and the 10px-on, 10px-off
    // dash pattern look thinner on denser screens; only the corner radius is converted from dp.
    val stroke = Stroke(
        width = 4f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
    )
    val clipboardManager = LocalClipboardManager.current

    Box(
        modifier = Modifier
            .padding(horizontal = CynotroSpacing.extraExtraLarge)
            .fillMaxWidth()
            .drawBehind {
                // The stroke is centred on the bounds, so half its width lies outside the box; the
                // background, drawn after it in the modifier chain, covers whatever part of the
                // stroke falls inside its shape.
                drawRoundRect(
                    color = CynotroColors.neutral400,
                    cornerRadius = CornerRadius(16.dp.toPx()),
                    style = stroke,
                )
            }
            .background(
                color = CynotroColors.neutral100,
                shape = CynotroShapes.largeRoundedCorner,
            )
            .padding(CynotroSpacing.extraLarge)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = CenterHorizontally
        ) {

            Text(
                text = stringResource(id = LR.string.invite_friends_your_invite_link),
                style = CynotroTextStyle.textExtraSmall500,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(CynotroSpacing.extraSmall))
            // An empty code is the loading signal, so the spinner stands in its place until the
            // view state delivers a real code.
            if (referralCode.isEmpty()) {
                ProgressAnimation(color = CynotroColors.neutral400)
            } else {
                Text(
                    text = referralCode,
                    style = CynotroTextStyle.textLarge700,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(CynotroSpacing.large))

            PrimaryTextIconButton(
                text = stringResource(id = LR.string.invite_friends_copy_link),
                icon = R.drawable.ic_copy,
                contentColor = CynotroColors.primaryTextColor,
                containerColor = Color.White,
                shadeColor = CynotroColors.neutral300,
                enabled = referralCode.isNotEmpty(),
                onClick = {
                    clipboardManager.setText(AnnotatedString(referralCode))
                }
            )
        }
    }
}

@Composable
@Preview
internal fun InviteFriendsScreenPreview() {
    // The empty referral code renders the loading state, with the spinner and a disabled copy
    // button, while the award of 20 fills the formatted strings.
    ScreenContent(
        referralCode = "",
        referralGivenSnapAward = 20,
        onNavigateBack = {}
    )
}
