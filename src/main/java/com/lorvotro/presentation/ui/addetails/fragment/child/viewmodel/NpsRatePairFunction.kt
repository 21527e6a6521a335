/*
 * Pairs the NPS flag with the rate-dialog flag, unchanged and in that order.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

internal object NpsRatePairFunction : (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    override fun invoke(showNps: Boolean, adDetailsShowRateDialogObject: Boolean): Pair<Boolean, Boolean> =
        Pair(showNps, adDetailsShowRateDialogObject)
}
