package ai.cynotro.app.feature.chat.ui.crop

import ai.cynotro.app.feature.chat.ui.camera.CameraChatScreen
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder

@AndroidEntryPoint
class ImagePickerActivity : Hilt_ImagePickerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge must be set up before the activity is created.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContent {
            // Plain remember does not survive activity recreation, so a rotation or other
            // configuration change drops back to the camera screen.
            var cropMode by remember { mutableStateOf(false) }
            var pickedUri by remember { mutableStateOf("") }

            when {
                // cropMode is only set together with pickedUri, so this branch never decodes the
                // initial empty value.
                cropMode -> {
                    // The picked URI arrives percent-encoded. Decoding turns "%xx" escapes back
                    // into characters and "+" into spaces.
                    val decodedUri = URLDecoder.decode(pickedUri, "UTF-8")
                    ImageCropScreen(
                        imageUri = decodedUri,
                        onPickAgain = { cropMode = false }
                    )
                }
                else -> {
                    CameraChatScreen(
                        onPhotoSelected = { uri: String ->
                            pickedUri = uri
                            cropMode = true
                        },
                        onBack = { finish() },
                    )
                }
            }
        }
    }
}
