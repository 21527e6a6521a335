package com.lorvotro.postlisting.presentation.post_ad;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class RestoreDraftPickerRecompose implements Function2<Composer, Integer, Unit> {
    private final NavHostController navController;
    private final Function1<RestoreDraftSelected, Unit> onResult;
    private final int changedFlags;

    RestoreDraftPickerRecompose(NavHostController navController, Function1<RestoreDraftSelected, Unit> onResult, int changedFlags) {
        this.navController = navController;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
    }

    /**
     * Re-runs ConfirmRestoreDraftPicker with the captured flags. Setting the lowest bit marks the
     * call as forced, so it recomposes instead of skipping.
     */
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ConfirmationPickersKt.ConfirmRestoreDraftPicker(navController, onResult, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
