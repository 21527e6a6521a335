package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.modal.BnplInfoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs BnplBanner with its captured arguments; the incoming changedFlags
 * value is unused.
 */
final class BnplBannerRecompose implements Function2<Composer, Integer, Unit> {
    private final BnplInfoItem bnplInfo;
    private final Function0<Unit> onPackagesClick;
    private final int changed;

    BnplBannerRecompose(BnplInfoItem bnplInfo, Function0<Unit> onPackagesClick, int changed) {
        this.bnplInfo = bnplInfo;
        this.onPackagesClick = onPackagesClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        BradaVelPageKtKt.BnplBanner(bnplInfo, onPackagesClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
