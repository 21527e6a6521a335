/*
 * Injects one of three dialog types, chosen by caseId: 0 is NoChatServiceDialogFragment, 1 is
 * NpsDialog, and any other value is SecureActivationDialog. The first constructor fixes caseId at
 * 0 and wraps the dialog itself as the dependency. The second takes the activity component and
 * builds either an AccountProviderFactory (caseId 2) or a ModuleProviderFactory (any other value).
 * inject then sets the dialog's android injector and analytics; for case 1 and default it also
 * sets a view model factory whose last entry is dependencyProvider. The constructor and caseId
 * used must therefore match the dialog passed in.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.presentation.common.dialog.nps.NpsDialog;
import com.lorvotro.presentation.common.dialog.secure.SecureActivationDialog;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.mychats.view.noservice.NoChatServiceDialogFragment;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import account.AccountProviderFactory;
import app.nps.usecase.ChatDataFactory;
import com.lorvotro.presentation.common.dialog.nps.viewmodel.NpsViewModel;
import com.lorvotro.presentation.common.dialog.secure.viewmodel.SecureActivationViewModel;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DialogMembersInjector implements AndroidInjector {
    public final int caseId;
    public final AppComponent appComponent;
    /**
     * Typed Object because it holds either an InstanceFactory over the dialog or the
     * MainActivityInjector, depending on which constructor ran.
     */
    public final Object target;
    public final MainFragmentComponent childComponent;
    public final Provider dependencyProvider;

    // The dialog instance itself is provided as its toolbar policy.
    public DialogMembersInjector(
            AppComponent appComponent, MainFragmentComponent childComponent, NoChatServiceDialogFragment target) {
        this.caseId = 0;
        this.appComponent = appComponent;
        this.childComponent = childComponent;
        this.target = InstanceFactory.create(target);
        // DoubleCheck over the InstanceFactory makes get return that same dialog instance each
        // time.
        dependencyProvider = DoubleCheck.provider((Provider) this.target);
    }

    public DialogMembersInjector(
            AppComponent appComponent,
            MainActivityInjector activityComponent, MainFragmentComponent childComponent,
            
            int caseId) {
        this.caseId = caseId;
        // Only the value 2 gets an AccountProviderFactory; 0, 1 and every other value fall to
        // default.
        switch (caseId) {
            case 2: 
                this.appComponent = appComponent;
                // Here target is the MainActivityInjector, which cases 1 and default cast back to
                // read its sources.
                this.target = activityComponent;
                this.childComponent = childComponent;
                dependencyProvider = new AccountProviderFactory(appComponent.analyticsTracker, activityComponent.settingsProvider,
                        appComponent.preferencesProvider, appComponent.locationProvider, 8);
                // Each branch assigns every final field and then returns, since falling into the
                // next branch would assign them a second time.
                return;

            default: 
                this.appComponent = appComponent;
                this.target = activityComponent;
                this.childComponent = childComponent;
                // Two ChatDataFactory instances share appComponent.provideR1 and differ in their
                // second source and trailing int. They are passed along with the tracker,
                // settings, preferences and location sources.
                dependencyProvider = new ModuleProviderFactory(
                    new ChatDataFactory(appComponent.provideR1, appComponent.chatSlotY0, 1),
                        new ChatDataFactory(appComponent.provideR1, appComponent.chatModuleFactory, 3),
                        appComponent.analyticsTracker, activityComponent.settingsProvider,
                        appComponent.preferencesProvider, appComponent.locationProvider, 17);
                return;

        }
    }


  @Override
  public final void inject(Object object) {
        switch (caseId) {
            case 0:
                NoChatServiceDialogFragment instance1 = (NoChatServiceDialogFragment) (object);
                instance1.androidInjector = childComponent.getDispatchingAndroidInjectorOfFragment();
                instance1.analytics = AppComponent.createEventDispatcher(appComponent);
                // Valid only for an instance from the first constructor, where get returns the
                // dialog itself, here cast to ToolbarActionablePolicy.
                instance1.policy = (ToolbarActionablePolicy) (dependencyProvider.get());
                return;

            case 1:
                NpsDialog instance = (NpsDialog) (object);
                instance.androidInjector = childComponent.getDispatchingAndroidInjectorOfFragment();
                instance.analytics = AppComponent.createEventDispatcher(appComponent);
                // The cast of dependencyProvider to ModuleProviderFactory holds only for an
                // instance from the second constructor with a caseId other than 2. With caseId 2
                // it throws ClassCastException.
                instance.factory = new ViewModelProviderFactory(
                    ImmutableMap.of(
                    LocationSelectViewModel.class, ((MainActivityInjector) target).chatDataSource,
                    MainViewModel.class, ((MainActivityInjector) target).postAdDataSource,
                    ChatUnreadCountViewModel.class, ((MainActivityInjector) target).chatViewModelFactory,
                    BottomNavigationViewModel.class, childComponent.analyticsTrackerProvider,
                    NpsViewModel.class, (ModuleProviderFactory) dependencyProvider));
                // Preferences are read from appComponent.preferencesProvider on each inject.
                instance.preferences = (PreferencesStore) (appComponent.preferencesProvider.get());
                return;

            default:
                // Reached for caseId 2 and for every value other than 0 and 1.
                // SecureActivationViewModel therefore gets whichever factory the second
                // constructor built for that caseId, for example the AccountProviderFactory when
                // caseId is 2.
                SecureActivationDialog instance0 = (SecureActivationDialog) (object);
                instance0.androidInjector = childComponent.getDispatchingAndroidInjectorOfFragment();
                instance0.analytics = AppComponent.createEventDispatcher(appComponent);
                instance0.factory = new ViewModelProviderFactory(
                    ImmutableMap.of(
                    LocationSelectViewModel.class, ((MainActivityInjector) target).chatDataSource,
                    MainViewModel.class, ((MainActivityInjector) target).postAdDataSource,
                    ChatUnreadCountViewModel.class, ((MainActivityInjector) target).chatViewModelFactory,
                    BottomNavigationViewModel.class, childComponent.analyticsTrackerProvider,
                    SecureActivationViewModel.class, (Provider) dependencyProvider));

        }
    }

}
