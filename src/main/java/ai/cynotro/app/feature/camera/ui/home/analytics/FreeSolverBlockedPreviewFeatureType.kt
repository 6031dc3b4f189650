/*
 * Names the blocked feature reported in the blocked-feature drawer analytics event.
 */
package ai.cynotro.app.feature.camera.ui.home.analytics

enum class FreeSolverBlockedPreviewFeatureType {
    HomeChat,
    SolutionChat,
    EasyHelp,
    Tutor,
}
