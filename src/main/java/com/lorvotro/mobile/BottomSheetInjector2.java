/*
 * Sets the androidInjector field of one of seven dialog types, chosen by a variant fixed at
 * construction, to the fragment component's dispatching injector.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.common.dialog.zaldefen.BottomSheetListDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.PackageInfoBottomSheetDialog;
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2BottomSheetDialog;
import com.lorvotro.presentation.ui.location.fragment.city.view.CitySelectBottomSheetDialog;
import com.lorvotro.presentation.ui.myads.fragment.info.view.FeedbackPanelInfoBottomSheetDialog;
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.info.PackageMoreInfoDialog;
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view.BatchItemViewDialog;

import dagger.android.AndroidInjector;

public final class BottomSheetInjector2 implements AndroidInjector {
    /**
     * Picks the dialog type. Values 0 to 5 each name a case, and any other value, including the 6
     * that InjectorFactory2 passes, falls to PackageMoreInfoDialog.
     */
    public final int variant;
    /**
     * Supplies the dispatching injector, which each inject call asks for again rather than reading
     * a stored copy.
     */
    public final MainFragmentComponent subcomponent;

    public BottomSheetInjector2(MainFragmentComponent mainFragmentComponent, int i) {
        this.variant = i;
        this.subcomponent = mainFragmentComponent;
    }

    @Override
    public final void inject(Object instance) {
        switch (variant) {
            case 0:
                ((BatchItemViewDialog) instance).androidInjector = subcomponent.getDispatchingAndroidInjectorOfFragment();
                return;
            case 1:
                ((BottomSheetListDialog) instance).androidInjector = subcomponent.getDispatchingAndroidInjectorOfFragment();
                return;
            case 2:
                ((CategoryLevel2BottomSheetDialog) instance).androidInjector = subcomponent.getDispatchingAndroidInjectorOfFragment();
                return;
            case 3:
                ((CitySelectBottomSheetDialog) instance).androidInjector = subcomponent.getDispatchingAndroidInjectorOfFragment();
                return;
            case 4:
                ((FeedbackPanelInfoBottomSheetDialog) instance).androidInjector = subcomponent.getDispatchingAndroidInjectorOfFragment();
                return;
            case 5:
                ((PackageInfoBottomSheetDialog) instance).androidInjector = subcomponent.getDispatchingAndroidInjectorOfFragment();
                return;
            default:
                ((PackageMoreInfoDialog) instance).androidInjector = subcomponent.getDispatchingAndroidInjectorOfFragment();
                return;
        }
    }
}
