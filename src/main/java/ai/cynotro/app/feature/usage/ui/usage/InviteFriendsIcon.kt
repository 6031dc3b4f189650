/*
 * Draws the invite-friends drawable as an image; with a null content description, accessibility
 * services do not announce it.
 */
package ai.cynotro.app.feature.usage.ui.usage

import ai.cynotro.app.feature.usage.R
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * The "Invite friends" button's icon.
 */
@Composable
fun InviteFriendsIcon() {
    Image(painter = painterResource(R.drawable.ic_invite_friend), contentDescription = null)
}
