/*
 * Turns each regex match into the match with an underscore in front, so "B" becomes "_B".
 */
package com.lorvotro.core.common.general.extension

private object CamelToSnakeTransform : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        return "_${match.value}"
    }
}
