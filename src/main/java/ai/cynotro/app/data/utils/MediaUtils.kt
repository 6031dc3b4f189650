package ai.cynotro.app.data.utils

import android.content.Context
import android.graphics.Bitmap
import io.sentry.Sentry
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

fun Bitmap.toImageRequestBody(context: Context): RequestBody {
    val timestamp = Calendar.getInstance().timeInMillis.toString()
    val file = this.convertBitmapToFile(context, timestamp)
    return file.asRequestBody("image/*".toMediaType())
}

fun File.toRequestBody(context: Context): RequestBody {
    return asRequestBody("image/*".toMediaType())
}

fun Bitmap.toFile(context: Context): File? {
    val timestamp = Calendar.getInstance().timeInMillis.toString()
    val fileName = "image_${timestamp}.jpg"
    // If compressing or writing fails, the error is printed, reported to Sentry and turned into a
    // null result instead of being thrown.
    try {
        return this.convertBitmapToFile(context, fileName)
    } catch (e: Exception) {
        e.printStackTrace()
        Sentry.captureException(e)
    }

    return null
}

private fun Bitmap.convertBitmapToFile(context: Context, fileName: String): File {
    // FileOutputStream truncates an existing file, so two calls in the same millisecond overwrite
    // one file.
    val file = File(context.getExternalFilesDir(null), fileName)

    ByteArrayOutputStream().use { byteArrayOutputStream ->
        // Convert Bitmap to byte array
        compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
        val bitmapData = byteArrayOutputStream.toByteArray()

        // Write byte array to File
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(bitmapData)
            fileOutputStream.flush()
        }
    }

    return file
}
