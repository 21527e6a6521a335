/*
 * A callable that passes each step index unchanged to navigateToParentStep, without checking its
 * range here.
 */
package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.api.ParentNavigator

internal class NavigateToStepAction(
    private val parentNavigator: ParentNavigator,
) : (Int) -> Unit {

    override fun invoke(stepIndex: Int) {
        parentNavigator.navigateToParentStep(stepIndex)
    }
}
