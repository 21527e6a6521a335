package com.lorvotro.mobile.mvp.presenter.contract;

/** A host activity that shows a loading state for its fragments. */
public interface LoadingView {
    void showLoading();

    void hideLoading();
}
