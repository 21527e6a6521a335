package com.lorvotro.mobile.activities.bump.fragments;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lorvotro.mobile.items.BumpItem;
import com.lorvotro.mobile.network.RetrofitException;

import java.util.List;

/** The bump list screen, as BumpListPresenter and the list's buy buttons drive it. */
public interface BumpListView extends MvpView {

    void showBumps(List<BumpItem> items);

    void onBumpSelected(BumpItem item);

    void showError(RetrofitException exception);

    void showMessage(String message);

    void setLoading(boolean isLoading);
}
