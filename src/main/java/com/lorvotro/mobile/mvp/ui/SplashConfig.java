package com.lorvotro.mobile.mvp.ui;

import com.lorvotro.mobile.items.mv3.ConfigItem;

/**
 * The config reply as the splash screen handles it (see SplashScreenActivity): the config
 * and the uid of its notification, which the screen stores once the notification is shown so that
 * a temporary one is not shown again.
 */
final class SplashConfig {

    ConfigItem config;

    /** The uid of the config's first notification; null without one. */
    String getUid() {
        if (config == null || config.getNotifications() == null || config.getNotifications().isEmpty()) {
            return null;
        }
        return config.getNotifications().get(0).getUid();
    }
}
