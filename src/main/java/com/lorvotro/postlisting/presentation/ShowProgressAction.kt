/*
 * A zero-argument callable that forwards every call to ParentNavigator.showProgress, so it can be
 * handed out as a plain lambda.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.api.ParentNavigator

internal class ShowProgressAction(
    private val parentNavigator: ParentNavigator,
) : () -> Unit {

    override fun invoke() {
        parentNavigator.showProgress()
    }
}
