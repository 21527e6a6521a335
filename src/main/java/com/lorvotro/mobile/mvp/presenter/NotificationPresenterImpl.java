package com.lorvotro.mobile.mvp.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.items.ButtonEntity;
import com.lorvotro.mobile.items.NotificationAdapterItem;
import com.lorvotro.mobile.items.logic.NotificationModel;
import com.lorvotro.mobile.items.logic.NotificationModelDao;
import com.lorvotro.mobile.mvp.presenter.contract.NotificationPresenter;
import com.lorvotro.mobile.mvp.ui.view.NotificationPageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the notifications list (used by NotificationPageFragment). The
 * push service stores each notification in the greenDAO notifications table; the list shows them
 * newest first, and a tapped notification is marked read and its first button followed: the view
 * ids of {@link ButtonEntity} say where it leads, else its link is opened.
 */
public class NotificationPresenterImpl extends MvpBasePresenter<NotificationPageView> implements NotificationPresenter {

    /** The rows as shown, so a tapped position finds its notification. */
    private List<NotificationModel> notifications = new ArrayList<>();

    @Override
    public void fetchNotifications(boolean skipCache) {
        NotificationModelDao dao = Lorvotro.getDaoSession().getNotificationModelDao();
        if (skipCache) {
            // Drops the entities greenDAO keeps, so the rows are read again from the table.
            dao.detachAll();
        }
        notifications = dao.queryBuilder().orderDesc(NotificationModelDao.Properties.Id).list();
        if (!isViewAttached()) {
            return;
        }
        getView().showNotifications(NotificationAdapterItem.arrayFromModel(notifications));
        getView().showEmptyState(notifications.isEmpty());
        getView().hideRefreshing();
    }

    @Override
    public void onNotificationAction(int buttonIndex, int position) {
        if (position < 0 || position >= notifications.size()) {
            return;
        }
        NotificationModel notification = notifications.get(position);
        if (!notification.getIsRead()) {
            notification.setIsRead(true);
            Lorvotro.getDaoSession().getNotificationModelDao().update(notification);
        }
        ArrayList<ButtonEntity> buttons = ButtonEntity.newArrayInstance(notification.getButtonJsons());
        if (buttons == null || buttonIndex < 0 || buttonIndex >= buttons.size() || !isViewAttached()) {
            return;
        }
        open(buttons.get(buttonIndex), getView());
    }

    private static void open(ButtonEntity button, NotificationPageView view) {
        switch (button.getViewID()) {
            case ButtonEntity.VIEW_ID_NEW_OFFER:
                view.openNewOffer();
                break;
            case ButtonEntity.VIEW_ID_EDIT_OFFER:
                view.editOffer(button.getOfferId());
                break;
            case ButtonEntity.VIEW_ID_MY_OFFER_VIEW:
            case ButtonEntity.VIEW_ID_REFRESH:
            case ButtonEntity.VIEW_ID_RENEW:
            case ButtonEntity.VIEW_ID_ACTIVATE:
                view.openOfferDetails(button.getOfferId());
                break;
            case ButtonEntity.VIEW_ID_SERP:
                view.openSearch(null, searchOptions(button.getLink()));
                break;
            case ButtonEntity.VIEW_ID_SHOPS_SERP:
                view.navigateDrawerPage();
                break;
            case ButtonEntity.VIEW_ID_SHOP_SERP:
            case ButtonEntity.VIEW_ID_SHOP_INFO:
            case ButtonEntity.VIEW_ID_SHOP_CONTACT:
                view.openShop(button.getShopId(), button.getOfferId());
                break;
            case ButtonEntity.VIEW_ID_HOME:
                view.navigateHome();
                break;
            default:
                if (!TextUtils.isEmpty(button.getLink())) {
                    view.openUrl(button.getLink());
                } else {
                    view.navigateHome();
                }
                break;
        }
    }

    /** A search link's query string ("c=12&r=3"), or the text itself when it is no link. */
    private static String searchOptions(String link) {
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        if (link.contains("?")) {
            String query = Uri.parse(link).getEncodedQuery();
            return query == null ? "" : query;
        }
        return link;
    }
}
