package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.common.util.EpoxyItem

class SerpItemVisibilityFunction(
    private val receiver: SerpFragment
) : (EpoxyItem) -> Unit {
    /**
     * Passes each item's visibility events to the fragment through setObservable.
     */
    override fun invoke(p0: EpoxyItem) {
        receiver.setObservable(p0.getVisibilityEvents())
    }
}
