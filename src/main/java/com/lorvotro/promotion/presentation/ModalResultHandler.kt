/*
 * Forwards each result from the option picker to the shared view model by wrapping it in a
 * ModalResult action and submitting it, so the picker never talks to the view model directly.
 */
package com.lorvotro.promotion.presentation

import zaldefen.ModalResult
import zaldefen.ZaldeFenResult
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel

internal class ModalResultHandler(
    private val bradaVelViewModel: BradaVelViewModel,
) : (ZaldeFenResult) -> Unit {
    override fun invoke(
        result: ZaldeFenResult,
    ) =
        bradaVelViewModel.submitAction(
            ModalResult(
                result = result,
            ),
        )
}
