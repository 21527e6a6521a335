/*
 * Passes each view holder's click stream, cast to AdapterItem, to the fragment's observeClicks so
 * the fragment handles holder clicks.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.adapter.ViewHolderBase

class HolderClicksObserver(
    private val fragment: SerpFragment
) : (ViewHolderBase) -> Unit {
    override fun invoke(holder: ViewHolderBase) {
        fragment.observeClicks(holder.observeClicks().cast(AdapterItem::class.java))
    }
}
