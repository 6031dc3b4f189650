package ai.cynotro.app.core.model.solution.indexedcontent

/**
 * matches() uses an exhaustive when over these subtypes, so a new subtype must also be handled
 * there.
 */
public sealed class IndexPathPatternElement {
    /**
     * Match one specific string component.
     *
     * e.g. `"answers"` only matches `"answers"`
     */
    public data class StringValue(public val value: String) : IndexPathPatternElement()

    /**
     * Match one specific number component, or any number component when `null`.
     *
     * e.g. `3` only matches `3`
     */
    public data class Number(public val value: Int?) : IndexPathPatternElement()

    /**
     * Match number components within a range.
     *
     * e.g. `3..5` matches `3`, `4` and `5`
     */
    public data class NumberRange(public val range: IntRange) :
        IndexPathPatternElement()
}
