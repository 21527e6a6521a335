/*
 * Creates the top-level injector for one of six Android classes, chosen by the switch id fixed at
 * construction. Ids 0 and 4, and any value outside 0 to 4, reuse ServiceAndActivityInjector with
 * its own ids 0, 1 and 2. Ids 1, 2 and 3 build activity components that also receive the activity
 * instance.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.debug.DebugActivity;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SwitchingInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final int switchId;

    public SwitchingInjectorFactory(AppComponent appComponent, int switchId) {
        this.switchId = switchId;
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.switchId) {
            case 0:
                // Every case casts before checking null, so a wrong type throws ClassCastException
                // and null throws NullPointerException from checkNotNull.
                ActiveService activeService = (ActiveService) obj;
                Preconditions.checkNotNull(activeService);
                return new ServiceAndActivityInjector(this.appComponent, 0);
            case 1:
                DebugActivity debugActivity = (DebugActivity) obj;
                Preconditions.checkNotNull(debugActivity);
                return new ActivityInjectorComponent(this.appComponent, debugActivity);
            case 2:
                LogViewActivity logViewActivity = (LogViewActivity) obj;
                Preconditions.checkNotNull(logViewActivity);
                return new ActivityInjector(this.appComponent, logViewActivity);
            case 3:
                MainActivity mainActivity = (MainActivity) obj;
                Preconditions.checkNotNull(mainActivity);
                return new MainActivityInjector(this.appComponent, mainActivity);
            case 4:
                NotificationsService notificationsService = (NotificationsService) obj;
                Preconditions.checkNotNull(notificationsService);
                // The injector's own numbering differs from this factory's: factory id 4 maps to
                // injector id 1, and the default branch maps to injector id 2.
                return new ServiceAndActivityInjector(this.appComponent, 1);
            default:
                PlayerActivity playerActivity = (PlayerActivity) obj;
                Preconditions.checkNotNull(playerActivity);
                return new ServiceAndActivityInjector(this.appComponent, 2);
        }
    }
}
