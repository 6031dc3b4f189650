package ai.cynotro.app.core.utilities.navigation

/**
 * Represents the source or context where the paywall was triggered.
 * This enum is used to distinguish different entry points into the paywall.
 */
enum class PaywallSource {
    /**
     * Renaming or reordering constants changes their name and ordinal, the only values visible
     * outside this enum.
     */
    onboard, // The paywall is presented during onboarding.
    chat, // The paywall was triggered from the chat feature.
    solver, // The paywall was triggered from the solver feature.
    hamburger, // The paywall was triggered from the hamburger menu.
    usageView, // The paywall was triggered from the usage view screen.
    paidOnly, // The paywall gates features that are available to paid users only.
    appStart, // The paywall is presented at app start.
    dailySnapsDrawer,
    snapBundlesInAppPurchasePopup,
    snapBundlesInAppPurchaseDrawer,
    notification,
    freeSolverPreviewDrawer,
    freeSolverFeatureBlockedDrawer,
    freeSolverDailyLimitHitDrawer,
}
