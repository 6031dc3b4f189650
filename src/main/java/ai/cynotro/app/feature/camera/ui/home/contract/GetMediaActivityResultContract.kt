package ai.cynotro.app.feature.camera.ui.home.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * The wildcard subtype accepts any image format and excludes video and other media.
 */
private val MIME_TYPES: Array<String> = arrayOf("image/*")

/**
 * Opens the system picker for one image of [MIME_TYPES]; the input is the intent's type. Returns
 * the picked image's Uri, or null when cancelled.
 */
class GetMediaActivityResultContract : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
