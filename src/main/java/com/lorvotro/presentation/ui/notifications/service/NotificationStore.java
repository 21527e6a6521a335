/*
 * Process-wide static holders for notification data. One is a LiveData list of XMPP log entries,
 * seeded with an empty list so observers never first see null. The other is a separate plain list
 * of chat notifications.
 */
package com.lorvotro.presentation.ui.notifications.service;

import androidx.lifecycle.MutableLiveData;

import com.lorvotro.domain.entity.chat.XmppLogObject;
import com.lorvotro.domain.entity.notifications.ChatNotificationObject;

import java.util.ArrayList;

public abstract class NotificationStore {

    public static final MutableLiveData<ArrayList<XmppLogObject>> notificationsLiveData = new MutableLiveData<>(new ArrayList<>());
    public static final ArrayList<ChatNotificationObject> notificationList = new ArrayList<>();

}
