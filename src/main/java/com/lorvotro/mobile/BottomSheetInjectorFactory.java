/*
 * Creates the injector for one dialog type chosen by switchingId. create() null-checks the given
 * instance under the cast for that id. It returns a BottomSheetInjector with its own id or, for id
 * 1, a DialogMembersInjector bound to the instance.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.addetails.fragment.share.ShareDialog;
import com.lorvotro.presentation.ui.darkmode.DarkModeSettingBottomSheetDialog;
import com.lorvotro.presentation.ui.mychats.view.noservice.NoChatServiceDialogFragment;
import com.lorvotro.presentation.ui.lormedor.purchase.LormeDorOrderDetailBottomSheetDialog;
import com.lorvotro.presentation.ui.serp.fragment.view.SaveSearchHelperBottomSheetDialog;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class BottomSheetInjectorFactory implements AndroidInjector.Factory {
    public final int switchingId;
    public BottomSheetInjectorFactory(AppComponent appComponent,MainActivityInjector parentComponent,
                                        MainFragmentComponent mainFragmentComponent,int id) {
        this.switchingId=id;
        this.appComponent=appComponent;
        this.activityComponent=mainFragmentComponent;
    }
    public final AppComponent appComponent;
    public final MainFragmentComponent activityComponent;

    @Override
    public final AndroidInjector create(Object instance) {
        switch (switchingId) {
            case 0:
                // The cast runs before the null check. A wrong type throws ClassCastException,
                // while null passes the cast and is then rejected by checkNotNull with
                // NullPointerException.
                Preconditions.checkNotNull((DarkModeSettingBottomSheetDialog)instance);
                return new BottomSheetInjector(this.appComponent, this.activityComponent,0);
            case 1:
                Preconditions.checkNotNull((NoChatServiceDialogFragment)instance);
                return new DialogMembersInjector(this.appComponent, this.activityComponent, (NoChatServiceDialogFragment)instance);
            case 2:
                Preconditions.checkNotNull((LormeDorOrderDetailBottomSheetDialog)instance);
                // Factory ids shift when passed on: factory id 2 builds injector id 1, 3 builds 2
                // and 4 builds 3, because factory id 1 goes to DialogMembersInjector instead.
                return new BottomSheetInjector(this.appComponent, this.activityComponent,1);
            case 3:
                Preconditions.checkNotNull((SaveSearchHelperBottomSheetDialog)instance);
                return new BottomSheetInjector(this.appComponent, this.activityComponent,2);
            // Any id other than 0 to 3 ends up here.
            default: //4
                Preconditions.checkNotNull((ShareDialog)instance);
                return new BottomSheetInjector(this.appComponent, this.activityComponent,3);
        }
    }
}
