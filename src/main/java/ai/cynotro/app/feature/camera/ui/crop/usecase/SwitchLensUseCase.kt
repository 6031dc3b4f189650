/*
 * Asks the socket message repository to switch the lens of an existing solver task, passing the
 * task id and lens slug through unchanged.
 */
package ai.cynotro.app.feature.camera.ui.crop.usecase

import ai.cynotro.app.socket.repository.SendMessagesRepository

import javax.inject.Inject

class SwitchLensUseCase @Inject constructor(
    private val sendMessagesRepository: SendMessagesRepository
) {
    suspend fun build(
        solverTaskId: String,
        lensSlug: String
    ) {
        sendMessagesRepository.sendSwitchLensMessage(solverTaskId, lensSlug)
    }
}
