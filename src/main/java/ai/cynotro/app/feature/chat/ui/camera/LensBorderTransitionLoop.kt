package ai.cynotro.app.feature.chat.ui.camera

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

suspend fun lensBorderTransitionLoop(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
) {
    // Runs until the channel is closed, handling one set per animation; later sets queue
    // meanwhile.
    for (newConstraintSet in channel) {
        var nextConstraintSet = newConstraintSet
        // If there are multiple newConstraintSet in channel, this makes sure
        // that the last newConstraintSet is used.
        channel.tryReceive().getOrNull()?.let {
            nextConstraintSet = it
        }

        // to prevent jump on constraint change, the next constraint change will be defined
        // as the end constraint unless the animation is already in its end state.
        val isAnimationInEnd = direction.intValue == 1
        val next = if (isAnimationInEnd) startConstraint.value else endConstraint.value
        // Skip when the requested set already sits in the slot being animated toward.
        if (nextConstraintSet == next) {
            continue
        }

        // Direction 1 animates progress toward 1, so the end slot is replaced; direction 0
        // replaces the start slot.
        if (direction.intValue == 1) {
            endConstraint.value = nextConstraintSet
        } else {
            startConstraint.value = nextConstraintSet
        }

        // wait the end of the animation to change the current constraint set
        progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)

        // toggle the animation direction
        direction.intValue = if (direction.intValue == 1) 0 else 1
        // Reached only if animateTo completes; on cancellation the direction stays unflipped and
        // the listener is not called.
        finishedAnimationListener?.invoke()
    }
}
