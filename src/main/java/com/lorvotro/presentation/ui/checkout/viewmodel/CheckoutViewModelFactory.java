/*
 * Dagger factory that builds a new view model on each get(), chosen by kind: kind 0 gives a
 * PaymentCheckoutViewModel and any other value a FilterViewModel. Both branches take ten
 * constructor dependencies from the ten Factory fields, in the same field order. They then fill
 * four shared fields from the remaining providers. The same slot holds a different factory type in
 * each branch, so the creator must pass factories that match the intended kind. If they don't, the
 * casts in get() throw ClassCastException.
 */
package com.lorvotro.presentation.ui.checkout.viewmodel;

import app.chat.usecase.AdsUseCase;

import app.domain.rate.ChatFactory;

import app.nps.usecase.ChatDataFactory;

import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.inapppurchase.InAppPurchaseManager;
import com.lorvotro.presentation.ui.filter.fragment.viewmodel.FilterViewModel;

import config.usecases.LazyProvider;

import dagger.internal.Factory;

import features.FeatureFlags;

import javax.inject.Provider;

import app.location.usecase.LocationsByIdsUseCase;
import app.location.usecase.MyAdsProvider;
import app.location.usecase.SetSelectedLocationUseCase;

import app.usecase.packages.LormeDorCouponUseCase;
import lormedor.LormeDorCouponUseCaseFactory;
import app.usecase.packages.LormeDorGatewaysUseCase;
import app.usecase.packages.PackageStatusUseCase;
import app.usecase.packages.PaymentOrderUseCase;
import lormedor.PaymentOrderUseCaseFactory;

import app.usecase.page.LocalPageUseCase;
import app.usecase.page.PageCacheUseCase;
import app.usecase.page.PageFlowableUseCase;
import app.usecase.page.PageObservableUseCase;
import app.usecase.page.PagePairUseCase;
import app.usecase.page.PageSingleUseCase;

import app.injection.ChatInteractorFactory;
import app.injection.GetZaldefenPaymentGatewaysUseCase;
import app.injection.SendSelectedBradaVelUseCase;

import chat.factories.ChatSessionFactory;
import chat.factories.PairRequestUseCase;

import app.usecase7.CancelStatusUseCase;
import purchase.CancelStatusUseCaseFactory;
import app.usecase7.CategoryUseCase;
import app.usecase7.VerifyPurchasesUseCase;

import app.belvalix.GetAdDetailsUseCase;
import app.belvalix.GetSerpCountUseCase;

import system.info.SystemInfoFetchUseCase;

/**
 * Holds only the providers it was given. Every view model it returns is a new object, but whether
 * the injected dependencies are shared depends on those providers.
 */
public final class CheckoutViewModelFactory implements Factory {
    /**
     * What each Factory slot yields depends on kind: for kind 0 this one supplies a
     * PackageStatusUseCase, otherwise a SetSelectedLocationUseCase.
     */
    public final Factory addressProvider;
    /**
     * Supplies the EventDispatcher set on either view model after construction.
     */
    public final Provider analyticsProvider;
    public final Factory cartProvider;
    /**
     * Supplies the SystemInfoFetchUseCase assigned to connectivityUseCase.
     */
    public final LazyProvider configProvider;
    public final Factory couponProvider;
    public final Factory checkoutProvider;
    // Selects which view model get() builds.
    public final int kind;
    /**
     * Fourth constructor dependency: a LormeDorCouponUseCase for kind 0, a PageObservableUseCase
     * otherwise.
     */
    public final Factory noticeProvider;
    public final Factory paymentProvider;
    public final Factory purchaseProvider;
    /**
     * Supplies the PreferencesStore for preferencesHelper.
     */
    public final Provider preferencesProvider;
    public final Factory shippingProvider;
    public final Factory summaryProvider;
    /**
     * Supplies the NightModeHelper for themeHelper.
     */
    public final Provider utilProvider;
    public final Factory userProvider;

    /**
     * Only stores its arguments; nothing is fetched until get(). The first ten go to the Factory
     * fields in argument order, from factory to cartProvider through factory10 to summaryProvider.
     */
    public CheckoutViewModelFactory(Factory factory, Factory factory2, Factory factory3, Factory factory4, Factory factory5, Factory factory6, Factory factory7, Factory factory8, Factory factory9, Factory factory10, ModuleProviderFactory moduleProviderFactory, LazyProvider configFactory, Provider provider, Provider provider2, int i) {
        this.kind = i;
        this.cartProvider = factory;
        this.checkoutProvider = factory2;
        this.purchaseProvider = factory3;
        this.noticeProvider = factory4;
        this.paymentProvider = factory5;
        this.addressProvider = factory6;
        this.shippingProvider = factory7;
        this.couponProvider = factory8;
        this.userProvider = factory9;
        this.summaryProvider = factory10;
        this.analyticsProvider = moduleProviderFactory;
        this.configProvider = configFactory;
        this.preferencesProvider = provider;
        this.utilProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // kind is read on every call, and any value other than 0, negatives included, builds a
        // FilterViewModel.
        switch (this.kind) {
            case 0:
                // Dependencies are fetched in constructor order, each by casting the slot to its
                // concrete factory class and then casting what its get() returns.
                VerifyPurchasesUseCase verifyPurchasesUseCase = (VerifyPurchasesUseCase) ((CategoryUseCase) this.cartProvider).get();
                CancelStatusUseCase cancelStatusUseCase = (CancelStatusUseCase) ((CancelStatusUseCaseFactory) this.checkoutProvider).get();
                InAppPurchaseManager inAppPurchaseManager = (InAppPurchaseManager) ((FeatureFlags) this.purchaseProvider).get();
                LormeDorCouponUseCase lormeDorCouponUseCase = (LormeDorCouponUseCase) ((LormeDorCouponUseCaseFactory) this.noticeProvider).get();
                PairRequestUseCase pairRequestUseCase = (PairRequestUseCase) ((ChatSessionFactory) this.paymentProvider).get();
                PackageStatusUseCase packageStatusUseCase = (PackageStatusUseCase) ((ChatDataFactory) this.addressProvider).get();
                PaymentOrderUseCase paymentOrderUseCase = (PaymentOrderUseCase) ((PaymentOrderUseCaseFactory) this.shippingProvider).get();
                // Three slots (addressProvider, couponProvider, userProvider) are cast to
                // ChatDataFactory yet must yield three different use case types. The cast on each
                // result is what checks this.
                GetZaldefenPaymentGatewaysUseCase getZaldefenPaymentGatewaysUseCase = (GetZaldefenPaymentGatewaysUseCase) ((ChatDataFactory) this.couponProvider).get();
                LormeDorGatewaysUseCase lormeDorGatewaysUseCase = (LormeDorGatewaysUseCase) ((ChatDataFactory) this.userProvider).get();
                SendSelectedBradaVelUseCase sendSelectedBradaVelUseCase = (SendSelectedBradaVelUseCase) ((ChatInteractorFactory) this.summaryProvider).get();
                PaymentCheckoutViewModel paymentCheckoutViewModel = new PaymentCheckoutViewModel(verifyPurchasesUseCase, cancelStatusUseCase, inAppPurchaseManager, lormeDorCouponUseCase, pairRequestUseCase, packageStatusUseCase, paymentOrderUseCase, getZaldefenPaymentGatewaysUseCase, lormeDorGatewaysUseCase, sendSelectedBradaVelUseCase);
                // These four fields are assigned after the constructor returns, so the view model
                // cannot use them inside its own constructor.
                paymentCheckoutViewModel.analytics = (EventDispatcher) this.analyticsProvider.get();
                paymentCheckoutViewModel.connectivityUseCase = (SystemInfoFetchUseCase) this.configProvider.get();
                paymentCheckoutViewModel.preferencesHelper = (PreferencesStore) this.preferencesProvider.get();
                paymentCheckoutViewModel.themeHelper = (NightModeHelper) this.utilProvider.get();
                return paymentCheckoutViewModel;
            default:
                // Same slots, different types: seven slots here are cast to AdsUseCase, one to
                // MyAdsProvider and two to ChatFactory, and the result casts decide which use case
                // each must produce.
                LocalPageUseCase localPageUseCase = (LocalPageUseCase) ((AdsUseCase) this.cartProvider).get();
                PageSingleUseCase pageSingleUseCase = (PageSingleUseCase) ((AdsUseCase) this.checkoutProvider).get();
                PageFlowableUseCase pageFlowableUseCase = (PageFlowableUseCase) ((AdsUseCase) this.purchaseProvider).get();
                PageObservableUseCase pageObservableUseCase = (PageObservableUseCase) ((AdsUseCase) this.noticeProvider).get();
                PagePairUseCase pagePairUseCase = (PagePairUseCase) ((AdsUseCase) this.paymentProvider).get();
                SetSelectedLocationUseCase setSelectedLocationUseCase = (SetSelectedLocationUseCase) ((MyAdsProvider) this.addressProvider).get();
                LocationsByIdsUseCase locationsByIdsUseCase = (LocationsByIdsUseCase) ((AdsUseCase) this.shippingProvider).get();
                PageCacheUseCase pageCacheUseCase = (PageCacheUseCase) ((AdsUseCase) this.couponProvider).get();
                GetAdDetailsUseCase getAdDetailsUseCase = (GetAdDetailsUseCase) ((ChatFactory) this.userProvider).get();
                GetSerpCountUseCase getSerpCountUseCase = (GetSerpCountUseCase) ((ChatFactory) this.summaryProvider).get();
                FilterViewModel filterViewModel = new FilterViewModel(localPageUseCase, pageSingleUseCase, pageFlowableUseCase, pageObservableUseCase, pagePairUseCase, setSelectedLocationUseCase, locationsByIdsUseCase, pageCacheUseCase, getAdDetailsUseCase, getSerpCountUseCase);
                // Same four injected fields as the payment branch, read from the same providers.
                filterViewModel.analytics = (EventDispatcher) this.analyticsProvider.get();
                filterViewModel.connectivityUseCase = (SystemInfoFetchUseCase) this.configProvider.get();
                filterViewModel.preferencesHelper = (PreferencesStore) this.preferencesProvider.get();
                filterViewModel.themeHelper = (NightModeHelper) this.utilProvider.get();
                return filterViewModel;
        }
    }
}
