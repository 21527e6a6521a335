/*
 * Support-click callback for the empty-suggestions view that does nothing when invoked.
 */
package com.lorvotro.postlisting.presentation.category

internal object EmptySuggestionsViewNoOp : () -> Unit {
    override fun invoke() {}
}
