package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs PayFooterContent in the same ColumnScope with the captured total,
 * submitting state and selection flag.
 */
final class PayFooterContentRecompose implements Function2<Composer, Integer, Unit> {
    private final ColumnScope columnScope;
    private final int totalAmount;
    private final boolean isSubmitting;
    private final boolean hasSelectedFeatures;
    private final BradaVelActions actions;
    private final int changed;

    PayFooterContentRecompose(ColumnScope columnScope, int totalAmount, boolean isSubmitting, boolean hasSelectedFeatures, BradaVelActions actions, int changed) {
        this.columnScope = columnScope;
        this.totalAmount = totalAmount;
        this.isSubmitting = isSubmitting;
        this.hasSelectedFeatures = hasSelectedFeatures;
        this.actions = actions;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        BradaVelPageKtKt.PayFooterContent(columnScope, totalAmount, isSubmitting, hasSelectedFeatures, actions, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
