package ai.cynotro.app.core.utilities.extensions

import kotlin.ranges.IntRange

/**
 * Finds the index range of all occurrences of [string] in the character sequence of the [String].
 *
 * Note that the handling of [ignoreCase] does not use full Unicode case folding and is only limited
 * to the simple one-to-one mapping defined by [Character.toLowerCase] and
 * [Character.toUpperCase].
 *
 * @param string The string to find.
 * @param ignoreCase `true` to ignore character case when matching a string. By default `false`.
 *
 * @return A list containing the index ranges of all occurrences of [string].
 */
fun String.rangesOf(
    string: String,
    ignoreCase: Boolean = false,
): List<IntRange> {
    val results = mutableListOf<IntRange>()
    var startIndex = 0
    if (string.isEmpty()) return results

    // indexOf returns -1 when nothing is found, which ends the loop and returns an empty list.
    var index = indexOf(string, startIndex = startIndex, ignoreCase = ignoreCase)
    while (index >= 0) {
        // The next search starts after the whole match, so occurrences never overlap: "aaaa" with
        // "aa" gives 0..1 and 2..3, not 1..2.
        startIndex = index + string.length
        // until excludes its end, so each range ends on the match's last character: index 3 with
        // length 2 gives 3..4.
        results.add(index until startIndex)
        index = indexOf(string, startIndex = startIndex, ignoreCase = ignoreCase)
    }

    return results
}

/**
 * Finds the index range of all occurrences of [regexLiteral] in the character sequence of the [String].
 *
 * See [Regex] for information about regular expression syntax supported by Kotlin.
 *
 * @param regexLiteral The literal string for a [Regex] to find.
 *
 * @return A list containing the index ranges of all occurrences of [regexLiteral].
 */
fun String.rangesOfRegex(regexLiteral: String): List<IntRange> = rangesOfRegex(regex = Regex(regexLiteral))

/**
 * Finds the index range of all occurrences of [regex] in the character sequence of the [String].
 *
 * See [Regex] for information about regular expression syntax supported by Kotlin.
 *
 * @param regex The [Regex] to find.
 *
 * @return A list containing the index ranges of all occurrences of [regex].
 */
fun String.rangesOfRegex(regex: Regex): List<IntRange> = regex.findAll(this).map { it.range }.toList()
