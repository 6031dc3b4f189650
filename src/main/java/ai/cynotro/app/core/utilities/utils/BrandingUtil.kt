/*
 * Maps branding constants to names; both checks compare a fixed literal, so their results never
 * change.
 */
package ai.cynotro.app.core.utilities.utils

object BrandingUtil {
    enum class BrandingType(val type: String) {
        CYNOTRO_AI("CynotroAI"),
        MANABIE("Manabie"),
    }

    fun isCynotroAI(): Boolean = "CynotroAI" == BrandingType.CYNOTRO_AI.type

    fun isManabie(): Boolean = "CynotroAI" == BrandingType.MANABIE.type
}
