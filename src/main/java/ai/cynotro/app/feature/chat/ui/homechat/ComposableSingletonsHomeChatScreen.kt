package ai.cynotro.app.feature.chat.ui.homechat

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.ui.component.LoadingListAnimation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length")
internal object ComposableSingletonsHomeChatScreen {
    val lambda394972342:
        @Composable
        LazyItemScope.() -> Unit =
        @Composable {
            // Vertical padding comes from CynotroSpacing, so changing that token moves the loading
            // animation.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(vertical = CynotroSpacing.large),
                contentAlignment = Alignment.Center,
            ) {
                LoadingListAnimation()
            }
        }

    val lambda2111909201:
        @Composable
        LazyItemScope.() -> Unit =
        @Composable {
            // Fixed 140.dp rather than a CynotroSpacing token, so changing the spacing scale leaves
            // this gap unchanged.
            Spacer(modifier = Modifier.height(140.dp))
        }
}
