/*
 * URL-safe Base64 conversion over UTF-8 bytes.
 */
package ai.cynotro.app.core.utilities.utils

import java.util.Base64

fun String.encodeBase64(): String {
  return Base64.getUrlEncoder().encodeToString(this.toByteArray(Charsets.UTF_8))
}

fun String.decodeBase64(): String {
  // Empty input and two placeholder tokens yield an empty string; other invalid Base64 throws.
  if (isEmpty() || this == "{MID_SUMMARY_WORK}" || this == "{MID_SUMMARY_ENCOURAGEMENT_CORNER}") {
    return ""
  }

  return Base64.getUrlDecoder().decode(this).toString(Charsets.UTF_8)
}
