/*
 * Sends a fixed ConstraintSet to a channel when invoked. trySend never suspends, and if the
 * channel is full or closed, the set is not sent.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {

    override fun invoke() {
        channel.trySend(constraintSet)
    }

}
