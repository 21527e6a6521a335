package com.lorvotro.promotion.presentation.bradavel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import com.lorvotro.trumpetds.ui.theme.ThemeKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for the dark preview. It follows the same pattern as the light preview but uses
 * a different group key and content.
 */
final class BradaVelPagePreviewDarkRecompose implements Function2<Composer, Integer, Unit> {
    private final int changed;

    BradaVelPagePreviewDarkRecompose(int changed) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The key must match the first composition, so it differs from the light preview's key.
        Composer restartComposer = composer.startRestartGroup(748085422);
        if (updatedFlags == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    748085422, updatedFlags, -1,
                    "com.lorvotro.promotion.presentation.bradavel.BradaVelPagePreviewDark (BradaVelPage.kt:596)"
                );
            }
            ThemeKtKt.TrumpetDSTheme(false, false, BradaVelPageSingletons.previewDarkContent, restartComposer, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a fresh instance so the next invalidation restarts this group with the updated
        // flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BradaVelPagePreviewDarkRecompose(updatedFlags));
        }
        return Unit.INSTANCE;
    }
}
