/*
 * Prefixes each regex match with an underscore, returning the replacement text.
 */
package com.lorvotro.common.extensions

private object CamelToSnakeCaseTransform : (MatchResult) -> CharSequence {
    override fun invoke(it: MatchResult): CharSequence = "_${it.value}"
}
