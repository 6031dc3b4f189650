package ai.cynotro.app.feature.camera.ui.home.contract

/**
 * The wildcard subtype accepts any image format and excludes video and other media.
 */
private val MIME_TYPES: Array<String> = arrayOf("image/*")
