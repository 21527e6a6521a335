package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import attribute.AttributeFocusAction;
import app.chat.usecase2.ObserveChatCommonUseCase;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import config.usecases.LazyProvider;
import config.usecases.LoadAllUseCase;
import app.favorite.usecase.ObserveFavoriteUseCase;
import app.favorite.usecase.SaveFavoriteFactory;
import app.favorite.usecase.SaveFavoriteUseCase;
import app.location.usecase.MyAdsProvider;
import app.nps.usecase.ChatDataFactory;
import app.nps.usecase.DeleteNpsFeedback;
import app.nps.usecase.FetchNpsStatus;
import app.usecase.page.PageSingleUseCase;
import app.domain.rate.ChatFactory;
import app.usecase6.CountUseCase;
import app.usecase6.FlowableRepositoryUseCase;
import share.GetShareAdsTextUseCase;
import system.info.SystemInfoFetchUseCase;
import usecases.AdDetailsUseCase;
import usecases.AttributeDaoUpdates;
import usecases.IncrementAdCallCountUseCase;
import usecases.LoadCallableUseCase;
import usecases.LoadFromUrlUseCase;
import usecases.MarkAdUsedUseCase;
import usecases.PairedRequestUseCase;
import usecases.ResendResumeUseCase;
import usecases.SubmitContactInfoUseCase;
import usecases.UpdatePriceUseCase;

/**
 * Builds a new AdDetailsChildViewModel on every get() call. The view model gets its dependencies
 * in two ways: twenty-one through its constructor, and four more assigned to its fields after
 * construction.
 */
public final class AdDetailsChildViewModelFactory implements Factory {
  public final DependencyFactory pairedRequestProvider;

  public final DependencyFactory submitContactInfoProvider;

  public final AttributeFocusAction saveFavoriteProvider;

  public final AttributeFocusAction saveFavoriteFactoryProvider;

  public final Provider observeFavoriteProvider;

  public final ChatDataFactory deleteNpsFeedbackProvider;

  public final ChatDataFactory fetchNpsStatusProvider;

  public final DependencyFactory resendResumeProvider;

  public final DependencyFactory updatePriceProvider;

  public final DependencyFactory loadFromUrlProvider;

  public final Provider countUseCaseProvider;

  public final DependencyFactory loadCallableProvider;

  public final LazyProvider flowableRepositoryProvider;

  public final MyAdsProvider observeChatCommonProvider;

  public final AttributeFocusAction pageSingleProvider;

  public final DependencyFactory incrementAdCallCountProvider;

  public final DependencyFactory adDetailsProvider;

  public final DependencyFactory markAdUsedProvider;

  public final ChatFactory loadAllProvider;

  public final DependencyFactory getShareAdsTextProvider;

  public final DependencyFactory attributeDaoUpdatesProvider;

  public final Provider eventDispatcherProvider;

  public final LazyProvider systemInfoProvider;

  public final Provider preferencesStoreProvider;

  public final Provider nightModeHelperProvider;

  /**
   * The parameter order is fixed and must line up with how the fields are used in get(). Several
   * parameters are declared as narrower types than the fields that hold them, such as an
   * AttributeFocusAction stored as a Provider. The field type is the one get() works with.
   */
  public AdDetailsChildViewModelFactory(
      DependencyFactory pairedRequestProvider,
      DependencyFactory submitContactInfoProvider,
      AttributeFocusAction saveFavoriteProvider,
      AttributeFocusAction saveFavoriteFactoryProvider,
      AttributeFocusAction observeFavoriteProvider,
      ChatDataFactory deleteNpsFeedbackProvider,
      ChatDataFactory fetchNpsStatusProvider,
      DependencyFactory resendResumeProvider,
      DependencyFactory updatePriceProvider,
      DependencyFactory loadFromUrlProvider,
      LazyProvider countUseCaseProvider,
      DependencyFactory loadCallableProvider,
      LazyProvider flowableRepositoryProvider,
      MyAdsProvider observeChatCommonProvider,
      AttributeFocusAction pageSingleProvider,
      DependencyFactory incrementAdCallCountProvider,
      DependencyFactory adDetailsProvider,
      DependencyFactory markAdUsedProvider,
      ChatFactory loadAllProvider,
      DependencyFactory getShareAdsTextProvider,
      DependencyFactory attributeDaoUpdatesProvider,
      ModuleProviderFactory eventDispatcherProvider,
      LazyProvider systemInfoProvider,
      Provider preferencesStoreProvider,
      Provider nightModeHelperProvider) {
    this.pairedRequestProvider = pairedRequestProvider;
    this.submitContactInfoProvider = submitContactInfoProvider;
    this.saveFavoriteProvider = saveFavoriteProvider;
    this.saveFavoriteFactoryProvider = saveFavoriteFactoryProvider;
    this.observeFavoriteProvider = observeFavoriteProvider;
    this.deleteNpsFeedbackProvider = deleteNpsFeedbackProvider;
    this.fetchNpsStatusProvider = fetchNpsStatusProvider;
    this.resendResumeProvider = resendResumeProvider;
    this.updatePriceProvider = updatePriceProvider;
    this.loadFromUrlProvider = loadFromUrlProvider;
    this.countUseCaseProvider = countUseCaseProvider;
    this.loadCallableProvider = loadCallableProvider;
    this.flowableRepositoryProvider = flowableRepositoryProvider;
    this.observeChatCommonProvider = observeChatCommonProvider;
    this.pageSingleProvider = pageSingleProvider;
    this.incrementAdCallCountProvider = incrementAdCallCountProvider;
    this.adDetailsProvider = adDetailsProvider;
    this.markAdUsedProvider = markAdUsedProvider;
    this.loadAllProvider = loadAllProvider;
    this.getShareAdsTextProvider = getShareAdsTextProvider;
    this.attributeDaoUpdatesProvider = attributeDaoUpdatesProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.nightModeHelperProvider = nightModeHelperProvider;
  }

  /**
   * Every call asks every provider for a value again. Whether the view model receives shared or
   * fresh objects depends on each provider, not on this factory.
   */
  @Override
  public final Object get() {
    // The arguments must keep the view model constructor's parameter order. Each provider result
    // is cast to the expected use case type. A provider that yields a different type fails here
    // with a ClassCastException while the view model is being built.
    AdDetailsChildViewModel instance = new AdDetailsChildViewModel((PairedRequestUseCase) pairedRequestProvider.get(), (SubmitContactInfoUseCase) submitContactInfoProvider.get(), (SaveFavoriteUseCase) saveFavoriteProvider.get(), (SaveFavoriteFactory) saveFavoriteFactoryProvider.get(), (ObserveFavoriteUseCase) observeFavoriteProvider.get(), (DeleteNpsFeedback) deleteNpsFeedbackProvider.get(), (FetchNpsStatus) fetchNpsStatusProvider.get(), (ResendResumeUseCase) resendResumeProvider.get(), (UpdatePriceUseCase) updatePriceProvider.get(), (LoadFromUrlUseCase) loadFromUrlProvider.get(), (CountUseCase) countUseCaseProvider.get(), (LoadCallableUseCase) loadCallableProvider.get(), (FlowableRepositoryUseCase) flowableRepositoryProvider.get(), (ObserveChatCommonUseCase) observeChatCommonProvider.get(), (PageSingleUseCase) pageSingleProvider.get(), (IncrementAdCallCountUseCase) incrementAdCallCountProvider.get(), (AdDetailsUseCase) adDetailsProvider.get(), (MarkAdUsedUseCase) markAdUsedProvider.get(), (LoadAllUseCase) loadAllProvider.get(), (GetShareAdsTextUseCase) getShareAdsTextProvider.get(), (AttributeDaoUpdates) attributeDaoUpdatesProvider.get());
    // These four fields are set only after the constructor returns. Code running inside the view
    // model constructor therefore still sees them unset, so it must not use analytics,
    // connectivity, preferences or theme state.
    instance.analytics = (EventDispatcher) eventDispatcherProvider.get();
    instance.connectivityUseCase = (SystemInfoFetchUseCase) systemInfoProvider.get();
    instance.preferencesHelper = (PreferencesStore) preferencesStoreProvider.get();
    instance.themeHelper = (NightModeHelper) nightModeHelperProvider.get();
    return instance;
  }
}
