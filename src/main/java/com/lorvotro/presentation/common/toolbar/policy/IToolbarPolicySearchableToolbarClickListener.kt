package com.lorvotro.presentation.common.toolbar.policy

/**
 * Returns false for every view or submitted search text and touches no state.
 */
internal object IToolbarPolicySearchableToolbarClickListener : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = false
}
