/*
 * Receives push messages and token refreshes from the Huawei push service and forwards each,
 * wrapped in a Huawei-specific type, to an injected NotificationServiceHandler. The handler field
 * is filled in onCreate, which must run before either callback.
 */
package com.lorvotro.presentation.ui.notifications.service;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import app.base.core.framework.di.components.Injector;
import app.base.core.presentation.notifications.service.NotificationMessage;
import app.base.core.presentation.notifications.service.NotificationServiceHandler;
import app.base.core.presentation.notifications.service.PushToken;

import n1.n.c.k;

public final class HuaweiNotificationsService extends HmsMessageService {
    public NotificationServiceHandler notificationServiceHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate and sets notificationServiceHandler, which both
        // callbacks read.
        Injector.component.inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationServiceHandler handler = this.notificationServiceHandler;
        if (handler != null) {
            handler.handleMessage(this, new NotificationMessage.Huawei(remoteMessage));
        } else {
            // The handler is injected in onCreate; reaching this means injection did not happen.
            k.q("notificationServiceHandler");
            // Throwing null raises a NullPointerException, so this branch never returns normally.
            throw null;
        }
    }

    @Override
    public void onNewToken(String token) {
        // A null token is skipped silently, with no handler call and no exception.
        if (token != null) {
            NotificationServiceHandler handler = this.notificationServiceHandler;
            if (handler != null) {
                k.g(token, "$this$toHuaweiToken");
                handler.handleNewToken(this, new PushToken.Huawei(token));
            } else {
                k.q("notificationServiceHandler");
                throw null;
            }
        }
    }
}
