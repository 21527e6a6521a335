package com.lorvotro.postlisting.presentation.post_ad;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class SubmitWithoutImagePickerRecompose implements Function2<Composer, Integer, Unit> {
    private final NavHostController navController;
    private final Function1<SubmitWithoutImageSelected, Unit> onResult;
    private final int changedFlags;

    SubmitWithoutImagePickerRecompose(NavHostController navController, Function1<SubmitWithoutImageSelected, Unit> onResult, int changedFlags) {
        this.navController = navController;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
    }

    /**
     * Re-runs ConfirmSubmitWithoutImagePicker with the captured flags. Setting the lowest bit marks the
     * call as forced, so it recomposes instead of skipping.
     */
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ConfirmationPickersKt.ConfirmSubmitWithoutImagePicker(navController, onResult, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
