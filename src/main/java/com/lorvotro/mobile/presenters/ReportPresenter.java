package com.lorvotro.mobile.presenters;

import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.interfaces.ComplaintTypeCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the complaint types of the report dialog (used by ReportDialog) from the
 * server and hands them to the dialog; a failed load leaves the dialog without options.
 */
public class ReportPresenter {
    @Inject
    ApiService apiService;

    private final ComplaintTypeCallback callback;

    public ReportPresenter(ComplaintTypeCallback callback) {
        this.callback = callback;
        Injector.getInstance().getComponent().inject(this);
    }

    public void loadComplaintTypes() {
        apiService.getComplaintTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onComplaintTypesLoaded, Throwable::printStackTrace);
    }
}
