/*
 * Sealed media content: nothing, a base64 image with its MIME type, text, or a placeholder with a
 * state and description, serialized through MediaSerializer.
 */
package ai.cynotro.app.core.model.solution.stem

import kotlinx.serialization.Serializable

/**
 * Media content type
 */
@Serializable(with = MediaSerializer::class)
sealed class Media {


    data object Empty : Media()
    data class Image(
        val mimeType: String,
        val base64: String,
    ) : Media()

    data class Text(
        val text: String,
    ) : Media()


    data class ImagePlaceholder(
        val state: PlaceholderState,
        val description: String,
    ) : Media()
}
