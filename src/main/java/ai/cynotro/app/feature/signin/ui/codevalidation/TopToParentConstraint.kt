/*
 * Constraint block that places a composable 120 dp below its parent's top edge and centers it
 * horizontally between the parent's start and end.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(
            anchor = constrainScope.parent.top,
            margin = 120.dp
        )
        constrainScope.start.linkTo(
            anchor = constrainScope.parent.start
        )
        constrainScope.end.linkTo(
            anchor = constrainScope.parent.end
        )
    }
}
