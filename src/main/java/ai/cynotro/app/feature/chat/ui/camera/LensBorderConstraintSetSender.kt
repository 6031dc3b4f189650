/*
 * Turns a channel and a fixed constraint set into a no-argument function that offers that set to
 * the channel each time it is called.
 */
package ai.cynotro.app.feature.chat.ui.camera

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class LensBorderConstraintSetSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        // trySend does not suspend; if the channel is full or closed, the set is dropped and the
        // result is ignored.
        channel.trySend(constraintSet)
    }
}
