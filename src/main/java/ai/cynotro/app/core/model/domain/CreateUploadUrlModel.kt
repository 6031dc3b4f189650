/*
 * Pairs an upload URL with a file upload id that may be null.
 */
package ai.cynotro.app.core.model.domain

data class CreateUploadUrlModel(
  val url: String,
  val fileUploadId: Int?,
)
