/*
 * Takes a photo through a camera controller into a JPEG with a random name, stored in the first
 * external cache directory or else under filesDir. Once CameraX reports the file saved, the code
 * decodes it, turns the pixels upright from its EXIF orientation tag and writes it back over the
 * same path. Only then does it pass the saved URI to the navigation callback. A failed directory
 * creation, a null controller or a capture error each go to the error callback. The two public
 * rotation overloads read EXIF from a path or a stream and share one private routine.
 */
package ai.cynotro.app.core.ui.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

fun Context.captureImage(
    cameraController: LifecycleCameraController?,
    onNavigateToMediaPreviewScreen: (String) -> Unit,
    onImageCaptureError: () -> Unit,
) {
    // firstOrNull gives null when externalCacheDirs is empty, which sends the capture to the
    // filesDir fallback below.
    val mediaDir = externalCacheDirs.firstOrNull()?.let {
        File(it, UUID.randomUUID().toString() + ".jpeg").also {
            // The return leaves captureImage itself through the inline let/also lambdas, so no
            // capture starts after the error callback.
            if (!it.parentFile.exists() && !it.parentFile.mkdirs()) {
                Log.e("CAMERA", "Failed to create directory for image.")
                onImageCaptureError()
                return
            }
        }
    }

    // The external cache path is used when it is available; otherwise the capture is written
    // under filesDir.
    val outputOptions = ImageCapture.OutputFileOptions.Builder(
        mediaDir ?: File(filesDir, UUID.randomUUID().toString() + ".jpeg")
    ).build()

    // With a null controller the elvis branch reports an error instead of capturing.
    cameraController?.let { controller ->
        controller.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(error: ImageCaptureException) {
                    Log.e(
                        "CAMERA",
                        "Image capture failed: ${error.imageCaptureError} - ${error.message}"
                    )
                    onImageCaptureError()
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val savedUri = outputFileResults.savedUri
                    // A null or empty URI, or a null path, ends the callback silently: neither
                    // callback runs.
                    if (savedUri != null && savedUri != Uri.EMPTY) {
                        // Rotate the saved image based on EXIF orientation
                        val filePath = savedUri.path
                        if (filePath != null) {
                            val bitmap = BitmapFactory.decodeFile(filePath)!!
                            // For a tag of ROTATE_90 on a 4000x3000 image, the rewritten file
                            // becomes 3000x4000.
                            val rotatedBitmap = rotateBitmapIfRequired(bitmap, filePath)
                            saveRotatedBitmap(rotatedBitmap, filePath)
                            // Navigation waits until the rotated pixels have been written, so the
                            // preview reads the corrected file.
                            onNavigateToMediaPreviewScreen(savedUri.toString())
                        }
                    }
                }
            }
        )
    } ?: onImageCaptureError()
}

fun rotateBitmapIfRequired(bitmap: Bitmap, filePath: String): Bitmap {
    val exif = ExifInterface(filePath)
    return rotateBitmapIfRequired(bitmap, exif)
}

/**
 * Building ExifInterface from a stream can throw IOException, which is passed on to the caller.
 */
@Throws(IOException::class)
fun rotateBitmapIfRequired(bitmap: Bitmap, inputStream: InputStream): Bitmap {
    val exif = ExifInterface(inputStream)
    return rotateBitmapIfRequired(bitmap, exif)
}

// Rotate bitmap based on EXIF orientation data
private fun rotateBitmapIfRequired(bitmap: Bitmap, exif: ExifInterface): Bitmap {
    // A missing tag reads as NORMAL. Flip and transpose values fall to the else branch and are
    // returned unrotated.
    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270)
        else -> bitmap // No rotation needed
    }
}

// Rotate bitmap by a given angle
fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    // The matrix rotation swaps width and height for 90 and 270 degrees. The filter flag smooths
    // the resampled pixels.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

// Save the rotated bitmap back to the file
private fun saveRotatedBitmap(bitmap: Bitmap, filePath: String) {
    val file = File(filePath)
    // FileOutputStream truncates the existing file before the full-quality JPEG is written. The
    // use block closes the stream even if compress fails.
    FileOutputStream(file).use { outputStream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    }
}

fun saveBitmapToFile(context: Context, bitmap: Bitmap): Uri? {
    val filename = "image_${UUID.randomUUID()}.jpg"
    val file = File(context.cacheDir, filename)

    return try {
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
        }
        // The authority is packageName plus ".provider". The returned URI is null only when an
        // IOException is caught.
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    } catch (e: IOException) {
        Log.e("CAMERA", "Error saving bitmap to file")
        null
    }
}
