/*
 * Shows a white, vertically scrollable list of sample images under a back button and a "Samples"
 * heading, with each image inside a tappable card. Tapping a card passes that sample's string key
 * to onSampleSelected, and the back button calls navigateBack. Both callbacks default to no-ops,
 * so the screen can be composed without wiring. The samples are a fixed list of key and drawable
 * pairs built inside the composable, and they appear on screen in list order.
 */
package ai.cynotro.app.feature.developer.demo.ui

import ai.cynotro.app.core.theme.CynotroSpacing
import ai.cynotro.app.core.theme.CynotroTextStyle
import ai.cynotro.app.core.ui.component.BackButton
import ai.cynotro.app.feature.developer.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun DemoSamplesScreen(
    onSampleSelected: (String) -> Unit = {},
    navigateBack: () -> Unit = {},
) {
    // Each pair holds the key handed to onSampleSelected and the drawable resource shown for it,
    // so a new sample needs both a drawable and an entry here.
    val samples = listOf(
        "demo_kyle" to R.drawable.demo_kyle,
        "problem01" to R.drawable.problem01,
        "problem02" to R.drawable.problem02,
        "problem03" to R.drawable.problem03,
        "problem04" to R.drawable.problem04,
        "problem06" to R.drawable.problem06,
        "problem09" to R.drawable.problem09,
        "problem10" to R.drawable.problem10,
        "problem11" to R.drawable.problem11,
        "problem12" to R.drawable.problem12,
        "problem13" to R.drawable.problem13,
        "problem14" to R.drawable.problem14,
        "problem15" to R.drawable.problem15,
        "problem16" to R.drawable.problem16,
        "problem17" to R.drawable.problem17,
        "problem18" to R.drawable.problem18,
        "problem19" to R.drawable.problem19,
        "problem20" to R.drawable.problem20,
        "problem21" to R.drawable.problem21,
        "problem22" to R.drawable.problem22,
        "problem23" to R.drawable.problem23,
        "problem24" to R.drawable.problem24,
        "demo_expr2" to R.drawable.demo_expr2,
        "demo_expr3" to R.drawable.demo_expr3,
        "demo_sys" to R.drawable.demo_sys,
        "demo_sin" to R.drawable.demo_sin,
        "demo_shoes" to R.drawable.demo_shoes,
        "demo_car" to R.drawable.demo_car,
    )

    // The padding comes before verticalScroll, so the top gap sits outside the scrolled area and
    // stays in place while the cards scroll.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(top = CynotroSpacing.extraExtraLarge)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BackButton(onClick = { navigateBack() })

        Text(
            text = "Samples",
            style = CynotroTextStyle.heading2,
            modifier = Modifier.padding(horizontal = CynotroSpacing.large, vertical = CynotroSpacing.small),
        )

        // Column is not lazy, so all 28 cards and their images are composed at once rather than as
        // they scroll into view.
        samples.forEach { (resourceName, resourceId) ->
            Card(
                onClick = { onSampleSelected(resourceName) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CynotroSpacing.large, vertical = CynotroSpacing.small),
                shape = RoundedCornerShape(CynotroSpacing.large),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                // With fillMaxWidth and ContentScale.Fit, each image is scaled to the card's width
                // and keeps its aspect ratio. The sample key doubles as its content description.
                Image(
                    painter = painterResource(id = resourceId),
                    contentDescription = resourceName,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
