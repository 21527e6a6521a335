package com.lorvotro.mobile.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.ButtonEntity;
import com.lorvotro.presentation.ui.notifications.service.NotificationHandler;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Builds and posts a push notification of the older version: set its parts, then build() posts it (a later build()
 * after more settings posts it again under the same id, updating it). Posting goes through the app's
 * NotificationHandler, on its general channel. A tap opens the notification's link, else the app; each button with a
 * link becomes an action opening it. Images are loaded from their URLs on the calling (worker) thread.
 */
public class NotificationBuilder {
    private final Context context;
    private final NotificationCompat.Builder builder;
    private int id;
    private int smallIcon;
    private int color;
    private String title;
    private String message;
    private String link;
    private String iconUrl;
    private String imageUrl;
    private List<ButtonEntity> buttons;

    public NotificationBuilder(Context context) {
        this.context = context;
        this.builder = new NotificationCompat.Builder(context, context.getString(R.string.notif_channel_general_id));
    }

    public NotificationBuilder setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public NotificationBuilder setId(int id) {
        this.id = id;
        return this;
    }

    /** The server's message id, which is also the notification's id. */
    public NotificationBuilder setMessageId(int messageId) {
        this.id = messageId;
        return this;
    }

    public NotificationBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public NotificationBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public NotificationBuilder setButtons(List<ButtonEntity> buttons, int messageId, int notifyType) {
        this.buttons = buttons;
        return this;
    }

    public NotificationBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public NotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setLink(String link) {
        this.link = link;
        return this;
    }

    /** The accent colour, a colour resource. */
    public NotificationBuilder setColor(int colorRes) {
        this.color = colorRes;
        return this;
    }

    /** A chat summary: the count of its messages, grouped by the room they came from. */
    public NotificationBuilder setChatInfo(String roomJid, int count) {
        builder.setGroup(roomJid);
        return setCount(count);
    }

    public NotificationBuilder setCount(int count) {
        builder.setNumber(count);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public NotificationBuilder setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    /** The device's default sound, vibration and lights. */
    public NotificationBuilder applyDefaults() {
        builder.setDefaults(Notification.DEFAULT_ALL);
        return this;
    }

    public NotificationBuilder build() {
        builder.setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(open(link, 0));
        if (color != 0) {
            builder.setColor(ContextCompat.getColor(context, color));
        }
        Bitmap icon = load(iconUrl);
        if (icon != null) {
            builder.setLargeIcon(icon);
        }
        Bitmap image = load(imageUrl);
        if (image != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(message));
        }
        builder.clearActions();
        if (buttons != null) {
            for (int i = 0; i < buttons.size(); i++) {
                ButtonEntity button = buttons.get(i);
                if (!TextUtils.isEmpty(button.getLink())) {
                    builder.addAction(0, button.getText(), open(button.getLink(), i + 1));
                }
            }
        }
        new NotificationHandler().postNotification(context, id, builder.build());
        return this;
    }

    private PendingIntent open(String uri, int requestCode) {
        Intent intent = TextUtils.isEmpty(uri)
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        return PendingIntent.getActivity(context, id * 10 + requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static Bitmap load(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
