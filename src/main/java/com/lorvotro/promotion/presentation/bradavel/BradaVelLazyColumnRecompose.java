package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.notice.NoticeViewItem;
import app.modal.BnplInfoItem;
import app.modal.ListingInfoItem;
import app.modal.ZaldeFenGroupUiModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs BradaVelLazyColumn in the same ColumnScope. The incoming
 * changedFlags value is ignored and the captured flags are forwarded.
 */
final class BradaVelLazyColumnRecompose implements Function2<Composer, Integer, Unit> {
    private final ColumnScope columnScope;
    private final NoticeViewItem noticeViewItem;
    private final ListingInfoItem listingInfo;
    private final BnplInfoItem bnplInfo;
    private final List<ZaldeFenGroupUiModel> featureGroups;
    private final BradaVelActions actions;
    private final int changed;

    BradaVelLazyColumnRecompose(ColumnScope columnScope, NoticeViewItem noticeViewItem, ListingInfoItem listingInfo, BnplInfoItem bnplInfo, List<ZaldeFenGroupUiModel> featureGroups, BradaVelActions actions, int changed) {
        this.columnScope = columnScope;
        this.noticeViewItem = noticeViewItem;
        this.listingInfo = listingInfo;
        this.bnplInfo = bnplInfo;
        this.featureGroups = featureGroups;
        this.actions = actions;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        BradaVelPageKtKt.BradaVelLazyColumn(columnScope, noticeViewItem, listingInfo, bnplInfo, featureGroups, actions, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
