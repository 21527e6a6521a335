/*
 * Click handler for the BNPL banner: it sends a BnplBannerClickEvent only when both bnplInfo and a
 * dispatcher exist, then calls onPackagesClick in either case.
 */
package com.lorvotro.promotion.presentation.bradavel

import com.lorvotro.analytics.base.EventDispatcher
import app.modal.BnplInfoItem

internal class BnplBannerClick(
    private val bnplInfo: BnplInfoItem?,
    private val analytics: EventDispatcher?,
    private val onPackagesClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (bnplInfo != null) {
            analytics?.dispatch(BnplBannerClickEvent(bnplInfo))
        }
        onPackagesClick()
    }
}
