/*
 * Writes a bitmap to the app's external files directory as a JPEG file.
 */
package ai.cynotro.app.feature.chat.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

fun Bitmap.convertBitmapToFile(context: Context, fileName: String): File {
    val file = File(context.getExternalFilesDir(null), fileName)
    // Compresses to JPEG at quality 80 in memory first, so the file is opened only once the bytes
    // are ready.
    val byteArray = ByteArrayOutputStream().use { baos ->
        compress(
            Bitmap.CompressFormat.JPEG,
            80,
            baos
        )
        baos.toByteArray()
    }

    // An existing file with the same name is overwritten, and the same File object is returned.
    return FileOutputStream(file).use { output ->
        output.write(byteArray)
        output.flush()
        file
    }
}
