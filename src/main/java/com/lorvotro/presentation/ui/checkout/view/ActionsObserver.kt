/*
 * Reacts to list actions on the checkout screen, handling only GatewaySelectAction by hiding the
 * first list and collapsing the coupon state. Any other action is ignored.
 */
package com.lorvotro.presentation.ui.checkout.view

import androidx.recyclerview.widget.RecyclerView
import checkout.GatewaySelectAction
import com.lorvotro.presentation.adapter.BaseAction
import com.lorvotro.presentation.common.extension.setGone

class ActionsObserver(
    private val receiver: PaymentCheckoutFragment,
) : (BaseAction) -> Unit {
    override fun invoke(action: BaseAction) {
        when (action) {
            is GatewaySelectAction -> {
                (receiver.binding!!.firstList as RecyclerView).setGone()
                receiver.applyCouponState(applied = false, expanded = false)
            }
        }
    }
}
