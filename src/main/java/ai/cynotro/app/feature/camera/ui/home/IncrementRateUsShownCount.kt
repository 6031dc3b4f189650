/*
 * Suspends while the feedback preference store bumps its custom rate-us shown counter.
 */
package ai.cynotro.app.feature.camera.ui.home

suspend fun HomeViewModel.incrementRateUsShownCount() {
    feedbackPrefDataStore.incrementCustomRateUsShownCount()
}
