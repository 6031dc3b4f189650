/*
 * Feature row with a nullable string-resource title, a free flag, and two descriptions that
 * default to empty.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.model

internal data class CynotroPremiumFeature(
    val title: Int?,
    val isFree: Boolean,
    val freeDescription: String = "",
    val powerDescription: String = ""
)
