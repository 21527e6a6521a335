package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.common.util.EpoxyItem

/**
 * Hands each Epoxy item to the fragment's setObservable, which observes the item's events.
 */
class SerpFragmentSetObservable(private val receiver: SerpFragment) : Function1<EpoxyItem, Unit> {
    override fun invoke(it: EpoxyItem) {
        receiver.setObservable(it)
    }
}
