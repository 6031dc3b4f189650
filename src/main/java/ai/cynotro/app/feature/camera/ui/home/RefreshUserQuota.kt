/*
 * Suspends until the user quota repository's refresh call returns.
 */
package ai.cynotro.app.feature.camera.ui.home

suspend fun HomeViewModel.refreshUserQuotaAction() {
    userQuotaRepository.refresh()
}
