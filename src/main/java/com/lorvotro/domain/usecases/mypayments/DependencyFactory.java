/*
 * Builds one of thirty objects, chosen by switchingId, from exactly two dependencies: provider1
 * supplies the first constructor argument and provider2 the second. Most ids pair a repository
 * with an Rx transformer. Ids 9 to 11 instead build an image provider, an OkHttp client and an
 * analytics tracker. The id and both providers are fixed at construction, and get() pulls from
 * both providers on each call. The caller must therefore pair the providers with the types the
 * chosen id casts to, or get() throws ClassCastException.
 */
package com.lorvotro.domain.usecases.mypayments;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.lorvotro.bi.BiAnalytics;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.network.NetworkModule;
import com.lorvotro.domain.usecases.notifications.ObserveNotificationsUseCase;
import com.lorvotro.domain.usecases.notifications.RemoveRoomUseCase;
import com.lorvotro.domain.usecases.notifications.SaveNotificationUseCase;
import com.lorvotro.presentation.common.util.ImageProvider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.factory.HeaderInterceptor;

import javax.inject.Provider;

import repository.AdDetailsRepository;
import repository.AdsRepository;
import repositories.MyPaymentsRepository;
import repositories.NotificationRepository;

import analytics.BiAnalyticsTracker;

import app.rx.CompletableTransformerBase;
import app.rx.FlowableTransformerBase;
import app.rx.SingleTransformerBase;

public final class DependencyFactory implements Factory {
    /**
     * Chooses the branch in get(). Ids 0 to 28 each have their own case. Any other value,
     * including negatives and numbers above 29, falls to the default branch and builds
     * adinfo.UserSession, so a wrong id can surface as a ClassCastException on provider1 rather
     * than as an unknown id.
     */
    public final int switchingId;
    /**
     * Supplies the first argument, and its required type depends on the id. It must be
     * MyPaymentsRepository for 0, NotificationRepository for 1 to 8, Fragment for 9,
     * HeaderInterceptor for 10 and BiAnalytics for 11. For 12 and up it must be
     * AdDetailsRepository or AdsRepository.
     */
    public final Provider provider1;
    /**
     * Supplies the second argument: a Single, Flowable or Completable transformer for the
     * repository-backed ids, PreferencesStore for 9 and 11, and Application for 10.
     */
    public final Provider provider2;

    public DependencyFactory(Provider _provider1, Provider _provider2, int id) {
        this.switchingId = id;
        this.provider1 = _provider1;
        this.provider2 = _provider2;
    }

    @Override
    public final Object get() {
        switch (switchingId) {
            case 0:
                // The cast on provider2 differs per case: SingleTransformerBase here,
                // FlowableTransformerBase for 1, 3 and 4, and CompletableTransformerBase for 2 and
                // 6 to 8. A provider2 bound to the wrong transformer type fails only when get()
                // runs.
                return new GetMyPaymentListUseCase((MyPaymentsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 1:
                return new com.lorvotro.domain.usecases.notifications.GetNotificationsUseCase((NotificationRepository) provider1.get(),
                        (FlowableTransformerBase) provider2.get());
            case 2:
                return new com.lorvotro.domain.usecases.notifications.ClearNotificationsUseCase((NotificationRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 3:
                return new com.lorvotro.domain.usecases.notifications.GetUnreadCountUseCase((NotificationRepository) provider1.get(),
                        (FlowableTransformerBase) provider2.get());
            case 4:
                return new ObserveNotificationsUseCase((NotificationRepository) provider1.get(),
                        (FlowableTransformerBase) provider2.get());
            case 5:
                return new com.lorvotro.domain.usecases.notifications.HandleNotificationButtonUseCase((NotificationRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 6:
                return new com.lorvotro.domain.usecases.notifications.MarkAllNotificationsReadUseCase((NotificationRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 7:
                return new RemoveRoomUseCase((NotificationRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 8:
                return new SaveNotificationUseCase((NotificationRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 9:
                return new ImageProvider2((Fragment) provider1.get(),
                        (PreferencesStore) provider2.get());
            case 10:
                // The OkHttp client comes from NetworkModule's provides method rather than a
                // constructor. Dagger's checkNotNullFromProvides throws NullPointerException if
                // that method returns null, and otherwise returns its result unchanged.
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkHttpClient(
                        (HeaderInterceptor) provider1.get(), (Application) provider2.get()));
            case 11:
                return new BiAnalyticsTracker((BiAnalytics) provider1.get(),
                        (PreferencesStore) provider2.get());
            case 12:
                return new usecases.DeleteAdUseCase((AdDetailsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 13:
                return new usecases.LoadByIdUseCase((AdDetailsRepository) provider1.get(),
                        (FlowableTransformerBase) provider2.get());
            case 14:
                return new usecases.LoadCallableUseCase((AdDetailsRepository) provider1.get(),
                        (FlowableTransformerBase) provider2.get());
            case 15:
                return new usecases.SubmitContactInfoUseCase((AdDetailsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 16:
                return new usecases.LoadConfigUseCase((AdDetailsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 17:
                return new usecases.PairedRequestUseCase((AdDetailsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 18:
                return new usecases.SaveAdDetailsUseCase((AdDetailsRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 19:
                return new usecases.AdDetailsUseCase((AdDetailsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 20:
                return new usecases.IncrementAdCallCountUseCase((AdDetailsRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 21:
                return new usecases.ResendResumeUseCase((AdDetailsRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 22:
                return new usecases.SendChatSuggestionUseCase((AdDetailsRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 23:
                return new usecases.LoadFromUrlUseCase((AdDetailsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 24:
                return new usecases.UpdatePriceUseCase((AdDetailsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            case 25:
                return new usecases.MarkAdUsedUseCase((AdDetailsRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            // Ids 26, 27 and 29 (the home screen's) take an AdsRepository, while 12 to 25 and 28
            // take an AdDetailsRepository. One provider1 cannot serve both groups.
            case 26:
                return new adinfo.FilterRepository((AdsRepository) provider1.get(),
                        (FlowableTransformerBase) provider2.get());
            case 27:
                return new adinfo.ReviewRepository((AdsRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
            case 28:
                return new share.GetShareAdsTextUseCase((AdDetailsRepository) provider1.get(),
                        (SingleTransformerBase) provider2.get());
            // Catches id 29 and every id not matched above, so out-of-range ids are not rejected
            // here.
            default: //29
                return new adinfo.UserSession((AdsRepository) provider1.get(),
                        (CompletableTransformerBase) provider2.get());
        }
    }

}
