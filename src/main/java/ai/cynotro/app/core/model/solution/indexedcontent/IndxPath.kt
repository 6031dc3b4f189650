package ai.cynotro.app.core.model.solution.indexedcontent

/**
 * Utility functions for IndexPathElement lists
 */

/**
 * Get the number value that directly follows a specific string slug
 */
fun List<IndexPathElement>.numberForSlug(slug: String): Int? {
    // A slug needs a following element, so lists shorter than two never match.
    if (size < 2) return null

    for (i in 0 until size - 1) {
        val element = this[i]
        val nextElement = this[i + 1]
        
        // Only the first slug directly followed by a Number is returned; later matches are
        // ignored.
        if (element == IndexPathElement.StringValue(slug)) {
            if (nextElement is IndexPathElement.Number) {
                return nextElement.value
            }
        }
    }
    return null
}

/**
 * Get all number values from the path
 */
fun List<IndexPathElement>.numbers(): List<Int> {
    return mapNotNull { element ->
        when (element) {
            is IndexPathElement.Number -> element.value
            else -> null
        }
    }
}
