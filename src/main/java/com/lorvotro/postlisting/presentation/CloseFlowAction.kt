/*
 * A zero-argument callable that closes the parent flow through the injected ParentNavigator on
 * each call.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.api.ParentNavigator

internal class CloseFlowAction(
    private val parentNavigator: ParentNavigator,
) : () -> Unit {

    override fun invoke() {
        parentNavigator.closeParentFlow()
    }
}
