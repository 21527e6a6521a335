/*
 * Creates the injector for one of seven fragment or dialog types, the type being fixed by the kind
 * given at construction. create casts its argument to the expected type and rejects null through
 * Preconditions.checkNotNull. It then returns a new injector that carries the application and
 * activity components.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.ui.main.fragment.view.MainFragment;
import com.lorvotro.presentation.ui.notificationnavigator.fragment.view.NavigatorFragment;
import com.lorvotro.presentation.ui.postad.fragment.main.view.ImageActionDialog;
import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment;
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment;
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SubcomponentFactory implements AndroidInjector.Factory {
    /**
     * Kind 0 is the image action dialog, 1 the info dialog, 2 login, 3 the main fragment, 4 the
     * navigator and 5 update. Any other value selects the verify fragment.
     */
    public final int injectorKind;
    public final AppComponent appComponent;
    public final MainActivityInjector parentComponent;

    public SubcomponentFactory(AppComponent lorvotroDaggerComponent, MainActivityInjector activityComponent, int kind) {
        this.injectorKind = kind;
        this.appComponent = lorvotroDaggerComponent;
        this.parentComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A null argument passes the cast and then fails checkNotNull with NullPointerException,
        // while a non-null object of the wrong class fails the cast with ClassCastException. For
        // example, kind 3 given a LoginFragment throws ClassCastException before any injector is
        // built.
        switch (this.injectorKind) {
            case 0: {
                Preconditions.checkNotNull((ImageActionDialog) obj);
                // The dialog is checked but not passed on, so BottomSheetInjector receives only
                // the two components and the kind value 4.
                return new BottomSheetInjector(this.appComponent, this.parentComponent, 4);
            }
            case 1: {
                InfoDialog infoDialog = (InfoDialog) obj;
                Preconditions.checkNotNull(infoDialog);
                return new InfoDialogInjectorImpl(this.appComponent, this.parentComponent, infoDialog);
            }
            case 2: {
                LoginFragment loginFragment = (LoginFragment) obj;
                Preconditions.checkNotNull(loginFragment);
                return new LoginFragmentInjector(this.appComponent, this.parentComponent, loginFragment);
            }
            case 3: {
                MainFragment mainFragment = (MainFragment) obj;
                Preconditions.checkNotNull(mainFragment);
                return new MainFragmentComponent(this.appComponent, this.parentComponent, mainFragment);
            }
            case 4: {
                Preconditions.checkNotNull((NavigatorFragment) obj);
                // As with kind 0, the fragment is checked and then not handed to the new injector.
                return new MainSubcomponentImpl(this.appComponent, this.parentComponent);
            }
            case 5: {
                UpdateFragment updateFragment = (UpdateFragment) obj;
                Preconditions.checkNotNull(updateFragment);
                return new UpdateFragmentComponent(this.appComponent, this.parentComponent, updateFragment);
            }
            default: {
                VerifyFragment verifyFragment = (VerifyFragment) obj;
                Preconditions.checkNotNull(verifyFragment);
                return new VerifyFragmentComponent(this.appComponent, this.parentComponent, verifyFragment);
            }
        }
    }
}
