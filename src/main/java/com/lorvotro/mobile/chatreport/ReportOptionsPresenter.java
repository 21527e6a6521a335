/*
 * Loads the report reasons each time loadOptions is called. The request runs on the IO scheduler,
 * and either the list or the error reaches the view on the main thread.
 */
package com.lorvotro.mobile.chatreport;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.network.RetrofitException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/** Loads the chat report reasons from the server for its view (used by the chat ReportDialog). */
public class ReportOptionsPresenter {
    @Inject
    ApiService apiService;

    private final ReportOptionsView view;

    public ReportOptionsPresenter(ReportOptionsView view) {
        this.view = view;
        // The injection happens here, so apiService is filled before loadOptions can be called.
        Injector.getInstance().getComponent().inject(this);
    }

    public void loadOptions() {
        // Failures pass through RetrofitException.castError, so showError receives a single error
        // type.
        apiService.getChatReportOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showOptions, error -> view.showError(RetrofitException.castError(error)));
    }
}
