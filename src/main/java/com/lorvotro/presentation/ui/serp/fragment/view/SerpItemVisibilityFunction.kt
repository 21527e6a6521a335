package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.common.util.EpoxyItem

class SerpItemVisibilityFunction(
    private val receiver: SerpFragment
) : (EpoxyItem) -> Unit {
    /**
     * Hands each item to the fragment's setObservable, which observes the item's events.
     */
    override fun invoke(p0: EpoxyItem) {
        receiver.setObservable(p0)
    }
}
