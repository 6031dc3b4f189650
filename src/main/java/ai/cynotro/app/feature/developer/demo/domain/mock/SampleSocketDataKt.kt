/*
 * Reads a named asset file and returns its bytes as a UTF-8 string.
 */
@file:JvmName("SampleSocketDataKt")

package ai.cynotro.app.feature.developer.demo.domain.mock

import android.content.Context

import java.io.InputStream

/**
 * Загрузить данные из ресурсов.
 */
fun Context.loadJSONFromResources(fileName: String): String {
    val inputStream: InputStream = assets.open(fileName)
    // The buffer size comes from available(), and a single read() call fills it.
    val size = inputStream.available()
    val buffer = ByteArray(size)
    inputStream.read(buffer)
    inputStream.close()
    return String(buffer, Charsets.UTF_8)
}
