/*
 * Handles a push message queued as JobIntentService work: it reads the RemoteMessage from the
 * intent and routes it by the keys in its data map. Localytics pushes are handed to Localytics,
 * and app notifications sent as jsonButton JSON are stored in the database and shown. Chat pushes
 * are merged into the app-wide ChatNotificationItem to build one summary notification, and
 * anything else is reported as unknown. Each branch sets messageType, which the final Receive_push
 * analytics event reports.
 */
package com.lorvotro.mobile.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import androidx.navigation.ScreenUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.localytics.android.Localytics;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.items.ButtonEntity;
import com.lorvotro.mobile.items.ChatNotificationItem;
import com.lorvotro.mobile.items.NotificationItem;
import com.lorvotro.mobile.items.UserMessage;
import com.lorvotro.mobile.items.logic.NotificationModel;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.tools.AnalyticsAgent;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.NotificationBuilder;
import com.lorvotro.mobile.utils.NumberFormatUtils;
import com.lorvotro.mobile.utils.UserSession;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MyFirebaseMessagingService extends BaseJobIntentService {

    private static final Logger logger = LoggerFactory.getLogger(MyFirebaseMessagingService.class);

    /**
     * Label of the branch taken. It is assigned inside the branch and reported by the Receive_push
     * event at the end of onHandleWork.
     */
    private String messageType;

    public static void enqueue(Context context, Intent messageReceived) {
        // Job id 1, distinct from the id 2 used by the token service.
        enqueueWork(context, MyFirebaseMessagingService.class, 1, messageReceived);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The message must have been put under the extra key BUNDLE_KEY_MESSAGE. Without it the
        // work returns before any tracking.
        RemoteMessage message = intent.getParcelableExtra("BUNDLE_KEY_MESSAGE");
        if (message == null) return;

        Map<String, String> data = message.getData();
        // Messages without data and uninstall-tracking pushes end here, with no notification and
        // no analytics event.
        if (data == null || data.containsKey("localyticsUninstallTrackingPush")) return;

        boolean handled = false;
        if (data.containsKey("ll")) {// Message is for Localytics
            // Copies every data pair into a Bundle, because Localytics.displayPushNotification
            // takes a Bundle rather than a map.
            Bundle localyticsMessage = new Bundle(data != null ? data.size() : 0);
            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    localyticsMessage.putString(entry.getKey(), entry.getValue());
                }
            }
            Localytics.displayPushNotification(localyticsMessage);
            messageType = "Localytics Message";
            // -1 is passed because this receive has no app notify type.
            trackReceive(-1);
        } else if (data.get("jsonButton") != null) {// Message is a standard lorvotro Notification
            NotificationItem item = NotificationItem.newInstance(data.get("jsonButton"));

            // When newInstance returns null this branch does nothing, but the Receive_push event
            // below still fires.
            if (item != null) {
                messageType = String.valueOf(item.getNotifyType());
                logNotificationItem(item);

                NotificationModel newMessage = new NotificationModel(
                        null,
                        item.getMessageId(),
                        item.getMessage(),
                        item.getNotificationPageImage(),
                        new Gson().toJson(item.getButtons()),
                        false,
                        item.getNotifyType()
                );
                // The message is saved before the display check, so it is stored even when the
                // notification is not shown.
                Lorvotro.getDatabase().getNotificationModelDao().save(newMessage);

                // Notify type 9 is shown only while push is enabled for the user. Every other type
                // is shown regardless of that setting.
                if (item.getNotifyType() != 9 ||
                        UserSession.isPushEnabled()) {
                    showNotification(this, item);
                }

                // The badge is set to 1, not incremented, for each stored message, and then a
                // badge refresh is posted.
                UserSession.setBadgeCount(1);
                ScreenUtils.postNotificationsBadge();

                if (item.getNotifyType() == 1) {
                    AnalyticsAgent.getInstance().flush();
                }

                trackReceive(item.getNotifyType());
            }
        } else if ((data.containsKey("additional"))
                && data.containsKey("last-message-body")
                && data.containsKey("last-message-sender")) {
            messageType = "chat";
            new StringBuilder()
                    .append("chatNotification() called with: remoteMessage = [")
                    .append(message.getData())
                    .append("]");

            // Builds the message from the whole data map. A chat push with an empty body is
            // neither added nor shown, but it still counts for the receive-any events.
            UserMessage userMessage = UserMessage.createFromMap(message.getData());

            if (!userMessage.getBody().isEmpty()) {
                // Messages accumulate in the app-level ChatNotificationItem across pushes, so the
                // notification summarises every message held there, not just this one.
                ChatNotificationItem notificationItem = Lorvotro.getChatNotificationItem();
                if (notificationItem == null) {
                    notificationItem = new ChatNotificationItem();
                }
                notificationItem.addMessage(userMessage);
                Lorvotro.setChatNotificationItem(notificationItem);

                handled = true;
                if (notificationItem != null && !notificationItem.getUsersMessages().isEmpty()) {
                    int totalMessageCount = notificationItem.getUsersMessages().size();
                    UserMessage lastMessage = notificationItem.getUsersMessages().get(0);
                    // Example: with three held messages, the title is
                    // notification_chat_text_single filled with the formatted count 3, and the
                    // body is the first entry's body plus a new line and "...". A single message
                    // uses its own title and body.
                    String title = totalMessageCount == 1 ?
                            lastMessage.getTitle() :
                            getString(R.string.notification_chat_text_single, NumberFormatUtils.formatCount(totalMessageCount));
                    String body = lastMessage.getBody();
                    if (totalMessageCount > 1) {
                        body += "\n...";
                    }

                    // Example: room jids a, a, b give 2 rooms, so only the count is set. If every
                    // message shares one room, the notification carries that room jid and the
                    // count.
                    int roomCounts = countRoomJids(notificationItem);
                    // Every chat notification is built with the fixed id 3453.
                    NotificationBuilder builder = new NotificationBuilder(this)
                            .setSmallIcon(R.drawable.ic_stat_lorvotro)
                            .setId(3453)
                            .setMessage(body)
                            .setTitle(title)
                            .setColor(R.color.colorPrimary)
                            .build();

                    if (roomCounts == 1) {
                        builder.setChatInfo(lastMessage.getRoomJid(), totalMessageCount);
                    } else {
                        builder.setCount(totalMessageCount);
                    }
                    builder.setAutoCancel(true)
                            .setPriority(2)
                            .applyDefaults()
                            .build();
                    // The chat badge count is set to the total number of held messages before the
                    // chat badge refresh is posted.
                    UserSession.setChatCount(totalMessageCount);
                    ScreenUtils.postChatBadge();
                }
            }
            // "receive any" is logged for every push carrying the three chat keys; "receive" only
            // when a non-empty message was added.
            ScreenTracker.track("chat", "receive any", 8);
            Analytics.logEvent("notifications", "chat", "receive any", true);
            if (handled) {
                ScreenTracker.track("chat", "receive", 8);
                Analytics.logEvent("notifications", "chat", "receive", true);
            }
        } else {
            messageType = "Unknown message";
            // Collects the type, notification, data and sender into one string for the Dev
            // analytics event and the tracker error report.
            final String stringBuilder = "MESSAGE_TYPE ==> " +
                    message.getMessageType() +
                    " **** NOTIFICATION ==> " +
                    message.getNotification() +
                    " **** DATA ==> " +
                    data +
                    " **** FROM ==> " +
                    message.getFrom();

            Analytics.logEvent("Dev", messageType, stringBuilder, true);
            ScreenTracker.trackError(messageType, stringBuilder);
            trackReceive(-1);
        }
        Analytics.logEvent("Dev", "Receive_push", messageType, true);
    }

    /**
     * Reports a receive for the notify type to both ScreenTracker and Analytics, with
     * ScreenUtils.b(type) as the category. The Localytics and unknown branches pass -1.
     */
    private static void trackReceive(int type) {
        ScreenTracker.track(ScreenUtils.b(type), "receive", type);
        Analytics.logEvent("notifications", ScreenUtils.b(type), "receive", true);
    }

    /**
     * Sends the item to the logger and flags an empty message text. For each button it flags empty
     * button text, and an empty link combined with a view id of -1.
     */
    private static void logNotificationItem(NotificationItem item) {
        logger.logItem(item);
        logger.logEmpty(TextUtils.isEmpty(item.getMessage()));
        for (ButtonEntity button : item.getButtons()) {
            logger.logEmpty("Button text is empty. " + item.getMessageId(), TextUtils.isEmpty(button.getText()));
            logger.logEmpty("Button link is empty. " + item.getMessageId(),
                    TextUtils.isEmpty(button.getLink()) && button.getViewID() == -1);
        }
    }

    /**
     * Builds the notification for one app message from the item's icon, image, buttons, text,
     * title and link. The buttons also receive the message id and notify type.
     */
    private static void showNotification(Context context, NotificationItem item) {
        NotificationBuilder builder = new NotificationBuilder(context);
        builder.setSmallIcon(R.drawable.ic_stat_lorvotro)
                .setIconUrl(item.getIconUrl())
                .setMessageId(item.getMessageId())
                .setButtons(item.getButtons(), item.getMessageId(), item.getNotifyType())
                .setImageUrl(item.getImageUrl())
                .setMessage(item.getMessage())
                .setTitle(item.getTitle())
                .setLink(item.getLink())
                .setColor(R.color.colorPrimary)
                .build()
                .setAutoCancel(true)
                .applyDefaults()
                .build();
    }

    /**
     * Counts distinct room jids among the held messages. A null jid counts as one value, so jids
     * a, a, b give 2.
     */
    private static int countRoomJids(ChatNotificationItem notificationItem) {
        Set<String> roomJids = new HashSet<>();
        for (UserMessage msg : notificationItem.getUsersMessages()) {
            roomJids.add(msg.getRoomJid());
        }
        return roomJids.size();
    }
}
