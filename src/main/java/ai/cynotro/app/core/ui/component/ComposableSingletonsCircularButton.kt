/*
 * Stores one shared composable lambda that draws the circular button's content, a 24 dp white
 * chevron from a vector drawable, inside a BoxScope. The extension property below returns that
 * same stored instance.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.ui.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCircularButton {
  // Content of the circular button: a white chevron icon
  @JvmField
  val lambda1: @Composable BoxScope.() -> Unit = {
      Icon(
          imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
          contentDescription = "",
          modifier = Modifier.size(24.dp),
          tint = Color.White
      )
  }
}

/**
 * The getter returns the existing field rather than building a new lambda, so every caller gets
 * one instance.
 */
internal val ComposableSingletonsCircularButton.`lambda-1`: @Composable() (BoxScope.() -> Unit)
  @JvmName(name = "getLambda_1")
  get() {
    return ComposableSingletonsCircularButton.lambda1
  }
