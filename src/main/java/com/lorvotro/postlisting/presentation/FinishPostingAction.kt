/*
 * A zero-argument callable that asks the injected ParentNavigator to finish posting each time it
 * runs.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.api.ParentNavigator

internal class FinishPostingAction(
    private val parentNavigator: ParentNavigator,
) : () -> Unit {

    override fun invoke() {
        parentNavigator.finishPosting()
    }
}
