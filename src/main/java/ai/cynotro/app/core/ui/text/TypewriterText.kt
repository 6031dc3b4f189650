/*
 * Reveals a string in a Compose UI one character at a time by appending to a state string inside a
 * coroutine, with a 30 ms pause per step when animation is on. Optional trailing content appears
 * once the shown text equals the full text.
 */
package ai.cynotro.app.core.ui.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay

@Composable
fun TypewriterText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    animate: Boolean = true,
    contentToDisplayAfterText: (@Composable () -> Unit)? = null,
) {
    var textToDisplay by remember { mutableStateOf("") }
    // Splits by UTF-16 char, so a surrogate pair is added in two steps.
    val textCharsList = remember { text.map { it.toString() } }

    LaunchedEffect(text) {
        for (index in textCharsList.indices) {
            textToDisplay += textCharsList[index]
            // Without animation, the loop finishes with no suspension.
            if (animate) delay(30)
        }
    }

    Column(modifier) {
        Text(textToDisplay, style = style)
        // For "Hi", the trailing content is composed only after both characters are appended.
        if (textToDisplay == text) contentToDisplayAfterText?.invoke()
    }
}

@Preview
@Composable
fun TypewriterTextPreview() {
    // Centers the sample text in the preview.
    Box(Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ai.cynotro.app.core.ui.text.TypewriterText("Hello Lumora \uD83D\uDC9C")
    }

}
