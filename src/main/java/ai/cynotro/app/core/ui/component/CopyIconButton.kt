/*
 * Offers two ways to copy a given string to the clipboard through LocalClipboardManager: a
 * Material IconButton around the copy icon, and a bare icon made clickable inside a circular clip.
 * Both keep the drawable's own colors and give no content description. A preview renders the
 * button version.
 */
package ai.cynotro.app.core.ui.component

import ai.cynotro.app.core.ui.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun CopyIconButton(
  copyText: String,
  modifier: Modifier = Modifier
){
  // The clipboard manager comes from the composition, and setText needs an AnnotatedString, so the
  // plain string is wrapped.
  val clipboardManager: ClipboardManager = LocalClipboardManager.current

  IconButton(
    onClick = { clipboardManager.setText(AnnotatedString(copyText)) },
    modifier = modifier
  ) {
    // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
    // color.
    Icon(
      painterResource(R.drawable.ic_copy),
      null,
      tint = Color.Unspecified
    )
  }
}

@Composable
fun CopyIcon(
  copyText: String,
  modifier: Modifier = Modifier
){
  val clipboardManager: ClipboardManager = LocalClipboardManager.current

  // With no IconButton around it, the clickable area is just the icon's own size. Clipping before
  // clickable keeps the ripple inside the circle.
  Icon(
    painterResource(R.drawable.ic_copy),
    null,
    modifier = modifier
      .clip(CircleShape)
      .clickable(onClick = { clipboardManager.setText(AnnotatedString(copyText)) }),
    tint = Color.Unspecified
  )
}

@Preview
@Composable
private fun CopyIconButtonPreview() {
  CopyIconButton(
    "text to copy"
  )
}
