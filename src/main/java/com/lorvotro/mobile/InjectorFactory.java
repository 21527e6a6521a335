/*
 * Creates the member injector for a MyAdsInfoFragment2, choosing among seven pairings of parent
 * and child component by the int given at construction. create checks that the argument is a
 * non-null MyAdsInfoFragment2 and returns a new MembersInjectorImpl. That injector gets the
 * selector 0 to 5 unchanged and 6 for anything else, so both classes must keep their case
 * numbering in step.
 */
package com.lorvotro.mobile;

import app.myads.info.MyAdsInfoFragment2;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class InjectorFactory implements AndroidInjector.Factory {
    // Selects which pair of parent components the created injector uses
    public final int injectorType;
    public final AppComponent lorvotroDaggerComponent;
    public final AndroidInjector parentInjector;
    public final AndroidInjector childInjector;

    public InjectorFactory(AppComponent lorvotroDaggerComponent, AndroidInjector androidInjector, AndroidInjector androidInjector2, int i) {
        this.injectorType = i;
        this.lorvotroDaggerComponent = lorvotroDaggerComponent;
        this.parentInjector = androidInjector;
        this.childInjector = androidInjector2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Casting the stored parent and child here makes a mismatched pairing fail in create with
        // ClassCastException rather than later in inject. Types 0 to 4 expect a
        // MainActivityInjector parent, 5 an ActivityInjectorComponent, and any other value an
        // ActivityInjector parent with a FragmentInjector child.
        switch (this.injectorType) {
            case 0:
                Preconditions.checkNotNull((MyAdsInfoFragment2) obj);
                return new MembersInjectorImpl(this.lorvotroDaggerComponent, (MainActivityInjector) this.parentInjector, (InfoDialogInjectorImpl) this.childInjector, 0);
            case 1:
                Preconditions.checkNotNull((MyAdsInfoFragment2) obj);
                return new MembersInjectorImpl(this.lorvotroDaggerComponent, (MainActivityInjector) this.parentInjector, (UpdateFragmentComponent) this.childInjector, 1);
            case 2:
                Preconditions.checkNotNull((MyAdsInfoFragment2) obj);
                return new MembersInjectorImpl(this.lorvotroDaggerComponent, (MainActivityInjector) this.parentInjector, (LoginFragmentInjector) this.childInjector, 2);
            case 3:
                Preconditions.checkNotNull((MyAdsInfoFragment2) obj);
                return new MembersInjectorImpl(this.lorvotroDaggerComponent, (MainActivityInjector) this.parentInjector, (MainSubcomponentImpl) this.childInjector, 3);
            case 4:
                Preconditions.checkNotNull((MyAdsInfoFragment2) obj);
                return new MembersInjectorImpl(this.lorvotroDaggerComponent, (MainActivityInjector) this.parentInjector, (VerifyFragmentComponent) this.childInjector, 4);
            case 5:
                Preconditions.checkNotNull((MyAdsInfoFragment2) obj);
                return new MembersInjectorImpl(this.lorvotroDaggerComponent, (ActivityInjectorComponent) this.parentInjector, (AppComponentImpl) this.childInjector, 5);
            default:
                Preconditions.checkNotNull((MyAdsInfoFragment2) obj);
                // Every value outside 0 to 5 becomes 6 here, matching the FragmentInjector branch
                // of MembersInjectorImpl.
                return new MembersInjectorImpl(this.lorvotroDaggerComponent, (ActivityInjector) this.parentInjector, (FragmentInjector) this.childInjector, 6);
        }
    }
}
