package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.common.util.EpoxyItem

/**
 * Hands each Epoxy item's visibility events to the fragment to observe.
 */
class SerpFragmentSetObservable(private val receiver: SerpFragment) : Function1<EpoxyItem, Unit> {
    override fun invoke(it: EpoxyItem) {
        receiver.observeVisibility(it.visibilityEvents)
    }
}
