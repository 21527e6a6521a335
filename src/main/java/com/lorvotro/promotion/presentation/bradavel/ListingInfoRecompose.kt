/*
 * Restart callback for ListingInfo that calls it again with the captured item and click handler,
 * forcing recomposition through the lowest flag bit.
 */
package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.modal.ListingInfoItem

internal class ListingInfoRecompose(
    private val listingInfoItem: ListingInfoItem,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ListingInfo(listingInfoItem, onClick, composer, updateChangedFlags(changed or 1))
    }
}
