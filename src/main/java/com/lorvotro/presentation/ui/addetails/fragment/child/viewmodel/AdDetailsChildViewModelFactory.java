/*
 * Builds AdDetailsChildViewModel instances for Dagger from twenty-five stored dependency sources.
 * Each get() call asks every source for a value in a fixed order and assembles a new view model.
 * Twenty-one values go to the view-model constructor, and the last four are written into its
 * public fields afterwards. Sources are kept rather than their values, so whatever scoping each
 * one applies decides whether a dependency is shared between view models. Every value is cast to
 * its expected type, so a source bound to the wrong type fails only when get() runs, with a
 * ClassCastException.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.chat.usecase2.ObserveChatCommonUseCase;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import config.usecases.LoadAllUseCase;
import app.favorite.usecase.ObserveFavoriteUseCase;
import app.favorite.usecase.SaveFavoriteFactory;
import app.favorite.usecase.SaveFavoriteUseCase;
import app.location.usecase.MyAdsProvider;
import app.nps.usecase.DeleteNpsFeedback;
import app.nps.usecase.FetchNpsStatus;
import app.usecase.page.PageSingleUseCase;
import app.usecase6.CountUseCase;
import app.usecase6.FlowableRepositoryUseCase;
import share.GetShareAdsTextUseCase;
import system.info.SystemInfoFetchUseCase;
import usecases.AdDetailsUseCase;
import usecases.IncrementAdCallCountUseCase;
import usecases.LoadCallableUseCase;
import usecases.LoadFromUrlUseCase;
import usecases.MarkAdUsedUseCase;
import usecases.PairedRequestUseCase;
import usecases.ResendResumeUseCase;
import usecases.SendChatSuggestionUseCase;
import usecases.SubmitContactInfoUseCase;
import usecases.UpdatePriceUseCase;

/**
 * This implements Dagger's raw Factory, so get() is declared to return Object and callers see the
 * view model only through a cast.
 */
public final class AdDetailsChildViewModelFactory implements Factory {
  /**
   * Each field is read on every get() call rather than once at construction time.
   */
  public final Provider pairedRequestProvider;

  public final Provider submitContactInfoProvider;

  public final Provider saveFavoriteProvider;

  public final Provider saveFavoriteFactoryProvider;

  public final Provider observeFavoriteProvider;

  public final Provider deleteNpsFeedbackProvider;

  public final Provider fetchNpsStatusProvider;

  public final Provider resendResumeProvider;

  public final Provider updatePriceProvider;

  public final Provider loadFromUrlProvider;

  public final Provider countUseCaseProvider;

  public final Provider loadCallableProvider;

  public final Provider flowableRepositoryProvider;

  /**
   * This one is typed as MyAdsProvider rather than Provider, yet get() casts what it returns to
   * ObserveChatCommonUseCase.
   */
  public final MyAdsProvider observeChatCommonProvider;

  public final Provider pageSingleProvider;

  public final Provider incrementAdCallCountProvider;

  public final Provider adDetailsProvider;

  public final Provider markAdUsedProvider;

  public final Provider loadAllProvider;

  public final Provider getShareAdsTextProvider;

  /**
   * get() casts this provider's value to SendChatSuggestionUseCase and passes it as the last
   * constructor argument.
   */
  public final Provider attributeDaoUpdatesProvider;

  /**
   * This field and the three after it are not constructor arguments; get() uses them to set fields
   * on the view model after it is built.
   */
  public final Provider eventDispatcherProvider;

  public final Provider systemInfoProvider;

  public final Provider preferencesStoreProvider;

  public final Provider nightModeHelperProvider;

  /**
   * The parameter order is fixed and must line up with how the fields are used in get(). Each
   * parameter is a Provider; the graph passes its own provider classes.
   */
  public AdDetailsChildViewModelFactory(
      Provider pairedRequestProvider,
      Provider submitContactInfoProvider,
      Provider saveFavoriteProvider,
      Provider saveFavoriteFactoryProvider,
      Provider observeFavoriteProvider,
      Provider deleteNpsFeedbackProvider,
      Provider fetchNpsStatusProvider,
      Provider resendResumeProvider,
      Provider updatePriceProvider,
      Provider loadFromUrlProvider,
      Provider countUseCaseProvider,
      Provider loadCallableProvider,
      Provider flowableRepositoryProvider,
      MyAdsProvider observeChatCommonProvider,
      Provider pageSingleProvider,
      Provider incrementAdCallCountProvider,
      Provider adDetailsProvider,
      Provider markAdUsedProvider,
      Provider loadAllProvider,
      Provider getShareAdsTextProvider,
      Provider attributeDaoUpdatesProvider,
      Provider eventDispatcherProvider,
      Provider systemInfoProvider,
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

  @Override
  public final Object get() {
    // Arguments are positional, so their order has to match the AdDetailsChildViewModel
    // constructor parameter for parameter. Swapping two sources of different types surfaces here
    // as a ClassCastException.
    AdDetailsChildViewModel instance = new AdDetailsChildViewModel((PairedRequestUseCase) pairedRequestProvider.get(), (SubmitContactInfoUseCase) submitContactInfoProvider.get(), (SaveFavoriteUseCase) saveFavoriteProvider.get(), (SaveFavoriteFactory) saveFavoriteFactoryProvider.get(), (ObserveFavoriteUseCase) observeFavoriteProvider.get(), (DeleteNpsFeedback) deleteNpsFeedbackProvider.get(), (FetchNpsStatus) fetchNpsStatusProvider.get(), (ResendResumeUseCase) resendResumeProvider.get(), (UpdatePriceUseCase) updatePriceProvider.get(), (LoadFromUrlUseCase) loadFromUrlProvider.get(), (CountUseCase) countUseCaseProvider.get(), (LoadCallableUseCase) loadCallableProvider.get(), (FlowableRepositoryUseCase) flowableRepositoryProvider.get(), (ObserveChatCommonUseCase) observeChatCommonProvider.get(), (PageSingleUseCase) pageSingleProvider.get(), (IncrementAdCallCountUseCase) incrementAdCallCountProvider.get(), (AdDetailsUseCase) adDetailsProvider.get(), (MarkAdUsedUseCase) markAdUsedProvider.get(), (LoadAllUseCase) loadAllProvider.get(), (GetShareAdsTextUseCase) getShareAdsTextProvider.get(), (SendChatSuggestionUseCase) attributeDaoUpdatesProvider.get());
    // These assignments run after the constructor returns, so all four fields are still unset
    // while the view-model constructor runs.
    instance.analytics = (EventDispatcher) eventDispatcherProvider.get();
    instance.connectivityUseCase = (SystemInfoFetchUseCase) systemInfoProvider.get();
    instance.preferencesHelper = (PreferencesStore) preferencesStoreProvider.get();
    instance.themeHelper = (NightModeHelper) nightModeHelperProvider.get();
    // A new view model is returned on every call, and the factory keeps no reference to it.
    return instance;
  }
}
