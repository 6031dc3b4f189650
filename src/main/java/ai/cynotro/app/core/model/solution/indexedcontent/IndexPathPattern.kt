package ai.cynotro.app.core.model.solution.indexedcontent

/**
 * Whether an index path matches this pattern.
 *
 * A [IndexPathPatternElement.NumberRange] decides the result at its position;
 * the pattern elements after it are not checked.
 *
 * @param indexPath The index path to match.
 * @return `true` if the index path matches the pattern, `false` otherwise.
 */
public fun List<IndexPathPatternElement>.matches(indexPath: List<IndexPathElement>): Boolean {
    // Matching is by prefix: once every pattern element matches, extra path elements are ignored,
    // so ["answers"] matches ["answers", 2].
    for ((index, patternElement) in withIndex()) {
        // A path shorter than the pattern never matches.
        if (index >= indexPath.size) return false
        val element = indexPath[index]
        val elementMatches = when (patternElement) {
            is IndexPathPatternElement.StringValue -> {
                element == IndexPathElement.StringValue(patternElement.value)
            }

            is IndexPathPatternElement.Number -> {
                // null number matches any number,
                // but we don't want to match string values
                patternElement.value?.let { element == IndexPathElement.Number(it) }
                    ?: (element !is IndexPathElement.StringValue)
            }

            is IndexPathPatternElement.NumberRange -> {
                return element is IndexPathElement.Number && patternElement.range.contains(element.value)
            }
        }
        if (!elementMatches) return false
    }
    // An empty pattern matches every path, including an empty one.
    return true
}
