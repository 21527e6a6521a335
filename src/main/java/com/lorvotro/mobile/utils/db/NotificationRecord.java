package com.lorvotro.mobile.utils.db;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.logic.NotificationModel;
import com.lorvotro.mobile.items.logic.NotificationModelDao;

/** A notification the app keeps in the older screens' notifications table (greenDAO), by its message id. */
public class NotificationRecord {

    private final int notificationId;

    public NotificationRecord(int notificationId) {
        this.notificationId = notificationId;
    }

    /** Marks the stored notifications with this id as read; nothing happens when none is stored. */
    public void markAsSeen() {
        NotificationModelDao dao = Lorvotro.getDaoSession().getNotificationModelDao();
        for (NotificationModel notification : dao.queryBuilder()
                .where(NotificationModelDao.Properties.MessageId.eq(notificationId)).list()) {
            notification.setIsRead(true);
            dao.update(notification);
        }
    }
}
