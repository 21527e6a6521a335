/*
 * Creates a BottomSheetInjector2 for one of seven dialog types, selected by the variant number,
 * after checking that the given dialog is of that type and not null.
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
import dagger.internal.Preconditions;

public final class InjectorFactory2 implements AndroidInjector.Factory {
    // Selects which dialog this factory serves.
    public final int variant;
    /**
     * Handed unchanged to every injector this factory creates, so all of them share one fragment
     * component.
     */
    public final MainFragmentComponent subcomponent;

    public InjectorFactory2(AppComponent appComponent, MainActivityInjector activityComponent, MainFragmentComponent mainFragmentComponent, int variant) {
        this.variant = variant;
        this.subcomponent = mainFragmentComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        switch (variant) {
            case 0:
                {
                    Preconditions.checkNotNull((BatchItemViewDialog) o);
                    return new BottomSheetInjector2(subcomponent, 0);
                }
            case 1:
                {
                    Preconditions.checkNotNull((BottomSheetListDialog) o);
                    return new BottomSheetInjector2(subcomponent, 1);
                }
            case 2:
                {
                    Preconditions.checkNotNull((CategoryLevel2BottomSheetDialog) o);
                    return new BottomSheetInjector2(subcomponent, 2);
                }
            case 3:
                {
                    Preconditions.checkNotNull((CitySelectBottomSheetDialog) o);
                    return new BottomSheetInjector2(subcomponent, 3);
                }
            case 4:
                {
                    Preconditions.checkNotNull((FeedbackPanelInfoBottomSheetDialog) o);
                    return new BottomSheetInjector2(subcomponent, 4);
                }
            case 5:
                {
                    Preconditions.checkNotNull((PackageInfoBottomSheetDialog) o);
                    return new BottomSheetInjector2(subcomponent, 5);
                }
            default:
                {
                    Preconditions.checkNotNull((PackageMoreInfoDialog) o);
                    return new BottomSheetInjector2(subcomponent, 6);
                }
        }
    }
}
