/*
 * Typed tag lookups: each returns the value only if the tag holds that case. It returns null when
 * the key is missing or the case differs.
 */
package ai.cynotro.app.core.model.solution.indexedcontent

fun Map<String, IndexPathTagValue>.numberForTag(tag: String): Int? {
    return (this[tag] as? IndexPathTagValue.Number)?.value
}

fun Map<String, IndexPathTagValue>.stringForTag(tag: String): String? {
    return (this[tag] as? IndexPathTagValue.StringValue)?.value
}

fun Map<String, IndexPathTagValue>.boolForTag(tag: String): Boolean? {
    return (this[tag] as? IndexPathTagValue.Bool)?.value
}
