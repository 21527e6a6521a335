package com.lorvotro.mobile.mvp.ui.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/** The notifications list (see NotificationPageFragment): the list and where a button leads. */
public interface NotificationPageView extends MvpView {

    void loadNotifications(boolean skipCache);

    void hideRefreshing();

    void setLoading(boolean isLoading);

    void showEmptyState(boolean isEmpty);

    /** The rows to show: a list of {@code NotificationAdapterItem}. */
    void showNotifications(Object items);

    void openNewOffer();

    void openOfferDetails(int id);

    void editOffer(int offerId);

    void openSearch(String query, String savedOptions);

    void openShop(long shopId, int adId);

    void openUrl(String url);

    void navigateHome();

    void navigateDrawerPage();
}
