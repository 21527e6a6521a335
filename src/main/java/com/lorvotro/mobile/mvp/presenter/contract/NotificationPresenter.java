package com.lorvotro.mobile.mvp.presenter.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lorvotro.mobile.mvp.ui.view.NotificationPageView;

/** The notifications list's presenter (see NotificationPageFragment). */
public interface NotificationPresenter extends MvpPresenter<NotificationPageView> {

    void fetchNotifications(boolean skipCache);

    /** The button of the notification in row {@code position} was tapped. */
    void onNotificationAction(int buttonIndex, int position);
}
