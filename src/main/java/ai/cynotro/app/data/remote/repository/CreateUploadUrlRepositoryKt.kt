/*
 * Turns the upload-URL mutation's data into either an upload target or an error, and tells an
 * exhausted snap quota apart from other failures.
 */
@file:JvmName("CreateUploadUrlRepositoryKt")

package ai.cynotro.app.data.remote.repository

import ai.cynotro.app.core.model.domain.CreateUploadUrlModel
import ai.cynotro.app.data.CreateUploadUrlV3Mutation
import ai.cynotro.app.data.remote.response.ApolloResponse
import kotlin.math.max

internal fun handleDataResponse(data: CreateUploadUrlV3Mutation.Data?): ApolloResponse<CreateUploadUrlModel> =
    when {
        // A returned url wins over any quota data. The null check lets the next lines read
        // createUploadUrlV3 directly.
        data?.createUploadUrlV3?.url != null -> {
            ApolloResponse.Success(
                CreateUploadUrlModel(
                    url = data.createUploadUrlV3.url,
                    fileUploadId = data.createUploadUrlV3.fileUploadId,
                )
            )
        }

        data?.createUploadUrlV3?.snapQuota != null -> {
            val quota = data.createUploadUrlV3.snapQuota

            // Negative counts are clamped to zero. With snapLimit 10, snapCount 12 and no
            // additional snaps, the total is 0 and the result is Snaps over limit. With 3
            // additional snaps the total is 3, and the generic error is returned.
            val remainingSnaps = max(0, quota.snapLimit - quota.snapCount)
            val remainingTotalAdditionalSnaps = max(0, quota.totalAdditionalSnapsRemaining)

            val totalRemainingSnaps = remainingSnaps + remainingTotalAdditionalSnaps
            if (totalRemainingSnaps <= 0) {
                ApolloResponse.Error("Snaps over limit")
            } else {
                ApolloResponse.Error("Oops! Something went wrong")
            }
        }

        else -> ApolloResponse.Error("Oops! Something went wrong")
    }
