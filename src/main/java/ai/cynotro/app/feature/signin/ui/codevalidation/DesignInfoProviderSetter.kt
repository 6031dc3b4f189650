/*
 * Semantics callback that registers the Measurer2 as the design info provider, so anything reading
 * this node's semantics can query it.
 */
package ai.cynotro.app.feature.signin.ui.codevalidation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoProviderSetter(private val measurer: Measurer2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticProperties: SemanticsPropertyReceiver) {
        semanticProperties.designInfoProvider = measurer
    }
}
