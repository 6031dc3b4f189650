/*
 * OkHttp request body that streams a file to the sink in chunks and reports upload progress as a
 * whole percentage through `listener` after each chunk.
 */
package ai.cynotro.app.data.remote.repository

import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val listener: (Int) -> Unit
) : RequestBody() {
    companion object {
        private const val DEFAULT_BUFFER_SIZE  = 2048L
    }

    override fun contentType() =
        contentType.toMediaTypeOrNull()

    /**
     * The declared length is the file size, which must match the bytes `writeTo` sends.
     */
    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = Buffer()
        var total = 0L
        // The source is closed when the loop ends or throws.
        file.source().use { source ->
            while (true) {
                val read = source.read(buffer, DEFAULT_BUFFER_SIZE )
                if (read == -1L) break
                total += read
                // Writing moves the read bytes out of `buffer`, leaving it empty for the next
                // read.
                sink.write(buffer, read)

                // Report upload progress as a percentage of the file size
                val progress = (100 * total / fileLength).toInt()
                listener(progress)
            }
        }
    }
}
