/*
 * Performs member injection for several dialog classes, picking the target type by a fixed
 * switchingId. Each branch casts the instance and sets its androidInjector from the delegate. It
 * then fills the remaining fields from the app component's providers or its createEventDispatcher
 * helper, and for one dialog also sets a view-model factory from the delegate.
 */
package com.lorvotro.mobile;

import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.presentation.ui.addetails.fragment.share.ShareDialog;
import com.lorvotro.presentation.ui.darkmode.DarkModeSettingBottomSheetDialog;
import com.lorvotro.presentation.ui.lormedor.purchase.LormeDorOrderDetailBottomSheetDialog;
import com.lorvotro.presentation.ui.postad.fragment.main.view.ImageActionDialog;
import com.lorvotro.presentation.ui.serp.fragment.view.SaveSearchHelperBottomSheetDialog;

import dagger.android.AndroidInjector;

/**
 * id selects which dialog inject() fills and must match the instance's type, or the cast throws
 * ClassCastException. Ids 0 to 3 require the delegate to be a MainFragmentComponent. Every other
 * id treats the instance as an ImageActionDialog and requires an MainActivityInjector.
 */
public final class BottomSheetInjector implements AndroidInjector {
    public final int switchingId;
    public BottomSheetInjector(AppComponent appComponent,AndroidInjector findInjectorFunc, int id) {
        this.switchingId=id;
        this.appComponent=appComponent;
        this.delegateInjector=findInjectorFunc;
    }
    public final AppComponent appComponent;
    public final AndroidInjector delegateInjector;

    @Override
    public final void inject(Object instance) {
        // Declared outside the switch but only assigned and used in case 0; the other cases
        // declare their own locals.
        DarkModeSettingBottomSheetDialog darkModeSettingBottomSheetDialog;
        switch (switchingId) {
            case 0:
                darkModeSettingBottomSheetDialog=(DarkModeSettingBottomSheetDialog)instance;
                darkModeSettingBottomSheetDialog.androidInjector = ((MainFragmentComponent)this.delegateInjector).getDispatchingAndroidInjectorOfFragment();
                // The NightModeHelper is taken from appComponent.locationProvider. If that
                // provider yields an object of another type, the cast throws ClassCastException at
                // injection time.
                darkModeSettingBottomSheetDialog.themeManager = (NightModeHelper) this.appComponent.locationProvider.get();
                break;
            case 1:
                LormeDorOrderDetailBottomSheetDialog orderDetailBottomSheetDialog=(LormeDorOrderDetailBottomSheetDialog)instance;
                orderDetailBottomSheetDialog.androidInjector = ((MainFragmentComponent)this.delegateInjector).getDispatchingAndroidInjectorOfFragment();
                // Only this dialog also gets a view-model factory. The delegate is cast to
                // MainFragmentComponent a second time, so both calls go to the same delegate
                // object.
                orderDetailBottomSheetDialog.factory = ((MainFragmentComponent)this.delegateInjector).getViewModelFactory();
                // createEventDispatcher is called anew for each injected dialog and its result is
                // assigned directly, as in cases 2, 3 and the default.
                orderDetailBottomSheetDialog.analytics = AppComponent.createEventDispatcher(this.appComponent);
                orderDetailBottomSheetDialog.preferencesHelper = (PreferencesStore) this.appComponent.preferencesProvider.get();
                break;
            case 2:
                SaveSearchHelperBottomSheetDialog searchHelperBottomSheetDialog=(SaveSearchHelperBottomSheetDialog)instance;
                searchHelperBottomSheetDialog.androidInjector = ((MainFragmentComponent)this.delegateInjector).getDispatchingAndroidInjectorOfFragment();
                searchHelperBottomSheetDialog.analytics = AppComponent.createEventDispatcher(this.appComponent);
                break;
            case 3:
                ShareDialog shareDialog=(ShareDialog)instance;
                shareDialog.androidInjector = ((MainFragmentComponent)this.delegateInjector).getDispatchingAndroidInjectorOfFragment();
                shareDialog.analytics = AppComponent.createEventDispatcher(this.appComponent);
                break;
            // Handles id 4 and above as well as negative ids. Unlike cases 0 to 3, the delegate is
            // cast to MainActivityInjector, and the dispatching injector comes from
            // dispatchingAndroidInjector().
            default:
                ImageActionDialog postAdDialog=(ImageActionDialog)instance;
                postAdDialog.androidInjector = ((MainActivityInjector)this.delegateInjector).dispatchingAndroidInjector();
                postAdDialog.analytics = AppComponent.createEventDispatcher(this.appComponent);
                break;
        }
    }

}
