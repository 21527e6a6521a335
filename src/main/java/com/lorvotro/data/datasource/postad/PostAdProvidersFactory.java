/*
 * Builds one of six objects on each get call, chosen by kind: a remote post-ad data source (0),
 * the local post-ad data source (1), or the main, my-account, my-chats or profile-details view
 * model (2 to 5). The eleven provider slots carry different dependencies for each kind. Each
 * kind-specific constructor fixes its kind and files its arguments into slots in an order that
 * does not follow its parameter list. Kinds 0 and 1 can only come from the general constructor,
 * which takes the kind as an argument. For the view models, slot eleven always supplies the
 * connectivity use case, and three other slots fill the shared analytics, preferences and theme
 * fields after construction.
 */
package com.lorvotro.data.datasource.postad;

import app.chat.usecase.ArchiveChatUseCase;
import app.chat.usecase.ChatUnblockUseCase;
import app.chat.usecase.GetChatBasicItemUseCase;
import app.chat.usecase.AdsUseCase;

import usecase.auth.ChatProviderBinder;

import app.location.usecase.MyAdsProvider;

import app.chat.usecase2.FetchChatsUseCase;
import app.chat.usecase2.ObserveChatCommonUseCase;
import app.chat.usecase2.SendMessageUseCase;

import app.domain.usecase.ObserveChatUseCase;

import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.FormGroupDao;
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao;
import com.lorvotro.core.common.data.db.dao.OptionSourceItemDao;
import com.lorvotro.core.common.data.db.dao.PostAdDraftDao;
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao;
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.core.common.data.db.dao.VirtualAttributeDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.network.AdImageUploadDataService;
import com.lorvotro.data.network.PostAdDataService;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.domain.usecases.notifications.GetUnreadCountUseCase;
import com.lorvotro.postlisting.data.datasource.local.PostAdLocalDataSourceImpl;
import com.lorvotro.presentation.common.view.BaseViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.myaccount.viewmodel.MyAccountViewModel;
import com.lorvotro.presentation.ui.mychats.viewmodel.MyChatsViewModel;
import com.lorvotro.presentation.ui.profile.details.viewmodel.ProfileDetailsViewModel;

import app.domain.rate.ChatFactory;

import config.usecases.FetchConfigUseCase;
import config.usecases.FetchStaticDataUseCase;
import config.usecases.LazyProvider;
import config.usecases.LoadAllUseCase;

import dagger.internal.Factory;

import app.defaults.DaoProvider;

import app.favorite.usecase.ObserveFavoriteUseCase;

import app.factory.ProvidersFactory;

import javax.inject.Provider;

import app.lookup.ReactiveLookupUseCase;

import debuginfo.GetDebugInfoUseCase;

import app.nps.usecase.ChatDataFactory;

import app.usecase2.AdInfoProvider;
import app.usecase2.GetProfileDetailsUseCase;
import app.usecase2.GetUserDetailsUseCase;
import app.usecase2.LoadMoreProfileDetailsUseCase;
import app.usecase2.UpdateUserStatusUseCase;

import system.info.SystemInfoFetchUseCase;

import app.usecase6.ClearSessionUseCase;
import app.usecase6.CountUseCase;
import app.usecase6.FlowableRepositoryUseCase;
import app.usecase6.UpdateUserProfileUseCase;

public final class PostAdProvidersFactory implements Factory {
    /**
     * Slot names give storage position only; what a slot holds depends on kind. For example,
     * firstProvider is the post-ad service in kind 0, preferences in kind 1, analytics in kind 2
     * and CountUseCase in kinds 3 to 5.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final Provider ninthProvider;
    public final Provider tenthProvider;
    public final Provider eleventhProvider;

    /**
     * Selects the branch of get; values 0 to 5 are handled. Any other value can only arrive
     * through the general constructor, and it throws AssertionError when get runs.
     */
    public final int kind;

    /**
     * General constructor: slots are filled in parameter order and kind is taken as given. The
     * providers' types are checked only by the casts in get, which throw ClassCastException on a
     * mismatch with the chosen branch.
     */
    public PostAdProvidersFactory(Provider firstProvider, Provider secondProvider, Factory thirdProvider, ProvidersFactory fourthProvider, Factory fifthProvider, Factory sixthProvider, Factory seventhProvider, Factory eighthProvider, Factory ninthProvider, Factory tenthProvider, Factory eleventhProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
    }

    /**
     * Each call reads every slot its branch uses once and builds a fresh object with new; nothing
     * is cached between calls.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Eleven providers map to the constructor arguments; the draft DAO of slot eleven
                // comes eighth and must be a DaoProvider or the cast throws ClassCastException.
                return new SmartPostAdDataSource((PostAdDataService) this.firstProvider.get(), (AdImageUploadDataService) this.secondProvider.get(), (UserDao) this.thirdProvider.get(), (AttributeDao) this.fourthProvider.get(), (CategoryDao) this.fifthProvider.get(), (AttributeOptionDao) this.sixthProvider.get(), (ExcludedAttributeRelationDao) this.seventhProvider.get(), (PostAdDraftDao) ((DaoProvider) this.eleventhProvider).get(), (OptionSourceAttributeDao) this.eighthProvider.get(), (VirtualAttributeDao) this.ninthProvider.get(), (OptionSourceItemDao) this.tenthProvider.get());
            case 1:
                // All eleven slots map to the constructor arguments in order, starting with
                // preferences in slot one.
                return new PostAdLocalDataSourceImpl((PreferencesStore) this.firstProvider.get(), (CategoryDao) this.secondProvider.get(), (ExcludedAttributeRelationDao) this.thirdProvider.get(), (AttributeDao) this.fourthProvider.get(), (StaticAttributeDao) this.fifthProvider.get(), (OptionSourceAttributeDao) this.sixthProvider.get(), (OptionSourceItemDao) this.seventhProvider.get(), (VirtualAttributeDao) this.eighthProvider.get(), (AttributeOptionDao) this.ninthProvider.get(), (StaticAttributeOptionDao) this.tenthProvider.get(), (FormGroupDao) this.eleventhProvider.get());
            case 2:
                {
                    // Arguments come from slots five, four, six, eight, ten, nine and seven, in
                    // that order. Each is cast to the provider type the kind-2 constructor stores
                    // there.
                    BaseViewModel viewModel = new MainViewModel((FetchStaticDataUseCase) ((ChatFactory) this.fifthProvider).get(), (FetchConfigUseCase) ((LazyProvider) this.fourthProvider).get(), (CountUseCase) ((LazyProvider) this.sixthProvider).get(), (ObserveChatUseCase) ((AdsUseCase) this.eighthProvider).get(), (ReactiveLookupUseCase) ((AdsUseCase) this.tenthProvider).get(), (ObserveFavoriteUseCase) ((AdsUseCase) this.ninthProvider).get(), (GetDebugInfoUseCase) ((LazyProvider) this.seventhProvider).get());
                    // Kind 2 fills the shared fields from slots one, two and three. Kinds 3 to 5
                    // use slots two to four instead, because their slot one holds CountUseCase.
                    // These fields are assigned after the view model's constructor returns, so
                    // code inside that constructor does not see them.
                    viewModel.analytics = (EventDispatcher) this.firstProvider.get();
                    viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.eleventhProvider).get();
                    viewModel.preferencesHelper = (PreferencesStore) this.secondProvider.get();
                    viewModel.themeHelper = (NightModeHelper) this.thirdProvider.get();
                    return viewModel;
                }
            case 3:
                {
                    // CountUseCase from slot one is the second argument. Slots five to ten give
                    // the rest in order, each cast to the wrapper type the kind-3 constructor
                    // declares for it.
                    BaseViewModel viewModel = new MyAccountViewModel((FlowableRepositoryUseCase) ((LazyProvider) this.fifthProvider).get(), (CountUseCase) this.firstProvider.get(), (UpdateUserProfileUseCase) ((LazyProvider) this.sixthProvider).get(), (GetUserDetailsUseCase) ((AdInfoProvider) this.seventhProvider).get(), (ClearSessionUseCase) ((LazyProvider) this.eighthProvider).get(), (GetUnreadCountUseCase) ((DependencyFactory) this.ninthProvider).get(), (LoadAllUseCase) ((ChatFactory) this.tenthProvider).get());
                    // Analytics, preferences and theme come from slots two, three and four here.
                    viewModel.analytics = (EventDispatcher) this.secondProvider.get();
                    viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.eleventhProvider).get();
                    viewModel.preferencesHelper = (PreferencesStore) this.thirdProvider.get();
                    viewModel.themeHelper = (NightModeHelper) this.fourthProvider.get();
                    return viewModel;
                }
            case 4:
                {
                    // CountUseCase from slot one comes first. Slots five to seven (MyAdsProvider)
                    // yield the send, fetch and observe use cases, and slots eight to ten
                    // (ChatProviderBinder) yield the archive, unblock and basic-item use cases.
                    BaseViewModel viewModel = new MyChatsViewModel((CountUseCase) this.firstProvider.get(), (SendMessageUseCase) ((MyAdsProvider) this.fifthProvider).get(), (FetchChatsUseCase) ((MyAdsProvider) this.sixthProvider).get(), (ObserveChatCommonUseCase) ((MyAdsProvider) this.seventhProvider).get(), (ArchiveChatUseCase) ((ChatProviderBinder) this.eighthProvider).get(), (ChatUnblockUseCase) ((ChatProviderBinder) this.ninthProvider).get(), (GetChatBasicItemUseCase) ((ChatProviderBinder) this.tenthProvider).get());
                    viewModel.analytics = (EventDispatcher) this.secondProvider.get();
                    viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.eleventhProvider).get();
                    viewModel.preferencesHelper = (PreferencesStore) this.thirdProvider.get();
                    viewModel.themeHelper = (NightModeHelper) this.fourthProvider.get();
                    return viewModel;
                }
            case 5:
                {
                    // Argument order differs from slot order: slot seven precedes slot one.
                    BaseViewModel viewModel = new ProfileDetailsViewModel((GetProfileDetailsUseCase) ((ChatDataFactory) this.fifthProvider).get(), (LoadMoreProfileDetailsUseCase) ((ChatDataFactory) this.sixthProvider).get(), (FlowableRepositoryUseCase) ((LazyProvider) this.seventhProvider).get(), (CountUseCase) this.firstProvider.get(), (UpdateUserStatusUseCase) ((ChatDataFactory) this.eighthProvider).get(), (GetUserDetailsUseCase) ((AdInfoProvider) this.ninthProvider).get(), (UpdateUserProfileUseCase) ((LazyProvider) this.tenthProvider).get());
                    viewModel.analytics = (EventDispatcher) this.secondProvider.get();
                    viewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider) this.eleventhProvider).get();
                    viewModel.preferencesHelper = (PreferencesStore) this.thirdProvider.get();
                    viewModel.themeHelper = (NightModeHelper) this.fourthProvider.get();
                    return viewModel;
                }
            default:
                // Cannot be reached from the four kind-specific constructors, which set kinds 2 to
                // 5. Only a general-constructor kind outside 0 to 5 ends up here.
                throw new AssertionError(this.kind);
        }
    }

    /**
     * Fixes kind 2 for the main view model. The parameters fill slots four, five, six, seven,
     * eight, nine, ten, one, eleven, two and three, in that order, so callers must follow this
     * list rather than the slot names.
     */
    public PostAdProvidersFactory(LazyProvider fourthProvider, ChatFactory fifthProvider, LazyProvider sixthProvider, LazyProvider seventhProvider, AdsUseCase eighthProvider, AdsUseCase ninthProvider, AdsUseCase tenthProvider, ModuleProviderFactory firstProvider, LazyProvider eleventhProvider, Provider secondProvider, Provider thirdProvider) {
        kind = 2;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.firstProvider = firstProvider;
        this.eleventhProvider = eleventhProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Fixes kind 3 for the my-account view model. The parameters fill slots five, one, six, seven,
     * eight, nine, ten, two, eleven, three and four, in that order.
     */
    public PostAdProvidersFactory(LazyProvider fifthProvider, LazyProvider firstProvider, LazyProvider sixthProvider, AdInfoProvider seventhProvider, LazyProvider eighthProvider, DependencyFactory ninthProvider, ChatFactory tenthProvider, ModuleProviderFactory secondProvider, LazyProvider eleventhProvider, Provider thirdProvider, Provider fourthProvider) {
        kind = 3;
        this.fifthProvider = fifthProvider;
        this.firstProvider = firstProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.secondProvider = secondProvider;
        this.eleventhProvider = eleventhProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Fixes kind 4 for the my-chats view model. The parameters fill slots one, five to ten, two,
     * eleven, three and four, in that order.
     */
    public PostAdProvidersFactory(LazyProvider firstProvider, MyAdsProvider fifthProvider, MyAdsProvider sixthProvider, MyAdsProvider seventhProvider, ChatProviderBinder eighthProvider, ChatProviderBinder ninthProvider, ChatProviderBinder tenthProvider, ModuleProviderFactory secondProvider, LazyProvider eleventhProvider, Provider thirdProvider, Provider fourthProvider) {
        kind = 4;
        this.firstProvider = firstProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.secondProvider = secondProvider;
        this.eleventhProvider = eleventhProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Fixes kind 5 for the profile-details view model. The parameters fill slots five, six, seven,
     * one, eight, nine, ten, two, eleven, three and four, in that order.
     */
    public PostAdProvidersFactory(ChatDataFactory fifthProvider, ChatDataFactory sixthProvider, LazyProvider seventhProvider, LazyProvider firstProvider, ChatDataFactory eighthProvider, AdInfoProvider ninthProvider, LazyProvider tenthProvider, ModuleProviderFactory secondProvider, LazyProvider eleventhProvider, Provider thirdProvider, Provider fourthProvider) {
        kind = 5;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.firstProvider = firstProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.secondProvider = secondProvider;
        this.eleventhProvider = eleventhProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
