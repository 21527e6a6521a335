/*
 * Holds the immutable state of this screen; every property has a default, so BradaVelState() on
 * its own is a valid empty state.
 */
package com.lorvotro.promotion.presentation.bradavel

import app.notice.NoticeViewItem
import app.modal.ListingInfoItem
import app.modal.BnplInfoItem
import app.modal.ZaldeFenGroupUiModel

/**
 * The three item properties may be null, and totalAmount and vatPercent both start at zero.
 */
data class BradaVelState(
    val noticeViewItem: NoticeViewItem? = null,
    val listingInfo: ListingInfoItem? = null,
    val bnplInfo: BnplInfoItem? = null,
    val featureGroups: List<ZaldeFenGroupUiModel> = emptyList(),
    val selectedOptions: Map<String, String> = emptyMap(),
    val isSubmitting: Boolean = false,
    val totalAmount: Int = 0,
    val vatPercent: Double = 0.0,
)
