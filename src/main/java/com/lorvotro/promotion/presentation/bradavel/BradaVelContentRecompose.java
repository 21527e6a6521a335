package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for BradaVelContent; defaultFlags is passed through unchanged so defaulted
 * parameters stay defaulted.
 */
final class BradaVelContentRecompose implements Function2<Composer, Integer, Unit> {
    private final BradaVelState state;
    private final BradaVelActions actions;
    private final Modifier modifier;
    private final int changed;
    private final int defaultFlags;

    BradaVelContentRecompose(BradaVelState state, BradaVelActions actions, Modifier modifier, int changed, int defaultFlags) {
        this.state = state;
        this.actions = actions;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        BradaVelPageKtKt.BradaVelContent(state, actions, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
