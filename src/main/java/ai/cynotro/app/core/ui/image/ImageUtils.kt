/*
 * Opens an address through the content resolver and decodes the stream into a bitmap, logging and
 * returning null whenever opening or decoding throws.
 */
package ai.cynotro.app.core.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

fun Context.getBitmap(imageUri: String): Bitmap? {
    return try {
        val uri = Uri.parse(imageUri)
        val inputStream = contentResolver.openInputStream(uri)
        inputStream.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        Log.e("ProblemImageCard", "ProblemImageCard: ${e.message}")
        null
    }
}
