/*
 * Gates recording on the RECORD_AUDIO permission. The callback runs at once when the permission is
 * held; otherwise the app asks for it along with storage access.
 */
package ai.cynotro.app.feature.chat.domain.usecase

import ai.cynotro.app.core.ui.component.findActivity
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.checkAudioPermission(onPermissionGranted: () -> Unit) {
    if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // With no Activity behind the context, nothing is requested. After a request, the callback
        // does not run here either.
        findActivity()?.let {
            ActivityCompat.requestPermissions(
                it, arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 300
            )
        }
    } else {
        onPermissionGranted()
    }
}
