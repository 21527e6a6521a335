package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.modal.BnplInfoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs BNPLInfo with the arguments captured when it was last composed.
 */
final class BnplInfoRecompose implements Function2<Composer, Integer, Unit> {
    private final BnplInfoItem bnplInfo;
    private final Function0<Unit> onPackagesClick;
    private final int changed;

    BnplInfoRecompose(BnplInfoItem bnplInfo, Function0<Unit> onPackagesClick, int changed) {
        this.bnplInfo = bnplInfo;
        this.onPackagesClick = onPackagesClick;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        // The changedFlags argument is ignored; the captured flags are forwarded through
        // updateChangedFlags instead.
        BradaVelPageKtKt.BNPLInfo(bnplInfo, onPackagesClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
