/*
 * Constraint block, usable as a function value, that anchors a composable to its parent's bottom
 * edge.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(
            anchor = constrainScope.parent.bottom
        )
        // Linking both start and end to the parent centers the element horizontally.
        constrainScope.start.linkTo(
            anchor = constrainScope.parent.start
        )
        constrainScope.end.linkTo(
            anchor = constrainScope.parent.end
        )
    }
}
