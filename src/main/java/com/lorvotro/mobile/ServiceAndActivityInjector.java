/*
 * Fills the injectable fields of one of three Android targets, picked by the switch id fixed at
 * construction: 0 for ActiveService, 1 for NotificationsService and any other value for
 * PlayerActivity. Each inject casts its argument to its branch's type, then builds use cases anew
 * from the app component's repository providers and thread transformers and assigns them. No
 * object constructed here is shared between calls or between targets. The only state kept is the
 * component and the id.
 */
package com.lorvotro.mobile;

import android.app.Application;

import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;

import app.rx.ObservableThreadTransformer;
import app.rx.SingleThreadTransformer;
import app.chat.usecase2.ObserveChatListUseCase;
import app.chat.usecase2.ObserveChatStateUseCase;
import app.chat.usecase2.StopChatServiceUseCase;
import app.usecase4.FetchDataUseCase;
import app.repository.ChatCommonRepository;
import domain.ChatRepository;
import repositories.ChatsRepository;
import repositories.ConfigRepository2;
import repositories.NotificationRepository;
import adapter.ProviderAdapter;
import storage.ProviderStorage;
import config.usecases.RefreshConfigUseCase;
import com.lorvotro.domain.usecases.notifications.GetRoomUseCase;
import com.lorvotro.domain.usecases.notifications.SaveNotificationUseCase;
import com.lorvotro.presentation.ui.notifications.service.MessagingHolder;
import com.lorvotro.presentation.ui.notifications.service.NotificationHandler;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.common.util.NightModeHelper;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class ServiceAndActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final int switchId;

    public ServiceAndActivityInjector(AppComponent lorvotroDaggerComponent, int switchId) {
        this.switchId = switchId;
        this.appComponent = lorvotroDaggerComponent;
    }

    @Override
    public final void inject(Object obj) {
        int id = this.switchId;
        if (id == 0) {
            ActiveService activeService = (ActiveService) obj;
            // Each use case gets its own transformer instance. The completable one comes from a
            // static AppComponent helper, while the observable and single ones are built inline
            // from a new ProviderAdapter and ProviderStorage.
            activeService.stopChatUseCase = new StopChatServiceUseCase((ChatCommonRepository) this.appComponent.chatSocketProvider.get(), AppComponent.createCompletableThreadTransformer());
            // Both observe use cases read the same provideD3 provider, whose result is cast to
            // ChatRepository; a provider yielding another type fails here with ClassCastException
            // during injection.
            activeService.monitorUnreadMessagesUseCase = new ObserveChatListUseCase((ChatRepository) this.appComponent.provideD3.get(), new ObservableThreadTransformer(new ProviderAdapter(), new ProviderStorage()));
            activeService.monitorXmppLogsUseCase = new ObserveChatStateUseCase((ChatRepository) this.appComponent.provideD3.get(), new ObservableThreadTransformer(new ProviderAdapter(), new ProviderStorage()));
            activeService.notificationHandler = new NotificationHandler();
            activeService.getChatNotificationsUseCase = new FetchDataUseCase((ChatsRepository) this.appComponent.provideU2B.get(), new SingleThreadTransformer(new ProviderAdapter(), new ProviderStorage()));
        } else if (id == 1) {
            NotificationsService notificationsService = (NotificationsService) obj;
            // The resolved value is not used.
            Application application = (Application) this.appComponent.applicationProvider.get();
            // The notification pipeline is assembled inside out. First come two use cases over the
            // repository from searchRepositoryProvider and a new NotificationHandler, then
            // NotificationProcessor, then MessagingHolder, which is what the service receives.
            notificationsService.serviceHandler = new MessagingHolder(new NotificationProcessor(new SaveNotificationUseCase((NotificationRepository) this.appComponent.searchRepositoryProvider.get(), AppComponent.createCompletableThreadTransformer()), new GetRoomUseCase((NotificationRepository) this.appComponent.searchRepositoryProvider.get(), AppComponent.createCompletableThreadTransformer()), new NotificationHandler()));
            notificationsService.analytics = AppComponent.createEventDispatcher(this.appComponent);
        } else {
            // Reached for any id other than 0 or 1, including the 2 that SwitchingInjectorFactory
            // passes.
            PlayerActivity playerActivity = (PlayerActivity) obj;
            // PlayerActivity also gets a dispatching injector from the app component, which
            // DaggerAppCompatActivity uses to inject the fragments it hosts.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(playerActivity, this.appComponent.createActivityInjector());
            playerActivity.analyticsTracker = AppComponent.createEventDispatcher(this.appComponent);
            playerActivity.themeHelper = (NightModeHelper) this.appComponent.locationProvider.get();
            playerActivity.refreshConfigUseCase = new RefreshConfigUseCase((ConfigRepository2) this.appComponent.staticLocationProvider.get(), AppComponent.createCompletableThreadTransformer());
        }
    }
}
