/*
 * Ties each lens to a backend numeric ID, a backend tag and the name used in chat messages, with
 * lookups from each of these back to the enum. Each lookup scans entries in declaration order and
 * returns null when nothing matches.
 */
package ai.cynotro.app.core.model.lenses

enum class Lenses(
    // Backend ID of the lens
    val backendId: Int,

    // Backend tag
    val backendTag: String,

    // Lens name used in chat messages
    val backendChatMessageLensName: String,
) {
    TRANSLATE(
        backendId = 4,
        backendTag = "translate",
        backendChatMessageLensName = "Translate"
    ),

    SUMMARY(
        backendId = 2,
        backendTag = "summary",
        backendChatMessageLensName = "Summary"
    ),

    MATH(
        backendId = 1,
        backendTag = "math",
        backendChatMessageLensName = "Math",
    ),

    MAGIC(
        backendId = 3,
        backendTag = "magic",
        backendChatMessageLensName = "Magic"
    ),

    CHEMISTRY(
        backendId = 6,
        backendTag = "chemistry",
        backendChatMessageLensName = "Chemistry"
    ),

    PHYSICS(
        backendId = 7,
        backendTag = "physics",
        backendChatMessageLensName = "Physics",
    ),

    BIOLOGY(
        backendId = 5,
        backendTag = "biology",
        backendChatMessageLensName = "Biology",
    );

    /**
     * True only for MATH, CHEMISTRY and PHYSICS; BIOLOGY and the others give false.
     */
    fun isMathLike(): Boolean {
        return listOf(MATH, CHEMISTRY, PHYSICS).contains(this)
    }

    companion object {
        /**
         * IDs 1 to 7 are each used once, so at most one entry matches; an ID such as 0 gives null.
         */
        fun fromBackendId(lensId: Int): Lenses? {
            return entries.firstOrNull { it.backendId == lensId }
        }

        fun fromBackendTag(tag: String): Lenses? {
            return entries.firstOrNull { it.backendTag == tag }
        }

        /**
         * Uses substring matching, not equality: "Math" gives MATH, but "a" gives TRANSLATE
         * because it is declared first.
         */
        fun fromName(name: String): Lenses? {
            return entries.firstOrNull { it.backendChatMessageLensName.contains(name) }
        }
    }

}
