package com.lorvotro.promotion.presentation.bradavel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.notice.NoticeViewItem
import app.modal.BnplInfoItem
import app.modal.ListingInfoItem
import app.modal.ZaldeFenGroupUiModel

/**
 * Restart callback that re-runs BradaVelLazyColumn in the same ColumnScope. The incoming
 * changedFlags value is ignored and the captured flags are forwarded.
 */
internal class BradaVelLazyColumnRecompose(
    private val columnScope: ColumnScope,
    private val noticeViewItem: NoticeViewItem?,
    private val listingInfo: ListingInfoItem?,
    private val bnplInfo: BnplInfoItem?,
    private val featureGroups: List<ZaldeFenGroupUiModel>,
    private val actions: SubmitActionHolder,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        columnScope.BradaVelLazyColumn(noticeViewItem, listingInfo, bnplInfo, featureGroups, actions, composer, updateChangedFlags(changed or 1))
    }
}
