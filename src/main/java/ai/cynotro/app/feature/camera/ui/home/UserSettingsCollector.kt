/*
 * Copies only the name from each user settings emission into the view model's userName, so the
 * other settings fields do not affect this state.
 */
package ai.cynotro.app.feature.camera.ui.home

import ai.cynotro.app.core.model.domain.UserSettings
import kotlinx.coroutines.flow.FlowCollector

class UserSettingsCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<UserSettings> {

    override suspend fun emit(value: UserSettings) {
        viewModel.updateState { it.copy(userName = value.name) }
    }
}
