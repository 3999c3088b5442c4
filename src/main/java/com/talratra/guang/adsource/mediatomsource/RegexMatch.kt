package com.talratra.guang.adsource.mediatomsource

/**
 * Represents a single occurrence of a regular expression in the input string.
 */
interface RegexMatch {
    /**
     * The substring from the input string captured by this match.
     */
    val value: String

    /**
     * A collection of groups matched by this match.
     */
    val groups: ItemList

    /**
     * A range of indices in the original string where this match was found.
     */
    val range: ItemList

    /**
     * All groups matched by this match, as a collection of strings.
     */
    val groupValues: List<String>

    /**
     * Returns an [RegexMatch.Destructured] object wrapping this match.
     */
    val destructured: Destructured
        get() = Destructured(this)

    /**
     * Returns the next match, or null if there is none.
     */
    public fun next(): RegexMatch?

    /**
     * Represents the [match] destructured into a list of each captured group value.
     *
     * @property match the match that this [Destructured] is destructuring.
     */
    class Destructured(val match: RegexMatch) {
        /** A string value matched by the first group of the regular expression */
        operator fun component1(): String = match.groupValues[1]

        /** A string value matched by the second group of the regular expression */
        operator fun component2(): String = match.groupValues[2]

        /** A string value matched by the third group of the regular expression */
        operator fun component3(): String = match.groupValues[3]

        /** A string value matched by the fourth group of the regular expression */
        operator fun component4(): String = match.groupValues[4]

        /** A string value matched by the fifth group of the regular expression */
        operator fun component5(): String = match.groupValues[5]

        /** A string value matched by the sixth group of the regular expression */
        operator fun component6(): String = match.groupValues[6]

        /** A string value matched by the seventh group of the regular expression */
        operator fun component7(): String = match.groupValues[7]

        /** A string value matched by the eighth group of the regular expression */
        operator fun component8(): String = match.groupValues[8]

        /** A string value matched by the ninth group of the regular expression */
        operator fun component9(): String = match.groupValues[9]

        /** A string value matched by the tenth group of the regular expression */
        operator fun component10(): String = match.groupValues[10]

        /**
         * All values matched by this regular expression and its captured groups.
         */
        val subGroupValues: List<String>
            get() = match.groupValues.subList(fromIndex = 1, toIndex = match.groupValues.size)
    }
}
