/*
 * Passes each ZaldeFen action unchanged to the view model's submitAction and returns its result.
 */
package com.lorvotro.promotion.presentation.bradavel

import zaldefen.ZaldeFenAction

private class ZaldeFenActionReference(
    private val viewModel: BradaVelViewModel,
) : (ZaldeFenAction) -> Unit {
    override fun invoke(action: ZaldeFenAction) =
        viewModel.submitAction(action)
}
