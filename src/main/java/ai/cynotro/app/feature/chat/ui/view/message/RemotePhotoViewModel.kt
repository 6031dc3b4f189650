/*
 * Fetches a download URL for an uploaded file by its id through the repository and exposes it as a
 * StateFlow of String that starts empty. The first successful response sets a flag that makes
 * later fetchProblemUrl calls return at once; an error leaves both the flag and the empty value
 * untouched, so a later call tries again.
 */
package ai.cynotro.app.feature.chat.ui.view.message

import ai.cynotro.app.data.remote.repository.CreateDownloadUrlRepository
import ai.cynotro.app.data.remote.response.ApolloResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class RemotePhotoViewModel @Inject constructor(
    private val createDownloadUrlRepository: CreateDownloadUrlRepository
) : ViewModel() {

    /**
     * Set only on success, so it stops refetching once a URL is held.
     */
    private var isFetched: Boolean = false

    private val _imageUrlMutableStateFlow = MutableStateFlow("")

    /**
     * Chat ekranındaki soru fotoğrafının url'i.
     * Hata durumunda veyahutta hiç yüklenemediği durumlarda boş string dönüyor url olarak.
     */
    val imageUrlStateFlow: StateFlow<String> = _imageUrlMutableStateFlow.asStateFlow()

    fun fetchProblemUrl(fileUploadId: Int) {
        if (isFetched) return

        viewModelScope.launch {
            when (
                val response =
                    createDownloadUrlRepository.create(fileUploadId = fileUploadId)
            ) {
                is ApolloResponse.Error -> {
                    // Nothing for now
                }

                is ApolloResponse.Success -> {
                    isFetched = true
                    _imageUrlMutableStateFlow.value = response.data
                }
            }
        }
    }
}
