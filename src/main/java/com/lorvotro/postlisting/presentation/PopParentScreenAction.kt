/*
 * Wraps a ParentNavigator as a no-argument callback that pops the parent screen each time it is
 * invoked.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.api.ParentNavigator

internal class PopParentScreenAction(
    private val parentNavigator: ParentNavigator,
) : () -> Unit {

    override fun invoke() {
        parentNavigator.popParentScreen()
    }
}
