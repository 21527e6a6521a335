/*
 * Swaps the footer between its action view and its progress view. Loading makes tertiaryView
 * invisible, so it keeps its layout space, and shows primaryView. When loading ends, primaryView
 * is removed from layout.
 */
package com.lorvotro.presentation.ui.checkout.view

import android.view.View
import app.binding.FormRowBinding
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.extension.setVisibleOrInvisible

class ProgressbarObserver(
    private val receiver: PaymentCheckoutFragment,
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        val footer = receiver.binding!!.footerContainer as FormRowBinding
        (footer.tertiaryView as View).setVisibleOrInvisible(
            !loading
        )
        (footer.primaryView as View).setVisibleOrGone(
            loading
        )
    }
}
