/*
 * Converts domain media items into UI media, turning Base64 image data into bitmaps. A decoded
 * bitmap is stored in a per-instance cache and reused on later calls that carry the same mime type
 * and image data.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.mapper

import ai.cynotro.app.core.model.solution.stem.Media
import ai.cynotro.app.feature.camera.ui.solution.stem.model.UiMedia
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import javax.inject.Inject

/**
 * Maps [Media] domain items to [UiMedia], caching decoded bitmaps
 * in a [BitmapLruCache] keyed by mime type and data hash.
 */
class MediaUiModelMapper @Inject constructor() {

    private val bitmapCache = BitmapLruCache(maxBytes = 8 * 1024 * 1024) // 8 MB

    operator fun invoke(media: Media): UiMedia {
        return when (media) {
            is Media.Text -> UiMedia.Text(media.text)

            is Media.Image -> {
                // Drops everything up to a "base64," marker if present, otherwise keeps the whole
                // string, then strips all whitespace; "data:image/png;base64,AB CD" becomes
                // "ABCD".
                val base64Data = media.base64
                    .substringAfter("base64,", media.base64)
                    .replace("\\s".toRegex(), "")
                // Keying on the normalized payload lets the same image hit one entry whether or
                // not it came with a prefix or line breaks.
                val cacheKey = "${media.mimeType}:${base64Data.hashCode()}"
                val cached = bitmapCache.get(cacheKey)
                if (cached != null) return UiMedia.Image(cached)

                // A failed decode is not cached, so the same bad data is decoded again on every
                // call.
                val bitmap = decodeBase64ToBitmap(base64Data)
                    ?: return UiMedia.Empty
                bitmapCache.put(cacheKey, bitmap)
                UiMedia.Image(bitmap)
            }

            is Media.ImagePlaceholder -> UiMedia.Placeholder(media.state, media.description)

            else -> UiMedia.Empty
        }
    }

    /**
     * Returns null instead of throwing on malformed Base64; BitmapFactory also returns null for
     * bytes that are not a decodable image.
     */
    fun decodeBase64ToBitmap(base64: String): Bitmap? = runCatching {
        val decodedBytes = Base64.decode(base64, Base64.NO_WRAP)
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }.getOrNull()
}
