package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.modal.ZaldeFenViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs ZaldeFenCardItem with the feature, group, mandatory flag and
 * actions it captured.
 */
final class ZaldeFenCardItemRecompose implements Function2<Composer, Integer, Unit> {
    private final ZaldeFenViewItem feature;
    private final String groupId;
    private final boolean isMandatory;
    private final BradaVelActions actions;
    private final int changed;

    ZaldeFenCardItemRecompose(ZaldeFenViewItem feature, String groupId, boolean isMandatory, BradaVelActions actions, int changed) {
        this.feature = feature;
        this.groupId = groupId;
        this.isMandatory = isMandatory;
        this.actions = actions;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        BradaVelPageKtKt.ZaldeFenCardItem(feature, groupId, isMandatory, actions, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
