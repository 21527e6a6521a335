package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import com.lorvotro.trumpetds.ui.theme.ThemeKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for the light-theme preview. It opens its own restart group and registers
 * itself again.
 */
final class BradaVelPagePreviewRecompose implements Function2<Composer, Integer, Unit> {
    private final int changed;

    BradaVelPagePreviewRecompose(int changed) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The group key must match the one used at the first composition, or the saved slots will
        // not line up.
        Composer restartComposer = composer.startRestartGroup(1479841048);
        // The body is skipped only when no flags are set and the composer allows skipping.
        if (updatedFlags == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1479841048, updatedFlags, -1,
                    "com.lorvotro.promotion.presentation.bradavel.BradaVelPagePreview (BradaVelPage.kt:583)"
                );
            }
            ThemeKtKt.TrumpetDSTheme(false, false, BradaVelPageSingletons.previewContent, restartComposer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in the group can be invalidated; otherwise a
        // new instance with the current flags handles the next restart.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BradaVelPagePreviewRecompose(updatedFlags));
        }
        return Unit.INSTANCE;
    }
}
