package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.modal.ListingInfoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs ListingInfo with its captured item and click handler.
 */
final class ListingInfoRecompose implements Function2<Composer, Integer, Unit> {
    private final ListingInfoItem listingInfoItem;
    private final Function0<Unit> onClick;
    private final int changed;

    ListingInfoRecompose(ListingInfoItem listingInfoItem, Function0<Unit> onClick, int changed) {
        this.listingInfoItem = listingInfoItem;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        BradaVelPageKtKt.ListingInfo(listingInfoItem, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
