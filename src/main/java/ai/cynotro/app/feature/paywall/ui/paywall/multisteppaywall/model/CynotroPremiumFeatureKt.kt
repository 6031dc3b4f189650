/*
 * Builds the fixed list of feature rows for the multi-step paywall. JvmName pins the Java-facing
 * class name to CynotroPremiumFeatureKt.
 */
@file:JvmName("CynotroPremiumFeatureKt")

package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall.model

import ai.cynotro.app.core.lokalise.R

/**
 * Each call returns a new mutable ArrayList. The first row has a null title, only the first two
 * rows are free, and only the second sets descriptions ("30" and "Unlimited").
 */
internal fun getMultiStepPaywallFeatures() = arrayListOf(
    CynotroPremiumFeature(
        title = null,
        isFree = true
    ),
    CynotroPremiumFeature(
        title = R.string.paywall_fs_solutions_per_day,
        isFree = true,
        freeDescription = "30",
        powerDescription = "Unlimited"
    ),
    CynotroPremiumFeature(
        title = R.string.paywall_fs_chat,
        isFree = false,
    ),
    CynotroPremiumFeature(
        title = R.string.paywall_personal_ai_tutor_feature,
        isFree = false,
    ),
    CynotroPremiumFeature(
        title = R.string.paywall_fs_increased_accuracy,
        isFree = false,
    ),
)
