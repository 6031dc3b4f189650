package ai.cynotro.app.feature.camera.ui.solution.stem.mapper

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Decoded bitmaps by key; the least recently used ones are evicted once their bytes pass
 * [maxBytes].
 */
class BitmapLruCache(maxBytes: Int) : LruCache<String, Bitmap>(maxBytes) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
