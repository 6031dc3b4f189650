/*
 * Wraps a list of indexed content items in an IndexedContent built from a mutable copy of the
 * list, producing the TutoringV1 or StemV2 objects that GetSnapByIdUseCase reads.
 */
@file:JvmName("GetSnapByIdUseCaseKt")

package ai.cynotro.app.feature.history.ui.solution.usecase

import ai.cynotro.app.core.model.solution.indexedcontent.IndexedContent
import ai.cynotro.app.core.model.solution.indexedcontent.IndexedContentItem
import ai.cynotro.app.core.model.solution.stem.StemV2
import ai.cynotro.app.core.model.solution.tutor.TutoringV1

// Extension to convert a parsed IndexedContentItem list to TutoringV1
internal fun List<IndexedContentItem>.toTutoringV1(): TutoringV1 {
    return TutoringV1(
        IndexedContent(this.toMutableList())
    )
}

/**
 * Works like toTutoringV1, but wraps the items for the StemV2 layout.
 */
internal fun List<IndexedContentItem>.toStemV2(): StemV2 {
    return StemV2(
        IndexedContent(this.toMutableList())
    )
}
