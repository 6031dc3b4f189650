/*
 * Base type for the solution screens' navigation destinations. Its share case builds a plain-text
 * ACTION_SEND intent with the URL as both title and text, then opens it through the system
 * chooser.
 */
package ai.cynotro.app.feature.camera.ui.solution.navigation

import ai.cynotro.app.core.utilities.base.NavigationDestination
import android.content.Context
import android.content.Intent

sealed class BaseSolutionNavigation : NavigationDestination {
    data class ShareSolution(val shareUrl: String) : BaseSolutionNavigation() {
        fun shareLink(context: Context) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TITLE, shareUrl)
                putExtra(Intent.EXTRA_TEXT, shareUrl)
                type = "text/plain"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // A null chooser title leaves the system's default title in place.
            context.startActivity(Intent.createChooser(shareIntent, null))
        }
    }
}
