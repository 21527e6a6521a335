/*
 * For each view holder it receives, it takes the click stream returned by the holder's
 * observeClicks. It passes that stream to the view model's observeClicks, so the model sees that
 * holder's clicks.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel

internal class HolderClickObserver(
    private val model: AdDetailsChildViewModel
) : (ViewHolderBase) -> Unit {
    override fun invoke(holder: ViewHolderBase) {
        model.observeClicks(holder.observeClicks())
    }
}
