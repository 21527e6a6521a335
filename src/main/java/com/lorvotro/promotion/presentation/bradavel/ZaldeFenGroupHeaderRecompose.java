package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.modal.ZaldeFenTitleViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs ZaldeFenGroupHeader with the captured header, expanded state
 * and toggle callback.
 */
final class ZaldeFenGroupHeaderRecompose implements Function2<Composer, Integer, Unit> {
    private final ZaldeFenTitleViewItem header;
    private final boolean isExpanded;
    private final Function0<Unit> onToggleExpand;
    private final int changed;

    ZaldeFenGroupHeaderRecompose(ZaldeFenTitleViewItem header, boolean isExpanded, Function0<Unit> onToggleExpand, int changed) {
        this.header = header;
        this.isExpanded = isExpanded;
        this.onToggleExpand = onToggleExpand;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        BradaVelPageKtKt.ZaldeFenGroupHeader(header, isExpanded, onToggleExpand, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
