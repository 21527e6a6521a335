/*
 * Builds a new view model of the kind chosen at construction, then fills the four base fields that
 * every such view model shares from the injected providers. For a valid kind, each call to get
 * constructs a fresh instance and calls each provider once, so the fields receive whatever each
 * provider yields at that moment. The providers are raw and their results are cast only inside
 * get, so a provider of the wrong type fails there with a ClassCastException, not when the factory
 * is built.
 */
package account;

import certificateviewmodel.CertificateViewModel;
import com.lorvotro.presentation.ui.certificate.fragment.child.viewmodel.CertificateChildViewModel;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.presentation.common.dialog.secure.viewmodel.SecureActivationViewModel;
import com.lorvotro.presentation.common.view.BaseViewModel;
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.MultiSelectLocationViewModel;
import com.lorvotro.presentation.ui.log.fragment.viewmodel.LogViewViewModel;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.viewmodel.BrandsViewModel;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.viewmodel.BrandsAndModelsFilterViewModel;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.viewmodel.ModelsViewModel;
import system.info.SystemInfoFetchUseCase;

import dagger.internal.Factory;
import gallery.GalleryViewModel;

import javax.inject.Provider;

/**
 * The graph's merged factory of view models that take no constructor arguments, only the four
 * base fields (analytics, connectivity use case, preferences, theme helper): 0 gallery, 1 certificate, 2 certificate tab, 3 multi-select
 * location, 4 log view, 5 brands, 6 brands-and-models filter, 7 models, 8 secure activation.
 */
public final class AccountProviderFactory implements Factory<Object> {
    public final Provider analyticsProvider;
    public final Provider connectivityProvider;
    public final Provider preferencesProvider;
    public final Provider themeProvider;
    /**
     * Set once at construction and read only in get; any value outside 0 to 8 is not rejected
     * until get runs.
     */
    public final int kind;

    public AccountProviderFactory(Provider analyticsProvider, Provider connectivityProvider, Provider preferencesProvider, Provider themeProvider, int kind) {
        this.analyticsProvider = analyticsProvider;
        this.connectivityProvider = connectivityProvider;
        this.preferencesProvider = preferencesProvider;
        this.themeProvider = themeProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Declared as the shared base type so the field assignments after the switch serve every
        // case at once.
        BaseViewModel viewModel;
        switch (kind) {
            case 0:
                viewModel = new GalleryViewModel();
                break;
            case 1:
                viewModel = new CertificateViewModel();
                break;
            case 2:
                viewModel = new CertificateChildViewModel();
                break;
            case 3:
                viewModel = new MultiSelectLocationViewModel();
                break;
            case 4:
                viewModel = new LogViewViewModel();
                break;
            case 5:
                viewModel = new BrandsViewModel();
                break;
            case 6:
                viewModel = new BrandsAndModelsFilterViewModel();
                break;
            case 7:
                viewModel = new ModelsViewModel();
                break;
            case 8:
                viewModel = new SecureActivationViewModel();
                break;
            default:
                // An unknown kind fails here, with the kind as the error's detail, before any
                // provider is asked for a value.
                throw new AssertionError(kind);
        }
        // The constructors above take no arguments, so the base fields are assigned here instead;
        // each cast fixes which provider must supply which type.
        viewModel.analytics = (EventDispatcher) analyticsProvider.get();
        viewModel.connectivityUseCase = (SystemInfoFetchUseCase) connectivityProvider.get();
        viewModel.preferencesHelper = (PreferencesStore) preferencesProvider.get();
        viewModel.themeHelper = (NightModeHelper) themeProvider.get();
        return viewModel;
    }
}
