package com.lorvotro.mobile.presenter;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.interfaces.FeedbackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the feedback categories of the feedback dialog (used by FeedbackDialog)
 * from the server and hands them to the dialog; a failed load leaves the dialog loading.
 */
public class FeedbackPresenter {
    @Inject
    ApiService apiService;

    private final FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
        Injector.getInstance().getComponent().inject(this);
    }

    public void loadFeedbackTypes() {
        apiService.getFeedbackCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setFeedbackTypes, Throwable::printStackTrace);
    }
}
