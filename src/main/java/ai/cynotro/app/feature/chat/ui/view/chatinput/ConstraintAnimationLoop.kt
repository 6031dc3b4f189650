/*
 * Applies queued ConstraintSet updates by animating a progress value between a start set and an
 * end set, one transition at a time. direction says which way progress moves next. At 1, the new
 * set goes into endConstraint and progress animates to 1. At any other value, it goes into
 * startConstraint and progress animates to 0.
 */
package ai.cynotro.app.feature.chat.ui.view.chatinput

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintAnimationLoop(
    private val channel: Channel<ConstraintSet>,
    private val direction: MutableIntState,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val animateChangesSpec: AnimationSpec<Float>,
    private val finishedAnimationListener: (() -> Unit)?,
    private val startConstraint: MutableState<ConstraintSet>,
    private val endConstraint: MutableState<ConstraintSet>
) {

    suspend fun run() {
        for (cs in channel) {
            var constraintSet = cs

            // Consume possible intermediate ConstraintSet updates
            channel.tryReceive().getOrNull()?.let {
                constraintSet = it
            }

            // Compares the update with the set that progress currently rests on, so sending the
            // same set again starts no animation.
            if (constraintSet != if (direction.intValue == 1) {
                    startConstraint.value
                } else endConstraint.value
            ) {
                // Update ConstraintSet
                if (direction.intValue == 1) endConstraint.value = constraintSet else startConstraint.value =
                    constraintSet

                progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)

                // Flipped only after animateTo returns. Example: after animating to 1, direction
                // becomes 0, so the next set overwrites startConstraint, the side just left.
                direction.intValue = if (direction.intValue == 1) 0 else 1

                finishedAnimationListener?.invoke()
            }
        }
    }
}
