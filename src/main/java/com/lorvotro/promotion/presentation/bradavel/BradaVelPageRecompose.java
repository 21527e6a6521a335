package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs BradaVelPage with every captured argument; defaultFlags is
 * passed through unchanged.
 */
final class BradaVelPageRecompose implements Function2<Composer, Integer, Unit> {
    private final BradaVelViewModel viewModel;
    private final Long path;
    private final Integer action;
    private final String feature;
    private final String zaldeFenSource;
    private final long bazaarVersionCode;
    private final String bazaarVersionName;
    private final String flavor;
    private final int changed;
    private final int defaultFlags;

    BradaVelPageRecompose(BradaVelViewModel viewModel, Long path, Integer action, String feature, String zaldeFenSource, long bazaarVersionCode, String bazaarVersionName, String flavor, int changed, int defaultFlags) {
        this.viewModel = viewModel;
        this.path = path;
        this.action = action;
        this.feature = feature;
        this.zaldeFenSource = zaldeFenSource;
        this.bazaarVersionCode = bazaarVersionCode;
        this.bazaarVersionName = bazaarVersionName;
        this.flavor = flavor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        // The built page has no defaulted parameter, so its compiled form takes no defaultFlags.
        BradaVelPageKtKt.bradaVelPage(
            viewModel,
            path,
            action,
            feature,
            zaldeFenSource,
            bazaarVersionCode,
            bazaarVersionName,
            flavor,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
